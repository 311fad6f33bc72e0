/*
 * Collects an amount, a payment method and a transaction id, checks that all three are filled and
 * that the device is online, and posts them with the stored credentials to buyService. The three
 * fields are bound once in onCreate and read again in submit. The answer is a raw JsonObject. On a
 * successful HTTP reply its "error_report" text is toasted, and the screen closes only when
 * "error" is 0, so a refused purchase keeps the typed values for another try.
 */
package com.mivivio.express.activity.allservice.servicelist;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Buys service points: the member enters the amount, the payment method and its transaction id.
 * The server's "error" says whether the purchase went through and "error_report" is shown.
 */
public class BuyServicePointActivity extends AppCompatActivity {

    private EditText amount, method, tranxId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_service_point);

        Toolbar toolbar = findViewById(R.id.toolbar_buyService);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Buy Service");

        amount = findViewById(R.id.et_buyService_amount);
        method = findViewById(R.id.et_buyService_method);
        tranxId = findViewById(R.id.et_buyService_tranxId);

        findViewById(R.id.btn_buyService_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Marks a blank or whitespace-only field with a "Required" error and returns true. A filled
     * field returns false without touching its error mark.
     */
    private boolean isEmpty(EditText field) {
        if (field.getText().toString().trim().isEmpty()) {
            field.setError("Required");
            return true;
        }
        return false;
    }

    private void submit() {
        // The non-short-circuit | calls isEmpty on all three fields, so every blank one is marked
        // at once; with || only the first blank field would be marked. Example: amount filled,
        // method and tranxId blank gives false | true | true = true, and both blank fields show
        // "Required".
        boolean missing = isEmpty(amount) | isEmpty(method) | isEmpty(tranxId);
        if (missing) {
            return;
        }
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        AppSessionManager appSessionManager = new AppSessionManager(this);
        // The session details supply the base URL, user name and password; all three form values
        // are sent trimmed.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .buyService(appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserPass"),
                        amount.getText().toString().trim(),
                        method.getText().toString().trim(),
                        tranxId.getText().toString().trim())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Toast.makeText(BuyServicePointActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            // Only an "error" of 0 counts as success; any other value leaves the
                            // form open after the toast.
                            if (response.body().get("error").getAsInt() == 0) {
                                finish();
                            }
                        } else {
                            Toast.makeText(BuyServicePointActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(BuyServicePointActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
