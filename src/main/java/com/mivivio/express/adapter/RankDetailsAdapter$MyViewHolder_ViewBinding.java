/*
 * Fills the six view fields of a RankDetailsAdapter.MyViewHolder: serial, user image, user name,
 * full name, date and the rankFb icon. It looks each one up by id in the row's root view. unbind
 * nulls them and the held reference, and it works once per instance.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class RankDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RankDetailsAdapter.MyViewHolder target;

  public RankDetailsAdapter$MyViewHolder_ViewBinding(RankDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in the order written. The first view that is absent or of another class throws
    // an exception naming its field, so later fields stay unset.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.rankDetailsSL, "field 'textViewSL'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.rankDetailsImage, "field 'userImage'", ImageView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.rankDetailsUser, "field 'textViewUserName'", TextView.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.rankDetailsName, "field 'textViewFullName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.rankDetailsDate, "field 'textViewDate'", TextView.class);
    target.rankFb = Utils.findRequiredViewAsType(source, R.id.rankFb, "field 'rankFb'", ImageView.class);
  }

  @Override
  public void unbind() {
    RankDetailsAdapter.MyViewHolder target = this.target;
    // Since target is cleared right after this check, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.userImage = null;
    target.textViewUserName = null;
    target.textViewFullName = null;
    target.textViewDate = null;
    target.rankFb = null;
  }
}
