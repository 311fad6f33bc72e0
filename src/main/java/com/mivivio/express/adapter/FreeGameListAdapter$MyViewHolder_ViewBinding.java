/*
 * Fills the six view fields of a FreeGameListAdapter row holder from an inflated row view, and
 * clears them again on unbind. The constructor runs once per holder, when ButterKnife.bind is
 * called from MyViewHolder's constructor; unbind may then be called only once.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class FreeGameListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which marks the binding as cleared.
   */
  private FreeGameListAdapter.MyViewHolder target;

  public FreeGameListAdapter$MyViewHolder_ViewBinding(FreeGameListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so the row layout must contain all six ids.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameSL, "field 'textViewSL'", TextView.class);
    target.imageViewGameImage = Utils.findRequiredViewAsType(source, R.id.img_rowFreeGameImage, "field 'imageViewGameImage'", ImageView.class);
    target.textViewGameName = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameName, "field 'textViewGameName'", TextView.class);
    target.textViewGameType = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameType, "field 'textViewGameType'", TextView.class);
    target.textViewGameTime = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameTime, "field 'textViewGameTime'", TextView.class);
    target.textViewGameValidity = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameValidity, "field 'textViewGameValidity'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeGameListAdapter.MyViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields drops its references to the row's views.
    target.textViewSL = null;
    target.imageViewGameImage = null;
    target.textViewGameName = null;
    target.textViewGameType = null;
    target.textViewGameTime = null;
    target.textViewGameValidity = null;
  }
}
