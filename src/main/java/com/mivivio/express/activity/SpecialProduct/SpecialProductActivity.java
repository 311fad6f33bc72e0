/*
 * Loads one server reply and shows it as two lists, the products and the referred members.
 * onCreate builds both adapters over final lists. loadData then fetches once, appends the reply to
 * those lists and redraws both adapters. Tapping a product row reaches getAdPosition, which reads
 * the same products list by position.
 */
package com.mivivio.express.activity.SpecialProduct;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.activity.SpecialProduct.adapter.SpecialProductAdapter;
import com.mivivio.express.activity.SpecialProduct.adapter.SpecialReferAdapter;
import com.mivivio.express.activity.SpecialProduct.data.Product;
import com.mivivio.express.activity.SpecialProduct.data.SpReferList;
import com.mivivio.express.activity.SpecialProduct.data.SpReferModel;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.interfaces.OnAdListClick;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Special products: the products on offer and the members the user referred for them, both from
 * api/special-refer-list.php. Tapping a product names it in a toast.
 */
public class SpecialProductActivity extends AppCompatActivity implements OnAdListClick {

    /**
     * Both lists are handed to their adapters once and only appended to, so the adapters keep
     * working on the same instances.
     */
    private final List<Product> products = new ArrayList<>();
    private final List<SpReferList> referList = new ArrayList<>();
    private SpecialProductAdapter productAdapter;
    private SpecialReferAdapter referAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_product);

        Toolbar toolbar = findViewById(R.id.toolbar_specialProduct);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Special Product");

        RecyclerView productView = findViewById(R.id.rv_specialProduct);
        productView.setLayoutManager(new LinearLayoutManager(this));
        // The third argument registers this activity as the click listener, so product taps call
        // getAdPosition.
        productAdapter = new SpecialProductAdapter(this, products, this);
        productView.setAdapter(productAdapter);

        RecyclerView referView = findViewById(R.id.rv_specialReferList);
        referView.setLayoutManager(new LinearLayoutManager(this));
        referAdapter = new SpecialReferAdapter(this, referList);
        referView.setAdapter(referAdapter);

        // This runs once per creation. A recreated screen, for example after rotation, loads again
        // into fresh lists.
        loadData();
    }

    private void loadData() {
        // With no connection, no request is made and both lists stay empty.
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        AppSessionManager appSessionManager = new AppSessionManager(this);
        // The dialog is not cancelable; only the callbacks below dismiss it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // Both the server address and the user id come from the saved session.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getSpReferList(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<SpReferModel>() {
                    @Override
                    public void onResponse(Call<SpReferModel> call, Response<SpReferModel> response) {
                        // The dialog is dismissed first so that every branch below leaves the
                        // screen usable.
                        dialog.dismiss();
                        // A null body is handled the same way as an HTTP error, so the reads below
                        // never touch a missing body.
                        if (response.isSuccessful() && response.body() != null) {
                            SpReferModel body = response.body();
                            // An error value of 0 means success; any other value shows the
                            // server's error_report text.
                            if (body.getError() == 0) {
                                // Each section may be absent on its own. A missing section leaves
                                // its list empty while the other section still fills.
                                if (body.getProduct() != null) {
                                    products.addAll(body.getProduct());
                                }
                                if (body.getReport() != null) {
                                    referList.addAll(body.getReport());
                                }
                                // Both adapters are notified even when only one list grew.
                                productAdapter.notifyDataSetChanged();
                                referAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(SpecialProductActivity.this, body.getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("SPECIAL_PRODUCT", "Error :" + response.code());
                            Toast.makeText(SpecialProductActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SpReferModel> call, Throwable t) {
                        // On a transport failure nothing is added, and the lists keep what they
                        // held.
                        dialog.dismiss();
                        Toast.makeText(SpecialProductActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getAdPosition(int position) {
        // position comes from the product adapter and indexes products in the same order the rows
        // are shown.
        Toast.makeText(this, products.get(position).getName(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
