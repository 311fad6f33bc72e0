/*
 * Two lists share the screen, and only one is visible at a time. productList is filled page by
 * page into productListAdapter, and searchList is replaced whole on each search. The adapter's
 * bottom-reached callback drives paging and asks for the next page with the current row count as
 * the offset. loading blocks a second request while one is running, and reachedEnd stops paging
 * once the server answers with a nonzero error. Both requests send the stored user name and
 * category.
 */
package com.mivivio.express.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.ProductListDataListModel;
import com.mivivio.express.Networks.Model.ProductListDataModel;
import com.mivivio.express.Networks.Model.ProductSearchListModel;
import com.mivivio.express.Networks.Model.ProductSearchModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.ProductListAdapter;
import com.mivivio.express.adapter.ProductListMLMAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Product list of the member's category (MainActivity tile 15), paged 10 rows at a time as the
 * last row shows. A search (more than 2 characters) shows the matching products in a second list
 * in place of the first; an empty search goes back to the full list.
 */
public class ProductListActivity extends AppCompatActivity {
    /**
     * Holds every page in order. Its size doubles as the next offset, so rows must only be
     * appended, never removed.
     */
    private final List<ProductListDataListModel> productList = new ArrayList<>();
    /**
     * Holds only the latest search's results and is cleared before each fill.
     */
    private final List<ProductSearchListModel> searchList = new ArrayList<>();
    private ProductListMLMAdapter productListAdapter;
    private ProductListAdapter searchAdapter;
    private RecyclerView recyclerViewProducts, recyclerViewSearch;
    private EditText editTextSearch;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Set once the server answers a page with a nonzero error, which is taken as the end of the
     * list; nothing resets it while the activity lives.
     */
    private boolean reachedEnd;
    /**
     * True from sending a page request until its callback runs, so repeated bottom-reached calls
     * while scrolling do not fetch the same offset twice.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        Toolbar toolbar = findViewById(R.id.toolbar_productList);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Product List");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        recyclerViewProducts = findViewById(R.id.rv_productList);
        recyclerViewSearch = findViewById(R.id.rv_productSearch);
        editTextSearch = findViewById(R.id.et_productListSearch);
        Button buttonSearch = findViewById(R.id.btn_productListSearch);

        productListAdapter = new ProductListMLMAdapter(productList, this);
        // Example: after a first page of 10 rows the next request asks for "10,10", then "20,10".
        // A short page does not stop paging; only an error answer does.
        productListAdapter.setOnBottomReachedListener(position -> {
            if (!reachedEnd && !loading) {
                loadProducts(productList.size() + ",10");
            }
        });
        recyclerViewProducts.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewProducts.setAdapter(productListAdapter);

        // The rows' add button has nothing to add to on this screen.
        searchAdapter = new ProductListAdapter(searchList, this, (productId, productName, productPrice, productImage) -> { });
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSearch.setAdapter(searchAdapter);

        buttonSearch.setOnClickListener(v -> {
            // The text is trimmed, so "  ab " counts as 2 characters and is rejected.
            String search = editTextSearch.getText().toString().trim();
            if (search.isEmpty()) {
                // Switches back without a request; the full list still holds every page loaded so
                // far, and the search list keeps its last rows.
                recyclerViewSearch.setVisibility(View.GONE);
                recyclerViewProducts.setVisibility(View.VISIBLE);
            } else if (search.length() > 2) {
                searchProducts(search);
            } else {
                editTextSearch.setError("Error!");
            }
        });
        // The first page starts at offset 0 with 10 rows.
        loadProducts("0,10");
    }

    private APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    private void loadProducts(String limit) {
        // Returns before loading is set, so a failed connection check cannot leave paging blocked.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "No internet connection!", Toast.LENGTH_SHORT).show();
            return;
        }
        loading = true;
        api().getProductList(appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserCategory"), limit)
                .enqueue(new Callback<ProductListDataModel>() {
                    @Override
                    public void onResponse(Call<ProductListDataModel> call, Response<ProductListDataModel> response) {
                        loading = false;
                        // An HTTP error or an empty body does not set reachedEnd, so the next
                        // bottom-reached call tries the same offset again.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == 0) {
                                productList.addAll(response.body().getReport());
                                productListAdapter.notifyDataSetChanged();
                            } else {
                                reachedEnd = true;
                                Toast.makeText(ProductListActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("PRODUCT_LIST", "Error :" + response.code());
                            Toast.makeText(ProductListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductListDataModel> call, Throwable t) {
                        loading = false;
                        Toast.makeText(ProductListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Not tied to loading or reachedEnd, so a search neither waits for nor stops paging of the
     * full list.
     */
    private void searchProducts(String search) {
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "No internet connection!", Toast.LENGTH_SHORT).show();
            return;
        }
        api().getProductSearchList(appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserCategory"), search)
                .enqueue(new Callback<ProductSearchModel>() {
                    @Override
                    public void onResponse(Call<ProductSearchModel> call, Response<ProductSearchModel> response) {
                        // The search list is shown even when the server reports an error; it then
                        // appears empty, with the server's message in a toast.
                        if (response.isSuccessful() && response.body() != null) {
                            searchList.clear();
                            if (response.body().getError() == 0) {
                                searchList.addAll(response.body().getProducts());
                            } else {
                                Toast.makeText(ProductListActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                            searchAdapter.notifyDataSetChanged();
                            recyclerViewProducts.setVisibility(View.GONE);
                            recyclerViewSearch.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(ProductListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductSearchModel> call, Throwable t) {
                        Toast.makeText(ProductListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
