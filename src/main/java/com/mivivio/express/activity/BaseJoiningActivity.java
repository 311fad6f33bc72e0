package com.mivivio.express.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A register page: the member registers a user name under a referral id with the page's choices.
 * Subclasses give the layout and its ids, find and load the choices, check that they are there and
 * build the submit request; a successful submit clears the two fields.
 */
public abstract class BaseJoiningActivity extends AppCompatActivity {
    private EditText editTextUser, editTextReferral;
    private AppSessionManager appSessionManager;

    /** The screen's layout. */
    protected abstract int layoutId();

    /** The toolbar's id in that layout. */
    protected abstract int toolbarId();

    /** The toolbar title. */
    protected abstract String screenTitle();

    /** The user name field's id. */
    protected abstract int userFieldId();

    /** The referral id field's id. */
    protected abstract int referralFieldId();

    /** The submit button's id. */
    protected abstract int submitButtonId();

    /** Finds the page's choice views in the layout. */
    protected abstract void findChoices();

    /** Loads the page's choices; called only when the internet is there. */
    protected abstract void loadChoices();

    /** Whether the choices are there; if not, tells the member and returns false. */
    protected abstract boolean checkChoices();

    /** The submit request for the given user name and referral id with the chosen items. */
    protected abstract Call<JsonObject> submitRequest(String userId, String user, String referral);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        Toolbar toolbar = findViewById(toolbarId());
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(screenTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appSessionManager = new AppSessionManager(this);
        editTextUser = findViewById(userFieldId());
        editTextReferral = findViewById(referralFieldId());
        findChoices();
        Button buttonSubmit = findViewById(submitButtonId());
        buttonSubmit.setOnClickListener(v -> checkAndSubmit());
        if (new CheckInternetConnection().isInternetAvailable(this)) {
            loadChoices();
        } else {
            Toast.makeText(this, "No internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    protected APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    /** The signed-in member's id. */
    protected String userId() {
        return appSessionManager.getUserDetails().get("userid");
    }

    private void checkAndSubmit() {
        String user = editTextUser.getText().toString().trim();
        String referral = editTextReferral.getText().toString().trim();
        if (user.isEmpty()) {
            editTextUser.setError("Enter user name");
            return;
        }
        if (referral.isEmpty()) {
            editTextReferral.setError("Enter referral id");
            return;
        }
        if (!checkChoices()) {
            return;
        }
        Call<JsonObject> submit = submitRequest(userId(), user, referral);
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).show();
        submit.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(BaseJoiningActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    if (response.body().get("error").getAsInt() == 0) {
                        editTextUser.setText("");
                        editTextReferral.setText("");
                    }
                } else {
                    Toast.makeText(BaseJoiningActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(BaseJoiningActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
