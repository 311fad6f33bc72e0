/*
 * Connects ten view fields of FundTransferFragment to views in its inflated layout, and clears
 * them again. The fields are the option spinner, the balance and alert texts, the submit section,
 * the send-to label, the amount, comment and password inputs, the submit button and an image. Each
 * field is looked up by id in the source view and cast to its declared type. A missing view or a
 * view of another type makes the constructor fail, so the layout must contain all ten. unbind sets
 * the same ten fields to null and drops the fragment reference. Calling it again throws, so each
 * binding can be released only once.
 */
package com.mivivio.express.fragments.members;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class FundTransferFragment_ViewBinding implements Unbinder {
  private FundTransferFragment target;

  @UiThread
  public FundTransferFragment_ViewBinding(FundTransferFragment target, View source) {
    // Held so unbind can later null the fields of the very fragment filled here.
    this.target = target;

    target.spinnerOptions = Utils.findRequiredViewAsType(source, R.id.spnr_FundTransferOption, "field 'spinnerOptions'", Spinner.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.tv_FundTransferOption_Balance, "field 'textViewBalance'", TextView.class);
    target.fundAlertTxt = Utils.findRequiredViewAsType(source, R.id.fundAlertTxt, "field 'fundAlertTxt'", TextView.class);
    target.linearLayoutSubmitSec = Utils.findRequiredViewAsType(source, R.id.lnr_FundTransferOption_SubmitSection, "field 'linearLayoutSubmitSec'", LinearLayout.class);
    target.textViewSendTo = Utils.findRequiredViewAsType(source, R.id.tv_FundTransferOption_SendTo, "field 'textViewSendTo'", TextView.class);
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.et_FundTransferOption_Amount, "field 'editTextAmount'", EditText.class);
    target.editTextComments = Utils.findRequiredViewAsType(source, R.id.et_FundTransferOption_Comments, "field 'editTextComments'", EditText.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_FundTransferOption_Submit, "field 'buttonSubmit'", Button.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.et_FundTransferOption_pass, "field 'passwordET'", EditText.class);
    target.nidImageFund = Utils.findRequiredViewAsType(source, R.id.nidImageFund, "field 'nidImageFund'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundTransferFragment target = this.target;
    // Guards against a second release of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerOptions = null;
    target.textViewBalance = null;
    target.fundAlertTxt = null;
    target.linearLayoutSubmitSec = null;
    target.textViewSendTo = null;
    target.editTextAmount = null;
    target.editTextComments = null;
    target.buttonSubmit = null;
    target.passwordET = null;
    target.nidImageFund = null;
  }
}
