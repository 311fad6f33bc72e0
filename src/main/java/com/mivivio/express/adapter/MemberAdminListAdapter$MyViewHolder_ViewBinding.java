/*
 * Wires the two image views and three text views of a member/admin row holder to the views in its
 * row and clears them on unbind; ButterKnife.bind in the holder reaches this class by its name.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class MemberAdminListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MemberAdminListAdapter.MyViewHolder target;

  public MemberAdminListAdapter$MyViewHolder_ViewBinding(MemberAdminListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every field is required: a missing id, or a view of another type, throws with the quoted
    // field name in the message.
    target.imageViewMemberAdmin = Utils.findRequiredViewAsType(source, R.id.img_row_MemberAdminList, "field 'imageViewMemberAdmin'", ImageView.class);
    target.callForHelp = Utils.findRequiredViewAsType(source, R.id.callForHelp, "field 'callForHelp'", ImageView.class);
    target.textViewID = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_ID, "field 'textViewID'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Name, "field 'textViewName'", TextView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Category, "field 'textViewCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberAdminListAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws because the first call drops the holder reference; after unbind the
    // holder's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewMemberAdmin = null;
    target.callForHelp = null;
    target.textViewID = null;
    target.textViewName = null;
    target.textViewCategory = null;
  }
}
