/*
 * Collects a name and an address and sends an application for the entry chosen on the previous
 * screen. apply checks both fields first. It then builds the request from the extras, the saved
 * session and the typed text. The reply's "error" value decides whether the screen closes or stays
 * open with a message.
 */
package com.mivivio.express.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;

import java.util.HashMap;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Apply to a training/service/news/franchise entry: the entry's id and agency come as extras "id"
 * and "agency" (the values OnTSNFApplyClickListener.tsnfApplyInfo reports); the member's name and
 * address are sent to apply.php.
 */
public class TSNFApplyActivity extends AppCompatActivity {

    EditText editTextName;
    EditText editTextAddress;
    Button buttonApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsnf_apply);
        // This must run after setContentView, because binding looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
        buttonApply.setOnClickListener(v -> apply());
    }

    private void apply() {
        // Trimming makes input of only spaces count as empty.
        String name = editTextName.getText().toString().trim();
        String address = editTextAddress.getText().toString().trim();
        // The name is checked first, so when both fields are empty only the name error shows and
        // nothing is sent.
        if (name.isEmpty()) {
            editTextName.setError("Enter your name");
            return;
        }
        if (address.isEmpty()) {
            editTextAddress.setError("Enter your address");
            return;
        }
        HashMap<String, String> user = new AppSessionManager(this).getUserDetails();
        // The empty-string arguments are fixed. Only the entry id, user id, agency, name, address
        // and the session's "UserCategory" vary between calls.
        ApiUtils.getApiService(user.get("baseURL")).submitFranchiseApplication(getIntent().getStringExtra("id"),
                user.get("userid"), getIntent().getStringExtra("agency"), "", "", "", name, address, "",
                user.get("UserCategory")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject reply = response.body();
                // Success needs all four conditions: an HTTP 2xx status, a body, an "error" key
                // and a value of 0 for it. Only then does the screen close.
                if (response.isSuccessful() && reply != null && reply.has("error") && reply.get("error").getAsInt() == 0) {
                    Toast.makeText(TSNFApplyActivity.this, "Application sent", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Otherwise the server's "error_report" is shown when present, or a generic
                    // text when it isn't. The form keeps its input so the user can try again.
                    Toast.makeText(TSNFApplyActivity.this, reply != null && reply.has("error_report")
                            ? reply.get("error_report").getAsString() : "Application failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(TSNFApplyActivity.this, "Could not reach the server", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
