package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.ForgetPasswordModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgot password, first step: asks the server to send a verify code for a user name, then opens
 * VerifyPhoneActivity for that user.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.et_forgotPass_userName)
    EditText editTextUserName;

    @BindView(R.id.btn_forgotPass_loginUser)
    Button buttonForgotPass;

    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        setTitle(R.string.start_forgot_password);
        appSessionManager = new AppSessionManager(this);
        buttonForgotPass.setOnClickListener(v -> sendVerifyCode());
    }

    private void sendVerifyCode() {
        final String userName = editTextUserName.getText().toString().trim();
        if (userName.isEmpty()) {
            editTextUserName.setError("User Name Field is Empty");
            return;
        }
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            Snackbar.make(findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(this).title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).show();

        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        mApiService.sendVerifyCode(userName).enqueue(new Callback<ForgetPasswordModel>() {
            @Override
            public void onResponse(Call<ForgetPasswordModel> call, Response<ForgetPasswordModel> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getError() == 0) {
                        Intent intent = new Intent(ForgotPasswordActivity.this, VerifyPhoneActivity.class);
                        intent.putExtra("email", response.body().getEmail());
                        intent.putExtra("UNAME", userName);
                        startActivity(intent);
                        finish();
                    } else {
                        Toasty.error(ForgotPasswordActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toasty.error(ForgotPasswordActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordModel> call, Throwable t) {
                dialog.dismiss();
                Log.d("FORGOT_PASS", "onFailure: " + t.getMessage());
                Toasty.error(ForgotPasswordActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
