/*
 * Binds LoginActivity's six view fields for ButterKnife. The one-argument constructor uses the
 * window's decor view as the root, and the two-argument constructor looks up each id there and
 * casts it, failing when a view is missing or of the wrong type. unbind nulls the same fields and
 * drops the target, so it works only once.
 */
package com.mivivio.express.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ornach.magicicon.IconButton;
import com.mivivio.express.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view covers the whole window, so the ids are found in the content set by
        // setContentView, which must run first.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.et_login_userName, "field 'editTextUserName'", EditText.class);
        target.editTextUserPassword = Utils.findRequiredViewAsType(source, R.id.et_login_userPassword, "field 'editTextUserPassword'", EditText.class);
        target.textViewGoForgotPass = Utils.findRequiredViewAsType(source, R.id.txt_login_forgotPass, "field 'textViewGoForgotPass'", TextView.class);
        target.buttonLoginUser = Utils.findRequiredViewAsType(source, R.id.btn_login_loginUser, "field 'buttonLoginUser'", Button.class);
        target.clickLogin = Utils.findRequiredViewAsType(source, R.id.tv_clickLogin, "field 'clickLogin'", TextView.class);
        target.btnMultiSession = Utils.findRequiredViewAsType(source,R.id.btn_multi_session,"field 'btnMultiSession'", IconButton.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A null target means the bindings were already cleared, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextUserName = null;
        target.editTextUserPassword = null;
        target.textViewGoForgotPass = null;
        target.buttonLoginUser = null;
        target.clickLogin = null;
        target.btnMultiSession = null;
    }
}
