/*
 * Gathers the form for a new service and sends it with the stored credentials to makeOwnService.
 * Only name and details are checked for content; every other field, including the ten generation
 * fields, is sent as its trimmed text, empty or not. Fields are looked up by id at submit time
 * rather than kept in members. The reply is handled like the buy form: "error_report" is toasted,
 * and the screen closes only when "error" is 0.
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
 * Makes the member's own service: name, details, minimum discount, expiry, links, commission,
 * refer share, the shares of generations 1 to 10, the maker's and provider refer's shares and the
 * cash back. Name and details are required.
 */
public class MakeOwnServiceActivity extends AppCompatActivity {

    /**
     * Ids of the generation 1 to 10 fields, in order, so index i holds generation i+1. submit
     * passes gn[0] to gn[9] to makeOwnService by fixed index, so the array must keep exactly ten
     * entries.
     */
    private static final int[] GENERATION_IDS = {R.id.et_makeService_gn1, R.id.et_makeService_gn2,
            R.id.et_makeService_gn3, R.id.et_makeService_gn4, R.id.et_makeService_gn5,
            R.id.et_makeService_gn6, R.id.et_makeService_gn7, R.id.et_makeService_gn8,
            R.id.et_makeService_gn9, R.id.et_makeService_gn10};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_own_service);

        Toolbar toolbar = findViewById(R.id.toolbar_makeService);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Make own Service");

        findViewById(R.id.btn_makeService_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Returns the trimmed text of the view with the given id, which must be an EditText in this
     * layout for the cast to hold.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void submit() {
        EditText name = findViewById(R.id.et_makeService_name);
        EditText details = findViewById(R.id.et_makeService_details);
        boolean missing = false;
        // Both required fields are checked without stopping at the first, so each blank one is
        // marked "Required" in one pass.
        for (EditText field : new EditText[]{name, details}) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError("Required");
                missing = true;
            }
        }
        if (missing) {
            return;
        }
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: a blank generation 3 field gives gn[2] = "", which is sent as an empty value.
        String[] gn = new String[GENERATION_IDS.length];
        for (int i = 0; i < gn.length; i++) {
            gn[i] = text(GENERATION_IDS[i]);
        }
        AppSessionManager appSessionManager = new AppSessionManager(this);
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .makeOwnService(appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserPass"),
                        text(R.id.et_makeService_name), text(R.id.et_makeService_details),
                        text(R.id.et_makeService_minDisc), text(R.id.et_makeService_expire),
                        text(R.id.et_makeService_facebook), text(R.id.et_makeService_youtube),
                        text(R.id.et_makeService_comm), text(R.id.et_makeService_refer),
                        gn[0], gn[1], gn[2], gn[3], gn[4], gn[5], gn[6], gn[7], gn[8], gn[9],
                        text(R.id.et_makeService_maker), text(R.id.et_makeService_providerRefer),
                        text(R.id.et_makeService_cashBack))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Toast.makeText(MakeOwnServiceActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            // Any "error" other than 0 keeps the form and its inputs on screen.
                            if (response.body().get("error").getAsInt() == 0) {
                                finish();
                            }
                        } else {
                            Toast.makeText(MakeOwnServiceActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(MakeOwnServiceActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
