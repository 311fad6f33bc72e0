/*
 * Lists the members of a chosen profession in two network steps. onCreate wires a spinner and a
 * RecyclerView to the professions and members lists, then loadProfessions fills the spinner. Each
 * spinner selection calls loadMembers, whose reply replaces members and refreshes the list. The
 * activity passes itself to the member adapter as its SearchSmsCallListener, and makeCall and
 * makeSms turn a number into a dialer or messaging intent. Both requests read the base URL and
 * user id from the session each time they run.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.CallBack.SearchSmsCallListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.ProfessionDetailsAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.ProfessionDetailsListModel;
import com.mivivio.express.model.ProfessionDetailsModel;
import com.mivivio.express.model.ProfessionsModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finds members by profession: pick a profession and its members are listed; tapping a member
 * dials their number.
 */
public class ProfessionsActivity extends AppCompatActivity implements SearchSmsCallListener {

    private AppSessionManager appSessionManager;
    /**
     * Backing list of the spinner adapter, which is given this same list object. It is filled in
     * place, so the spinner shows new names only after notifyDataSetChanged.
     */
    private final List<String> professions = new ArrayList<>();
    private ArrayAdapter<String> professionAdapter;
    /**
     * The same list object is handed to ProfessionDetailsAdapter. Each loadMembers reply clears
     * and refills it.
     */
    private final List<ProfessionDetailsListModel> members = new ArrayList<>();
    private ProfessionDetailsAdapter membersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professions);

        Toolbar toolbar = findViewById(R.id.toolbar_professions);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Professions");

        appSessionManager = new AppSessionManager(this);

        Spinner spinner = findViewById(R.id.spnr_professions);
        professionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, professions);
        professionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(professionAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes professions directly, because the spinner's items are that same
                // list.
                loadMembers(professions.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rv_professionDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passing this as the listener routes the rows' call and SMS actions to makeCall and
        // makeSms below.
        membersAdapter = new ProfessionDetailsAdapter(this, members, this);
        recyclerView.setAdapter(membersAdapter);

        // Called last, after both adapters exist, because its reply callback notifies
        // professionAdapter.
        loadProfessions();
    }

    /**
     * Asks ApiUtils for the service at every request instead of keeping one, so each call uses the
     * base URL stored in the session at that moment.
     */
    private APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    private void loadProfessions() {
        // Only this first load checks connectivity. With no network the spinner stays empty, so no
        // selection and no member request follow.
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        api().getProfessionList(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<ProfessionsModel>() {
            @Override
            public void onResponse(Call<ProfessionsModel> call, Response<ProfessionsModel> response) {
                // An error value of 0 means getReport holds the profession names. Any other value
                // has its error report shown as the server sent it.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getError() == 0) {
                        // addAll appends, and this runs once per activity instance from onCreate,
                        // so the list starts empty.
                        professions.addAll(response.body().getReport());
                        professionAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(ProfessionsActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx reply or an empty body logs the HTTP code and shows a generic
                    // message.
                    Log.e("PROFESSIONS", "Error :" + response.code());
                    Toast.makeText(ProfessionsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProfessionsModel> call, Throwable t) {
                Toast.makeText(ProfessionsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMembers(String profession) {
        // Selections are not cancelled. If two requests are in flight, the reply that arrives last
        // decides which members are shown.
        api().getProfessionDetails(appSessionManager.getUserDetails().get("userid"), profession).enqueue(new Callback<ProfessionDetailsModel>() {
            @Override
            public void onResponse(Call<ProfessionDetailsModel> call, Response<ProfessionDetailsModel> response) {
                // Each answer replaces the members of the previously picked profession.
                members.clear();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getError() == 0) {
                        members.addAll(response.body().getReport());
                    } else {
                        Toast.makeText(ProfessionsActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ProfessionsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
                // Notified on every response path because members was cleared even when the reply
                // failed. The list then shows empty rather than the previous profession's rows.
                membersAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ProfessionDetailsModel> call, Throwable t) {
                // A network failure does not clear members, so the previous profession's rows stay
                // on screen.
                Toast.makeText(ProfessionsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void makeSms(String number) {
        // An smsto: URI with the number opens a messaging app addressed to it. The number is used
        // exactly as given.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
    }

    @Override
    public void makeCall(String filteredPhoneNumber) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user still
        // places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + filteredPhoneNumber)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
