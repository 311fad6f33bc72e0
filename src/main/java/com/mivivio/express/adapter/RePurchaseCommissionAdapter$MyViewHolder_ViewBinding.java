/*
 * Connects the five TextView fields of a RePurchaseCommissionAdapter row holder to views found by
 * id in the row's view, and clears them again on unbind. The constructor does every lookup at
 * once, so the holder's fields can be used as soon as it returns, and unbind drops both the holder
 * reference and its fields.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class RePurchaseCommissionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RePurchaseCommissionAdapter.MyViewHolder target;

  @UiThread
  public RePurchaseCommissionAdapter$MyViewHolder_ViewBinding(
      RePurchaseCommissionAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent or the view is not
    // a TextView, so a layout change shows up here instead of as a later null.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_SL, "field 'textViewSL'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_Date, "field 'textViewDate'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_Title, "field 'textViewTitle'", TextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_From, "field 'textViewFrom'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RePurchaseCommissionAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewDate = null;
    target.textViewTitle = null;
    target.textViewFrom = null;
    target.textViewAmount = null;
  }
}
