/*
 * Lets the user look up a member by name and return the chosen one to the screen that started this
 * one. The search button checks the field. search sends the request and refills the results list.
 * The adapter was built over that same list, so it redraws from it. onItemClick reads the tapped
 * row from results by position, so the list and the adapter's rows must stay in step. The server
 * address and user id are read from the saved session on each search.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.CallBack.RecycleViewItemClickListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.SendToSearchDataModel;
import com.mivivio.express.Networks.Model.SendToSearchModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.SendToSearchAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finds a member to send to. Started for a result: a tapped row returns its user name as "id" and
 * its full name as "name". The optional "FUNDTYPE" extra is sent as the search type.
 */
public class SearchUserActivity extends AppCompatActivity implements RecycleViewItemClickListener {

    private EditText searchText;
    private RecyclerView resultRecycler;
    /**
     * This same list instance is given to the adapter in onCreate. It is only cleared and
     * refilled, never replaced, so notifyDataSetChanged sees the new rows.
     */
    private final List<SendToSearchDataModel> results = new ArrayList<>();
    private SendToSearchAdapter adapter;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * This is null when the caller sends no extra, and it is passed to the request unchanged
     * either way.
     */
    private String fundType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);

        Toolbar toolbar = findViewById(R.id.searchUserToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Search User");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        fundType = getIntent().getStringExtra("FUNDTYPE");

        searchText = findViewById(R.id.et_searchUser);
        resultRecycler = findViewById(R.id.rv_searchUser);
        adapter = new SendToSearchAdapter(results, this, this);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        resultRecycler.setAdapter(adapter);

        // Trimming makes a field of only spaces count as empty, so it shows the error instead of
        // searching.
        findViewById(R.id.btn_searchUser).setOnClickListener(v -> {
            String receiver = searchText.getText().toString().trim();
            if (receiver.isEmpty()) {
                searchText.setError("Enter a user name!");
            } else {
                search(receiver);
            }
        });
    }

    private void search(String receiver) {
        // Without a connection nothing is sent, and the previous results stay on screen.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is not cancelable, so the list can't be used until one of the callbacks
        // dismisses it.
        MaterialDialog dialog = new MaterialDialog.Builder(this).title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).show();
        // The service is built for each search from the session's "baseURL", so a changed address
        // takes effect on the next search.
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        mApiService.getSendToList(appSessionManager.getUserDetails().get("userid"), fundType, receiver)
                .enqueue(new Callback<SendToSearchModel>() {
                    @Override
                    public void onResponse(Call<SendToSearchModel> call, Response<SendToSearchModel> response) {
                        // The list is cleared before any branch runs. A server error or an HTTP
                        // failure therefore leaves an empty list rather than the previous search's
                        // rows.
                        results.clear();
                        if (response.isSuccessful()) {
                            // An error value of 0 marks success; any other value shows the
                            // server's error text. The "" + concatenation makes a null text show
                            // as the word null.
                            if (response.body().getError() == 0) {
                                results.addAll(response.body().getReport());
                            } else {
                                Toast.makeText(SearchUserActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("SEARCH_USER", "Error :" + response.code());
                            Toast.makeText(SearchUserActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        // This runs on every response path, so the cleared list is drawn even when
                        // nothing was added.
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<SendToSearchModel> call, Throwable t) {
                        // On a transport failure the list is left as it was and only the dialog
                        // goes away.
                        dialog.dismiss();
                        Toast.makeText(SearchUserActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // position indexes results directly, which matches the row order the adapter shows.
        SendToSearchDataModel chosen = results.get(position);
        Intent data = new Intent();
        data.putExtra("id", chosen.getUser());
        data.putExtra("name", chosen.getName());
        // The caller receives RESULT_OK with both extras. Backing out instead leaves the default
        // canceled result.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
