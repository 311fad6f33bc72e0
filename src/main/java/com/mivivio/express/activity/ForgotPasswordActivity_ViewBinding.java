/*
 * Connects the user name field and the forgot-password button of ForgotPasswordActivity to their
 * layout views, and clears both on unbind. It works the same way as the other view bindings:
 * lookup in the constructor, then a single unbind.
 */
package com.mivivio.express.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivivio.express.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Searches the activity's decor view, so ids anywhere in its content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.et_forgotPass_userName, "field 'editTextUserName'", EditText.class);
    target.buttonForgotPass = Utils.findRequiredViewAsType(source, R.id.btn_forgotPass_loginUser, "field 'buttonForgotPass'", Button.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Once cleared, calling unbind again throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUserName = null;
    target.buttonForgotPass = null;
  }
}
