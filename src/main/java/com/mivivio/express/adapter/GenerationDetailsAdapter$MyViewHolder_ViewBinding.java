/*
 * Fills the five text fields of a GenerationDetailsAdapter row holder from an inflated row view,
 * and clears them on unbind. ButterKnife.bind in the holder's constructor runs this constructor
 * once per holder; unbind may then be called only once.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class GenerationDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the binding as cleared.
   */
  private GenerationDetailsAdapter.MyViewHolder target;

  public GenerationDetailsAdapter$MyViewHolder_ViewBinding(GenerationDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so the row layout
    // must define all five ids.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_SL, "field 'textViewSL'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_UserName, "field 'textViewUserName'", TextView.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_FullName, "field 'textViewFullName'", TextView.class);
    target.textViewPV = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_PV, "field 'textViewPV'", TextView.class);
    target.generationDetails_rank = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_rank, "field 'generationDetails_rank'", TextView.class);
  }

  @Override
  public void unbind() {
    GenerationDetailsAdapter.MyViewHolder target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewUserName = null;
    target.textViewFullName = null;
    target.textViewPV = null;
    target.generationDetails_rank = null;
  }
}
