/*
 * The user name comes from the "UNAME" extra at start, and the location is read once. submit then
 * validates the two fields, shows a blocking dialog and sends both passwords with the location,
 * and every callback path dismisses that dialog first. On success the sign-in screen starts with
 * "username" filled in and this screen finishes, so it is not left behind.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.GpsTrackerAssist;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgot password, last step: sets a new password for the user in the "UNAME" extra, then opens
 * the sign-in screen with that user name filled in.
 */
public class NewPasswordSetActivity extends AppCompatActivity {

    private AppSessionManager appSessionManager;
    private EditText editTextNewPassword, editTextAgainPassword;
    private String userName;
    /**
     * Both stay 0.0 when no location can be read, and the server then receives "0.0,0.0".
     */
    private double lat = 0.0, lon = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password_set);
        setTitle(R.string.start_new_password);
        appSessionManager = new AppSessionManager(this);
        userName = getIntent().getStringExtra("UNAME");
        editTextNewPassword = findViewById(R.id.et_newPassword);
        editTextAgainPassword = findViewById(R.id.et_againPassword);
        findViewById(R.id.btn_setNewPassword).setOnClickListener(v -> submit());

        // Location is read once here, not at submit time, so a fix that arrives later is not used.
        GpsTrackerAssist gpsTrackerAssist = new GpsTrackerAssist(this);
        if (gpsTrackerAssist.canGetLocation()) {
            lat = gpsTrackerAssist.getLatitude();
            lon = gpsTrackerAssist.getLongitude();
        }
    }

    private void submit() {
        final String newPassword = editTextNewPassword.getText().toString();
        final String againPassword = editTextAgainPassword.getText().toString();
        // Sign-in accepts only passwords longer than 4 characters.
        if (newPassword.length() <= 4) {
            editTextNewPassword.setError("Password must be more than 4 characters");
            return;
        }
        // The comparison is exact and untrimmed, so "abcde" and "abcde " count as different.
        if (!newPassword.equals(againPassword)) {
            editTextAgainPassword.setError("Passwords do not match");
            return;
        }
        // The dialog cannot be cancelled, so the user cannot submit again while the request runs;
        // each callback dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this).title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).show();

        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        // The location goes as one string; for example, lat 12.5 and lon 45.25 give "12.5,45.25".
        mApiService.submitForgetPassword(userName, newPassword, lat + "," + lon, againPassword).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // Any nonzero error counts as a refusal; its error_report is shown and the
                    // user stays here to try again.
                    if (response.body().get("error").getAsInt() == 0) {
                        Toasty.success(NewPasswordSetActivity.this, "Password changed", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(NewPasswordSetActivity.this, LoginActivity.class);
                        intent.putExtra("username", userName);
                        // CLEAR_TOP closes any activities above an existing sign-in screen in the
                        // task, so the reset flow is not left underneath it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        Toasty.error(NewPasswordSetActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // HTTP errors and empty bodies get the same generic message as network
                    // failures.
                    Toasty.error(NewPasswordSetActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                Log.d("NEW_PASSWORD", "onFailure: " + t.getMessage());
                Toasty.error(NewPasswordSetActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
