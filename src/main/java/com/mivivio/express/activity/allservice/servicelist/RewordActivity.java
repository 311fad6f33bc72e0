/*
 * Shows the member's rewards and reloads them, using the search box's trimmed text, when the
 * search button is pressed. onCreate starts with an empty search, and each later search sends the
 * typed text to getReword with the user id. rewordList is the list RewordAdapter was given, so
 * every answer rewrites it in place and notifies the adapter.
 */
package com.mivivio.express.activity.allservice.servicelist;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.activity.allservice.adapter.RewordAdapter;
import com.mivivio.express.activity.allservice.data.RewordModel;
import com.mivivio.express.activity.allservice.data.RewordModelList;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the service rewards; the search box narrows the list by the typed text.
 */
public class RewordActivity extends AppCompatActivity {

    private AppSessionManager appSessionManager;
    /**
     * Shared with RewordAdapter. It is cleared and refilled on each answer but never replaced by a
     * new list.
     */
    private final List<RewordModelList> rewordList = new ArrayList<>();
    private RewordAdapter rewordAdapter;
    private EditText searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reword);

        Toolbar toolbar = findViewById(R.id.toolbar_reword);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Reward");

        appSessionManager = new AppSessionManager(this);
        searchText = findViewById(R.id.et_reword_search);

        RecyclerView recyclerView = findViewById(R.id.rv_reword);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rewordAdapter = new RewordAdapter(this, rewordList);
        recyclerView.setAdapter(rewordAdapter);

        findViewById(R.id.btn_reword_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a box holding only spaces searches the same as an empty
                // one.
                loadRewords(searchText.getText().toString().trim());
            }
        });

        // The first load sends "" as the search text, the same as pressing search with an empty
        // box.
        loadRewords("");
    }

    /**
     * When the device is offline, the request is skipped with a toast and the previous rows stay
     * on screen. Otherwise a dialog blocks the screen until the answer or the failure arrives.
     */
    private void loadRewords(String search) {
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getReword(appSessionManager.getUserDetails().get("userid"), search, "0,10")
                .enqueue(new Callback<RewordModel>() {
                    @Override
                    public void onResponse(Call<RewordModel> call, Response<RewordModel> response) {
                        dialog.dismiss();
                        // Each answer replaces the rows of the previous search.
                        rewordList.clear();
                        // Because the list is cleared before these checks, an error answer or an
                        // unsuccessful HTTP reply also leaves the list empty.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == 0) {
                                rewordList.addAll(response.body().getReport());
                            } else {
                                Toast.makeText(RewordActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("REWORD", "Error :" + response.code());
                            Toast.makeText(RewordActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        // The adapter is notified on every answer, error or not, so the screen
                        // always matches the cleared or refilled list.
                        rewordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<RewordModel> call, Throwable t) {
                        // On failure the list is not cleared, so the rows from the previous search
                        // stay visible.
                        dialog.dismiss();
                        Toast.makeText(RewordActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
