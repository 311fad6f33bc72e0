/*
 * Subclasses supply only four answers; the list, paging, search and row actions are shared here.
 * The adapter calls getWithDrawAcceptItem with a voucher and a signal: "100" opens
 * VoucherDetailsActivity locally, every other signal goes to productSubmit, and a success reloads
 * the list from the start. productList, reachedEnd and searchValue are shared between these paths.
 * reload resets the first two and keeps the third, so a search stays in force for later pages and
 * after actions. Every request uses the session's "userid".
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.ProductAcceptAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.interfaces.OnWithDrawAcceptClick;
import com.mivivio.express.model.ProductAcceptListModel;
import com.mivivio.express.model.ProductAcceptModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The agent's product lists (ProductAcceptActivity, ProductToDeliveryActivity, ProductStatusActivity).
 * The list is paged (20 rows, then 10 more each time the last row shows) and can be searched (more
 * than 2 characters). "See voucher" opens the voucher's details. Each screen gives its title, the
 * adapter's type, its log tag and the list endpoint.
 */
public abstract class ProductListBaseActivity extends AppCompatActivity implements OnWithDrawAcceptClick {
    /**
     * Holds the rows of all loaded pages in order; its size is the offset of the next page.
     */
    private final List<ProductAcceptListModel> productList = new ArrayList<>();
    private ProductAcceptAdapter productAcceptAdapter;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    private EditText editTextSearch;
    /**
     * Empty until a search passes the length check. It is then sent with every page, including
     * pages loaded after a row action, until another search replaces it.
     */
    private String searchValue = "";
    /**
     * Set once a page comes back with a nonzero error; only reload clears it.
     */
    private boolean reachedEnd;

    /**
     * Shown as the toolbar title.
     */
    protected abstract String screenTitle();

    /** The ProductAcceptAdapter type: "accept", "deliver" or "status". */
    protected abstract String adapterType();

    /**
     * Tag used to log HTTP errors from the list request.
     */
    protected abstract String logTag();

    /**
     * Must build the call without starting it, because loadPage enqueues it. limit is
     * "offset,count", and search is "" when no search has been made.
     */
    protected abstract Call<ProductAcceptModel> listCall(APIService api, String userId, String limit, String search);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_accept);
        Toolbar toolbar = findViewById(R.id.toolbar_productAccept);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(screenTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        RecyclerView recyclerView = findViewById(R.id.rv_productAccept);
        editTextSearch = findViewById(R.id.et_productAcceptSearch);
        ImageView imageViewSearch = findViewById(R.id.img_productAcceptSearch);
        productAcceptAdapter = new ProductAcceptAdapter(this, productList, this, adapterType());
        // Example: after the first 20 rows the next request asks for "20,10", then "30,10"; only
        // an error answer ends paging.
        productAcceptAdapter.setOnBottomReachedListener(position -> {
            if (!reachedEnd) {
                loadPage(productList.size() + ",10");
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(productAcceptAdapter);

        imageViewSearch.setOnClickListener(v -> {
            // The trimmed length must exceed 2, so "ab" is rejected and "abc" starts a new search
            // from the first page.
            if (editTextSearch.getText().toString().trim().length() > 2) {
                searchValue = editTextSearch.getText().toString().trim();
                reload();
            } else {
                editTextSearch.setError("Error!");
            }
        });
        loadPage("0,20");
    }

    /**
     * The list is cleared and the adapter notified before the request, so stale rows leave the
     * screen and the offset starts again at 0; the first page is 20 rows, as at start.
     */
    private void reload() {
        productList.clear();
        reachedEnd = false;
        productAcceptAdapter.notifyDataSetChanged();
        loadPage("0,20");
    }

    private APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    /** Loads one page; limit is "offset,count". Rows are appended. */
    private void loadPage(String limit) {
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "No internet connection!", Toast.LENGTH_SHORT).show();
            return;
        }
        // One blocking dialog per page, dismissed in both callbacks. It is built after the
        // connection check, so an early return leaves no dialog open.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).show();
        listCall(api(), appSessionManager.getUserDetails().get("userid"), limit, searchValue)
                .enqueue(new Callback<ProductAcceptModel>() {
                    @Override
                    public void onResponse(Call<ProductAcceptModel> call, Response<ProductAcceptModel> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == 0) {
                                productList.addAll(response.body().getAgentResult());
                                productAcceptAdapter.notifyDataSetChanged();
                            } else {
                                reachedEnd = true;
                                Toast.makeText(ProductListBaseActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // An HTTP error leaves reachedEnd unset, so the next bottom-reached
                            // call retries the same offset.
                            Log.e(logTag(), "Error :" + response.code());
                            Toast.makeText(ProductListBaseActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductAcceptModel> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(ProductListBaseActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** The adapter sends the voucher with "1" accept, "2" cancel, "4" deliver or "100" see voucher. */
    @Override
    public void getWithDrawAcceptItem(String voucher, String signal) {
        // Seeing a voucher needs no request; the voucher number goes to the details screen with
        // "checkActivity" set to "voucher".
        if (signal.equals("100")) {
            Intent intent = new Intent(this, VoucherDetailsActivity.class);
            intent.putExtra("voucher", voucher);
            intent.putExtra("checkActivity", "voucher");
            startActivity(intent);
            return;
        }
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).show();
        // The signal is sent unchanged, so "1", "2" and "4" differ only in what the server does
        // with them.
        api().productSubmit(appSessionManager.getUserDetails().get("userid"), voucher, signal)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            Toast.makeText(ProductListBaseActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            // After a successful action the list reloads from offset 0 with the
                            // current search, because the row's state has changed; after a refusal
                            // the list stays as it is.
                            if (response.body().get("error").getAsInt() == 0) {
                                reload();
                            }
                        } else {
                            Toast.makeText(ProductListBaseActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(ProductListBaseActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
