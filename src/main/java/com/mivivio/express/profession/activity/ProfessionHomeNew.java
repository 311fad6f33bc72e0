/*
 * Fills the spinner once from the profession list request started in onCreate, and on submit sends
 * the chosen name, the trimmed note and term, and a location string for the user's id. The spinner
 * adapter wraps the professions field itself, so appending to it and calling notifyDataSetChanged
 * refreshes the choices. Both requests are queued with Retrofit, and their outcome is only
 * reported in toasts; the Find button just opens ProfessionsActivity.
 */
package com.mivivio.express.profession.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.ProfessionsActivity;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.ProfessionsModel;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.GpsTrackerAssist;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Profession tile: the member registers their own profession (with a note, a term and the
 * device's position as "latitude,longitude") or goes on to find members by profession.
 */
public class ProfessionHomeNew extends AppCompatActivity {

    private AppSessionManager appSessionManager;
    /**
     * Final because the adapter holds this same list; it is filled in place, never replaced.
     */
    private final List<String> professions = new ArrayList<>();
    private ArrayAdapter<String> professionAdapter;
    private Spinner spinner;
    private EditText note, term;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profession_home);

        Toolbar toolbar = findViewById(R.id.toolbar_professionHome);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Profession");

        appSessionManager = new AppSessionManager(this);
        spinner = findViewById(R.id.spnr_professionHome);
        note = findViewById(R.id.et_professionHome_note);
        term = findViewById(R.id.et_professionHome_term);
        professionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, professions);
        professionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(professionAdapter);

        findViewById(R.id.btn_professionHome_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        findViewById(R.id.btn_professionHome_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProfessionHomeNew.this, ProfessionsActivity.class));
            }
        });

        // Runs after the adapter is set, so a reply always has an adapter to notify.
        loadProfessions();
    }

    private APIService api() {
        // The base URL is read from the session on every call rather than once.
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    private void loadProfessions() {
        // Offline, nothing is fetched, the spinner stays empty and submit stops at its first
        // check.
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        api().getProfessionList(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<ProfessionsModel>() {
            @Override
            public void onResponse(Call<ProfessionsModel> call, Response<ProfessionsModel> response) {
                // Only error code 0 counts as success; HTTP errors, an empty body or any other
                // code give the same Error toast.
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    // Appends rather than replaces; this runs only from onCreate, so each screen
                    // gets one load.
                    professions.addAll(response.body().getReport());
                    professionAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(ProfessionHomeNew.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProfessionsModel> call, Throwable t) {
                // Network or parsing failures land here and also leave the spinner empty.
                Toast.makeText(ProfessionHomeNew.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submit() {
        // With items present a spinner selects the first by default, so this is null only while
        // the list is empty.
        if (spinner.getSelectedItem() == null) {
            Toast.makeText(this, "Select a profession", Toast.LENGTH_SHORT).show();
            return;
        }
        // The note must have text after trimming; the term may be left empty.
        if (note.getText().toString().trim().isEmpty()) {
            note.setError("Required");
            return;
        }
        GpsTrackerAssist gps = new GpsTrackerAssist(this);
        // No fix sends an empty string rather than dropping the field; for example, latitude 23.7
        // and longitude 90.4 go as 23.7,90.4.
        String geo = gps.canGetLocation() ? gps.getLatitude() + "," + gps.getLongitude() : "";
        api().submitProfession(appSessionManager.getUserDetails().get("userid"),
                spinner.getSelectedItem().toString(),
                note.getText().toString().trim(),
                term.getText().toString().trim(),
                geo).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // No error code is checked here, so the reply's error_report text is shown for
                    // success and failure alike.
                    Toast.makeText(ProfessionHomeNew.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ProfessionHomeNew.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(ProfessionHomeNew.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
