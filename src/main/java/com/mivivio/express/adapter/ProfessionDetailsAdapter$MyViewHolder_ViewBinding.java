/*
 * Wires the views of one ProfessionDetailsAdapter.MyViewHolder row to the holder's fields, and
 * later releases them. The constructor looks up each view by id in the row's root view and stores
 * it on the holder. unbind clears those fields and the held reference, and it may run only once
 * per instance.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfessionDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProfessionDetailsAdapter.MyViewHolder target;

  public ProfessionDetailsAdapter$MyViewHolder_ViewBinding(ProfessionDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception when the id is absent from the layout or the view is not of
    // the given class. The quoted field description is used in that message, so a layout mismatch
    // shows up as soon as the row is bound.
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.brand_ambassador_name, "field 'textViewUserName'", TextView.class);
    target.textViewUserRank = Utils.findRequiredViewAsType(source, R.id.brand_ambassador_rank, "field 'textViewUserRank'", TextView.class);
    target.AmbassadorImage = Utils.findRequiredViewAsType(source, R.id.brand_ambassador_image, "field 'AmbassadorImage'", CircleImageView.class);
    target.callToAmassador = Utils.findRequiredViewAsType(source, R.id.brand_ambassador_call, "field 'callToAmassador'", ImageView.class);
    target.smsToAmbassador = Utils.findRequiredViewAsType(source, R.id.smsToAmbassador, "field 'smsToAmbassador'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfessionDetailsAdapter.MyViewHolder target = this.target;
    // The reference is read and then cleared before the fields are nulled, so a second unbind
    // finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserName = null;
    target.textViewUserRank = null;
    target.AmbassadorImage = null;
    target.callToAmassador = null;
    target.smsToAmbassador = null;
  }
}
