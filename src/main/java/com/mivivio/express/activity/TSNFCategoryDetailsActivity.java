/*
 * Lists the entries of one category and opens the apply form for the entry the user taps.
 * loadEntries reports through the OnTSNFCategoryDetailsListView callbacks: it starts loading,
 * stops loading, then delivers either the data or a message. Two parallel lists hold the full
 * entries and their titles. The ListView shows the titles, and a tap reads the id and agency from
 * the entry at the same position.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.TSNFCategoryDetailsListModel;
import com.mivivio.express.Networks.Model.TSNFCategoryDetailsModel;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.interfaces.OnTSNFApplyClickListener;
import com.mivivio.express.interfaces.OnTSNFCategoryDetailsListView;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The entries of one training/service/news/franchise category (api/training_service.php), read with the extras
 * "type", "category" and "name"; tapping an entry opens its apply form.
 */
public class TSNFCategoryDetailsActivity extends AppCompatActivity implements OnTSNFCategoryDetailsListView, OnTSNFApplyClickListener {

    /**
     * entries and entryTitles always grow together in onTSNFCategoryDetailsReqData, so index i in
     * one matches index i in the other.
     */
    private final List<TSNFCategoryDetailsListModel> entries = new ArrayList<>();
    private final List<String> entryTitles = new ArrayList<>();
    /**
     * The adapter is built over entryTitles, so adding to that list and calling
     * notifyDataSetChanged redraws the rows.
     */
    private ArrayAdapter<String> entryAdapter;
    /**
     * Kept as a field so that the stop-loading callback can dismiss the dialog created by the
     * start-loading callback.
     */
    private MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsnf_category_details);

        Toolbar toolbar = findViewById(R.id.toolbar_tsnfCategoryDetails);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));

        ListView listView = findViewById(R.id.lv_tsnfCategoryDetails);
        entryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entryTitles);
        listView.setAdapter(entryAdapter);
        // The row position maps straight to entries because the titles were added in the same
        // order.
        listView.setOnItemClickListener((parent, view, position, id) ->
                tsnfApplyInfo(entries.get(position).getId(), entries.get(position).getAgency()));

        loadEntries();
    }

    private void loadEntries() {
        // With no connection the user gets a toast, no request is made and the dialog never
        // appears.
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            oonTSNFCategoryDetailsShowMessage("(*_*) Internet connection problem!");
            return;
        }
        onTSNFCategoryDetailsStartLoading();
        AppSessionManager appSessionManager = new AppSessionManager(this);
        // The type and category come straight from the extras; a missing extra is passed as null.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getTSNFCategoryDetails(getIntent().getStringExtra("type"), getIntent().getStringExtra("category"), "0,10")
                .enqueue(new Callback<TSNFCategoryDetailsModel>() {
                    @Override
                    public void onResponse(Call<TSNFCategoryDetailsModel> call, Response<TSNFCategoryDetailsModel> response) {
                        // Loading is stopped before the reply is examined, so the dialog closes on
                        // every branch.
                        onTSNFCategoryDetailsStopLoading();
                        // A null body is handled the same way as an HTTP error.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == 0) {
                                onTSNFCategoryDetailsReqData(response.body().getReport());
                            } else {
                                oonTSNFCategoryDetailsShowMessage(response.body().getErrorReport());
                            }
                        } else {
                            oonTSNFCategoryDetailsShowMessage("Error!");
                        }
                    }

                    @Override
                    public void onFailure(Call<TSNFCategoryDetailsModel> call, Throwable t) {
                        onTSNFCategoryDetailsStopLoading();
                        oonTSNFCategoryDetailsShowMessage("Something went wrong!");
                    }
                });
    }

    @Override
    public void onTSNFCategoryDetailsStartLoading() {
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    @Override
    public void onTSNFCategoryDetailsStopLoading() {
        // The null check covers a stop that arrives without a matching start.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void oonTSNFCategoryDetailsShowMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTSNFCategoryDetailsReqData(List<TSNFCategoryDetailsListModel> response_data) {
        // Each entry and its title are added in the same step, which keeps the two lists aligned.
        // New entries are appended after any existing ones.
        for (TSNFCategoryDetailsListModel entry : response_data) {
            entries.add(entry);
            entryTitles.add(entry.getTitle());
        }
        entryAdapter.notifyDataSetChanged();
    }

    @Override
    public void tsnfApplyInfo(String id, String agency) {
        // Passes the id and agency as the extras that TSNFApplyActivity reads.
        startActivity(new Intent(this, TSNFApplyActivity.class).putExtra("id", id).putExtra("agency", agency));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
