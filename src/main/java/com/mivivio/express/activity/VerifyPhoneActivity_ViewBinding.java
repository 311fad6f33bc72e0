/*
 * Links three views of a VerifyPhoneActivity to its fields by resource id, and later sets those
 * fields back to null. The one-argument constructor searches the window's decor view, so it needs
 * the activity's content to be set first. unbind may run only once: a second call finds target
 * null and throws.
 */
package com.mivivio.express.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target, View source) {
    this.target = target;

    target.buttonReCallFB = Utils.findRequiredViewAsType(source, R.id.btn_FBSMSVerify, "field 'buttonReCallFB'", Button.class);
    target.emailNotice = Utils.findRequiredViewAsType(source, R.id.emailNotice, "field 'emailNotice'", TextView.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verifyCodeEt, "field 'verifyCodeEt'", EditText.class);
  }

  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonReCallFB = null;
    target.emailNotice = null;
    target.verifyCodeEt = null;
  }
}
