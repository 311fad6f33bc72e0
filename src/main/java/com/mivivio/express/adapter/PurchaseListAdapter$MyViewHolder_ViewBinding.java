/*
 * Assigns the four text views of a PurchaseListAdapter.MyViewHolder row by id when constructed,
 * and clears them on unbind. All lookups happen in the constructor, and unbind may run only once.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class PurchaseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurchaseListAdapter.MyViewHolder target;

  public PurchaseListAdapter$MyViewHolder_ViewBinding(PurchaseListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_SL, "field 'textViewSerial'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Date, "field 'textViewDate'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Point, "field 'textViewPoint'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_row_purchaseList_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseListAdapter.MyViewHolder target = this.target;
    // target is set to null right below, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSerial = null;
    target.textViewDate = null;
    target.textViewPoint = null;
    target.textViewAmount = null;
  }
}
