/*
 * Assigns each of PaymentFragment's nine bound view fields from the inflated layout, and unbind
 * later nulls all of them. unbind may run only once per instance.
 */
package com.mivivio.express.fragments.members;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null after unbind, which marks the bindings
   * as cleared.
   */
  private PaymentFragment target;

  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another type, so the layout and these fields have to stay in step.
    target.spinnerPaymentMethod = Utils.findRequiredViewAsType(source, R.id.spnr_paymentMethod, "field 'spinnerPaymentMethod'", Spinner.class);
    target.linearLayoutMobilePaymentModul = Utils.findRequiredViewAsType(source, R.id.lnr_MobilePaymentModule, "field 'linearLayoutMobilePaymentModul'", LinearLayout.class);
    target.linearLayoutBankPaymentModule = Utils.findRequiredViewAsType(source, R.id.lnr_bankPaymentModule, "field 'linearLayoutBankPaymentModule'", LinearLayout.class);
    target.editTextMobileAccNo = Utils.findRequiredViewAsType(source, R.id.et_MobileAccountNo, "field 'editTextMobileAccNo'", EditText.class);
    target.buttonMobileAccSubmitl = Utils.findRequiredViewAsType(source, R.id.btn_MobileAccountSubmit, "field 'buttonMobileAccSubmitl'", Button.class);
    target.editTextBankHolderName = Utils.findRequiredViewAsType(source, R.id.et_BankAccountPayment_HolderName, "field 'editTextBankHolderName'", EditText.class);
    target.editTextBankName = Utils.findRequiredViewAsType(source, R.id.et_BankAccountPayment_BankName, "field 'editTextBankName'", EditText.class);
    target.editTextBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_BankAccountPayment_AccountNumber, "field 'editTextBankAccountNumber'", EditText.class);
    target.buttonSubmitBankPayment = Utils.findRequiredViewAsType(source, R.id.btn_BankAccountPayment_Submit, "field 'buttonSubmitBankPayment'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call hits the check
    // above and throws instead of running again.
    this.target = null;

    // Clearing the fields releases the destroyed views, which is why PaymentFragment null-checks
    // the spinner in late callbacks.
    target.spinnerPaymentMethod = null;
    target.linearLayoutMobilePaymentModul = null;
    target.linearLayoutBankPaymentModule = null;
    target.editTextMobileAccNo = null;
    target.buttonMobileAccSubmitl = null;
    target.editTextBankHolderName = null;
    target.editTextBankName = null;
    target.editTextBankAccountNumber = null;
    target.buttonSubmitBankPayment = null;
  }
}
