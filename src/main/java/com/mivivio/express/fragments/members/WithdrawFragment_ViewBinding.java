/*
 * Connects WithdrawFragment's annotated fields to views in its inflated layout and later clears
 * them. The constructor looks up each id in the source view and casts it to the field's type;
 * findRequiredViewAsType fails when a view is absent or of another type, naming the field in its
 * message. unbind releases the target and nulls every field the constructor set, so the fragment
 * stops holding views that belong to a discarded layout.
 */
package com.mivivio.express.fragments.members;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class WithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as released.
   */
  private WithdrawFragment target;

  public WithdrawFragment_ViewBinding(WithdrawFragment target, View source) {
    this.target = target;

    target.textViewCurrentBalance = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_Balance, "field 'textViewCurrentBalance'", TextView.class);
    target.linearLayoutPaymentModule = Utils.findRequiredViewAsType(source, R.id.lnr_PaymentModule, "field 'linearLayoutPaymentModule'", LinearLayout.class);
    target.linearLayoutCalculationModule = Utils.findRequiredViewAsType(source, R.id.lnr_CalculationModule, "field 'linearLayoutCalculationModule'", LinearLayout.class);
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.et_WithdrawForm_Amount, "field 'editTextAmount'", EditText.class);
    target.spinnerPaymentOption = Utils.findRequiredViewAsType(source, R.id.spnr_WithdrawForm_PaymentMtd, "field 'spinnerPaymentOption'", Spinner.class);
    target.buttonCalculate = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Calculate, "field 'buttonCalculate'", Button.class);
    target.textViewRequestChargeName = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestChargeName, "field 'textViewRequestChargeName'", TextView.class);
    target.textViewSystemChargeName = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_SystemChargeName, "field 'textViewSystemChargeName'", TextView.class);
    target.textViewRequestMoney = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestMoney, "field 'textViewRequestMoney'", TextView.class);
    target.textViewRequestCharge = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestCharge, "field 'textViewRequestCharge'", TextView.class);
    target.textViewSystemCharge = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_SystemCharge, "field 'textViewSystemCharge'", TextView.class);
    target.textViewNetWithdrawable = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_NetWithdrawAble, "field 'textViewNetWithdrawable'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Confirm, "field 'buttonConfirm'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Cancel, "field 'buttonCancel'", Button.class);
  }

  @Override
  public void unbind() {
    WithdrawFragment target = this.target;
    // A second unbind call is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind sees the released state.
    this.target = null;

    target.textViewCurrentBalance = null;
    target.linearLayoutPaymentModule = null;
    target.linearLayoutCalculationModule = null;
    target.editTextAmount = null;
    target.spinnerPaymentOption = null;
    target.buttonCalculate = null;
    target.textViewRequestChargeName = null;
    target.textViewSystemChargeName = null;
    target.textViewRequestMoney = null;
    target.textViewRequestCharge = null;
    target.textViewSystemCharge = null;
    target.textViewNetWithdrawable = null;
    target.buttonConfirm = null;
    target.buttonCancel = null;
  }
}
