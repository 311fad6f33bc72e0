/*
 * Fills the seven TextView fields of a WithdrawReportAdapter.MyViewAdapter from a row view by id,
 * and clears them again on unbind. The constructor looks up each view as a required TextView,
 * passing a field description that is used in the error if the view is missing or has the wrong
 * type. unbind sets the same fields back to null and can succeed only once per instance.
 */
package com.mivivio.express.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class WithdrawReportAdapter$MyViewAdapter_ViewBinding implements Unbinder {
  private WithdrawReportAdapter.MyViewAdapter target;

  public WithdrawReportAdapter$MyViewAdapter_ViewBinding(WithdrawReportAdapter.MyViewAdapter target,
      View source) {
    this.target = target;

    target.textViewID = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_ID, "field 'textViewID'", TextView.class);
    target.textViewReqAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdraw_ReqAmount, "field 'textViewReqAmount'", TextView.class);
    target.textViewCharge = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Charge, "field 'textViewCharge'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Status, "field 'textViewStatus'", TextView.class);
    target.textViewWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_WithdrawAmo, "field 'textViewWithdrawAmount'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Date, "field 'textViewDate'", TextView.class);
    target.withdrawReportMethod = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Method, "field 'withdrawReportMethod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawReportAdapter.MyViewAdapter target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later call reaches the check above and
    // fails.
    this.target = null;

    target.textViewID = null;
    target.textViewReqAmount = null;
    target.textViewCharge = null;
    target.textViewStatus = null;
    target.textViewWithdrawAmount = null;
    target.textViewDate = null;
    target.withdrawReportMethod = null;
  }
}
