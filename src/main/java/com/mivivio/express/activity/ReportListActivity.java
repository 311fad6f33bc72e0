package com.mivivio.express.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A titled screen that loads one report once, behind a wait dialog, and lists its rows. A reply
 * with a non-zero error shows its error text. Subclasses give the layout and its ids, the title,
 * the request, how to read the reply and the adapter.
 *
 * @param <T> the reply of the request
 * @param <E> one row of the report
 */
public abstract class ReportListActivity<T, E> extends AppCompatActivity {

    private final List<E> rows = new ArrayList<>();
    private RecyclerView.Adapter<?> rowAdapter;

    /** The screen's layout. */
    protected abstract int layoutId();

    /** The toolbar's id in that layout. */
    protected abstract int toolbarId();

    /** The list's id in that layout. */
    protected abstract int listId();

    /** The toolbar title. */
    protected abstract String screenTitle();

    /** The tag for failed-response log lines. */
    protected abstract String logTag();

    /** The adapter over the given rows. */
    protected abstract RecyclerView.Adapter<?> adapter(List<E> rows);

    /** The request for the report, for the signed-in member's details. */
    protected abstract Call<T> request(APIService api, HashMap<String, String> user);

    /** The reply's error code; 0 means the rows came. */
    protected abstract int error(T body);

    /** The reply's error text. */
    protected abstract String errorReport(T body);

    /** The reply's rows. */
    protected abstract List<E> report(T body);

    /** The rows loaded so far, in list order. */
    protected List<E> rows() {
        return rows;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());

        Toolbar toolbar = findViewById(toolbarId());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(screenTitle());

        RecyclerView recyclerView = findViewById(listId());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rowAdapter = adapter(rows);
        recyclerView.setAdapter(rowAdapter);

        loadReport();
    }

    private void loadReport() {
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        AppSessionManager appSessionManager = new AppSessionManager(this);
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        request(ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")), appSessionManager.getUserDetails())
                .enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(Call<T> call, Response<T> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            if (error(response.body()) == 0) {
                                rows.addAll(report(response.body()));
                                rowAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(ReportListActivity.this, errorReport(response.body()), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e(logTag(), "Error :" + response.code());
                            Toast.makeText(ReportListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<T> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(ReportListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
