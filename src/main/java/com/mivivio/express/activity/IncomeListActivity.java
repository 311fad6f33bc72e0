/*
 * Pages through the entries of one income head. onCreate reads the "title" extra, sets up the list
 * and registers a bottom-reached listener before loading offset 0. Each load shows a blocking
 * dialog and asks for "offset,10". When the response has error 0, it appends the rows and records
 * that offset in loadMore. Reaching the bottom requests loadMore + 10, so the list grows ten rows
 * at a time.
 */
package com.mivivio.express.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.R;
import com.mivivio.express.adapter.IncomeReportAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.IncomeDetailsListModel;
import com.mivivio.express.model.IncomeDetailsModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The entries of one income head, named by the "title" extra that the opening adapter
 * passes, ten rows per request as the list scrolls. Subclasses give the layout, the
 * toolbar and list ids, the request and the log tag.
 */
public abstract class IncomeListActivity extends AppCompatActivity {

    private AppSessionManager appSessionManager;
    private final List<IncomeDetailsListModel> incomeList = new ArrayList<>();
    private IncomeReportAdapter incomeAdapter;
    private String title;
    /**
     * This is the offset of the last page that returned rows. For example, after pages 0 and 10
     * succeed it holds 10, so the next bottom reach asks for "20,10". After a failed request it
     * stays unchanged, so the next bottom reach asks for the same offset again.
     */
    private int loadMore = 0;

    /** The screen's layout. */
    protected abstract int layoutId();

    /** The toolbar's id in that layout. */
    protected abstract int toolbarId();

    /** The list's id in that layout. */
    protected abstract int listId();

    /** The tag for failed-response log lines. */
    protected abstract String logTag();

    /** The request for ten rows of the given head from the given "offset,10" limit. */
    protected abstract Call<IncomeDetailsModel> request(String baseUrl, String userId, String title, String limit);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        // The title is both the toolbar text and the head sent with every request.
        title = getIntent().getStringExtra("title");

        Toolbar toolbar = findViewById(toolbarId());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        appSessionManager = new AppSessionManager(this);
        RecyclerView recyclerView = findViewById(listId());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        incomeAdapter = new IncomeReportAdapter(incomeList, this);
        recyclerView.setAdapter(incomeAdapter);
        incomeAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The listener does not pass position on; the next offset comes only from
                // loadMore.
                parseData(loadMore + 10);
            }
        });
        parseData(0);
    }

    private void parseData(final int offset) {
        // When offline, no dialog is shown and no request is made.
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
        // The limit is built as "offset,10", so offset 20 gives "20,10".
        request(appSessionManager.getUserDetails().get("baseURL"),
                appSessionManager.getUserDetails().get("userid"), title, offset + ",10")
                .enqueue(new Callback<IncomeDetailsModel>() {
                    @Override
                    public void onResponse(Call<IncomeDetailsModel> call, Response<IncomeDetailsModel> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // A non-zero error means there are no more rows.
                            if (response.body().getError() == 0) {
                                loadMore = offset;
                                // Rows are appended, and the list is never cleared.
                                incomeList.addAll(response.body().getReport());
                                incomeAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(IncomeListActivity.this, "Reached the limit!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e(logTag(), "Error :" + response.code());
                            Toast.makeText(IncomeListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<IncomeDetailsModel> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(IncomeListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves the same as the back button.
        onBackPressed();
        return true;
    }
}
