/*
 * Connects the seven text fields of an accepted-withdrawal row holder to views in its layout, and
 * clears them again. The constructor finds each view by id in the source view.
 * findRequiredViewAsType throws an exception naming the field if a view is missing or of another
 * type. unbind may run only once.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class AcceptedWithdrawAdapter$MyViewAdapter_ViewBinding implements Unbinder {
  private AcceptedWithdrawAdapter.MyViewAdapter target;

  public AcceptedWithdrawAdapter$MyViewAdapter_ViewBinding(AcceptedWithdrawAdapter.MyViewAdapter target,
      View source) {
    this.target = target;

    target.acceptWithdrawSl = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawSl, "field 'acceptWithdrawSl'", TextView.class);
    target.acceptWithdrawName = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawName, "field 'acceptWithdrawName'", TextView.class);
    target.acceptWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawAmount, "field 'acceptWithdrawAmount'", TextView.class);
    target.acceptWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawStatus, "field 'acceptWithdrawStatus'", TextView.class);
    target.acceptWithdrawMethod = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawMethod, "field 'acceptWithdrawMethod'", TextView.class);
    target.acceptWithdrawDate = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawDate, "field 'acceptWithdrawDate'", TextView.class);
    target.acceptWithdrawAcc = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawAcc, "field 'acceptWithdrawAcc'", TextView.class);
  }

  @Override
  public void unbind() {
    AcceptedWithdrawAdapter.MyViewAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind finds null and
    // throws instead of clearing twice.
    this.target = null;

    target.acceptWithdrawSl = null;
    target.acceptWithdrawName = null;
    target.acceptWithdrawAmount = null;
    target.acceptWithdrawStatus = null;
    target.acceptWithdrawMethod = null;
    target.acceptWithdrawDate = null;
    target.acceptWithdrawAcc = null;
  }
}
