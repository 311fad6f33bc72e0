package com.mivivio.express.activity.allservice.servicelist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.activity.allservice.adapter.ServiceBuyListAdapter;
import com.mivivio.express.activity.allservice.data.BuyList;
import com.mivivio.express.activity.allservice.data.BuyModel;
import com.mivivio.express.activity.allservice.data.listener.BuyItemClickListener;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the services the member bought, with their coupons; tapping a row copies its coupon.
 */
public class BuyListActivity extends AppCompatActivity implements BuyItemClickListener {

    private final List<BuyList> buyList = new ArrayList<>();
    private ServiceBuyListAdapter buyListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_list);

        Toolbar toolbar = findViewById(R.id.toolbar_buyList);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Buy List");

        RecyclerView recyclerView = findViewById(R.id.rv_buyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        buyListAdapter = new ServiceBuyListAdapter(this, buyList);
        buyListAdapter.setClickListener(this);
        recyclerView.setAdapter(buyListAdapter);

        loadBuyList();
    }

    private void loadBuyList() {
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
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .buyServiceList(appSessionManager.getUserDetails().get("UserName"), appSessionManager.getUserDetails().get("UserPass"))
                .enqueue(new Callback<BuyModel>() {
                    @Override
                    public void onResponse(Call<BuyModel> call, Response<BuyModel> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == 0) {
                                buyList.addAll(response.body().getReport());
                                buyListAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(BuyListActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("BUY_LIST", "Error :" + response.code());
                            Toast.makeText(BuyListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BuyModel> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(BuyListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        String coupon = buyList.get(position).getCoupon();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("coupon", coupon));
        Toast.makeText(this, "Coupon copied: " + coupon, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
