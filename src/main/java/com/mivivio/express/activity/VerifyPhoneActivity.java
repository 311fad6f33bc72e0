/*
 * Checks the code the user enters, either on the device or through the server, depending on the
 * "UNAME" extra. onCreate reads the extras into userName and otpCode and wires the button to
 * verify. verify rejects an empty code, then either compares it locally with otpCode for the
 * sign-in value, or passes it to submitCode. submitCode posts it with a blocking dialog and moves
 * on to NewPasswordSetActivity when the server returns error 0.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.newdesign.NewHomeActivity;
import com.mivivio.express.store.AppSessionManager;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks a code sent to the user. Extras: "email" (where the code went), "UNAME" and, on sign-in,
 * "otpCode".
 * <ul>
 * <li>Sign-in (UNAME "spcLogin", from LoginActivity): the code must equal otpCode; the device is
 * then marked as verified (KEY_OTP_REQ "1", which the launcher checks) and home opens.</li>
 * <li>Forgot password (UNAME is the user name, from ForgotPasswordActivity): the server checks the
 * code; NewPasswordSetActivity opens for that user.</li>
 * </ul>
 */
public class VerifyPhoneActivity extends AppCompatActivity {

    /**
     * Any other "UNAME" value is treated as a user name and sent to the server for checking.
     */
    static final String LOGIN_OTP = "spcLogin";

    /**
     * These views are bound by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.btn_FBSMSVerify)
    Button buttonReCallFB;

    @BindView(R.id.emailNotice)
    TextView emailNotice;

    @BindView(R.id.verifyCodeEt)
    EditText verifyCodeEt;

    private AppSessionManager appSessionManager;
    private String userName;
    /**
     * Only used on the sign-in path; on the forgot-password path it is never compared.
     */
    private String otpCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        // Must come after setContentView, or the bound views would not exist yet.
        ButterKnife.bind(this);
        setTitle(R.string.start_verify);
        appSessionManager = new AppSessionManager(this);

        userName = getIntent().getStringExtra("UNAME");
        otpCode = getIntent().getStringExtra("otpCode");
        // When the "email" extra is missing, string concatenation shows the word "null".
        emailNotice.setText("Enter the code sent to " + getIntent().getStringExtra("email"));

        buttonReCallFB.setOnClickListener(v -> verify());
    }

    private void verify() {
        // Trimmed, so a code of only spaces counts as empty.
        String code = verifyCodeEt.getText().toString().trim();
        if (code.isEmpty()) {
            verifyCodeEt.setError("Enter valid code");
            verifyCodeEt.requestFocus();
            return;
        }
        // Calling equals on the constant means a missing "UNAME" (null) does not throw; it takes
        // the server path instead.
        if (LOGIN_OTP.equals(userName)) {
            // If otpCode is null, this comparison is false and the user sees "Wrong code!".
            if (code.equals(otpCode)) {
                // Marks the device as verified before home opens.
                appSessionManager.storeOtpReq("1");
                Intent intent = new Intent(this, NewHomeActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task, so pressing back from home cannot
                // return to sign-in or to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                Toasty.error(this, "Wrong code!", Toast.LENGTH_SHORT).show();
            }
        } else {
            submitCode(code);
        }
    }

    private void submitCode(String code) {
        // Not cancelable, so the code cannot be submitted again while the request is pending.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).show();

        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        mApiService.submitVerifyCode(userName, code).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // Error 0 means the code was accepted; otherwise the server's "error_report"
                    // text is shown.
                    if (response.body().get("error").getAsInt() == 0) {
                        Intent intent = new Intent(VerifyPhoneActivity.this, NewPasswordSetActivity.class);
                        // Passes the user name on, so the next screen knows whose password to set.
                        intent.putExtra("UNAME", userName);
                        startActivity(intent);
                        finish();
                    } else {
                        Toasty.error(VerifyPhoneActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toasty.error(VerifyPhoneActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                Log.d("VERIFY_CODE", "onFailure: " + t.getMessage());
                Toasty.error(VerifyPhoneActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
