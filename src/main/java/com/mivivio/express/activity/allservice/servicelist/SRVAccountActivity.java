package com.mivivio.express.activity.allservice.servicelist;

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
import com.mivivio.express.activity.allservice.adapter.SrvIncomeAdapter;
import com.mivivio.express.activity.allservice.data.AccountData;
import com.mivivio.express.activity.allservice.data.Income;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's service account: one row per income head with its amount; bold rows are totals.
 * Tapping another row opens SrvIncomeActivity (done by SrvIncomeAdapter).
 */
public class SRVAccountActivity extends AppCompatActivity {

    private final List<Income> incomeList = new ArrayList<>();
    private SrvIncomeAdapter incomeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_srv_account);

        Toolbar toolbar = findViewById(R.id.toolbar_srvAccount);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Service Account");

        RecyclerView recyclerView = findViewById(R.id.rv_srvAccount);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        incomeAdapter = new SrvIncomeAdapter(this, incomeList);
        recyclerView.setAdapter(incomeAdapter);

        loadAccount();
    }

    private void loadAccount() {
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
                .getAccountData(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<AccountData>() {
                    @Override
                    public void onResponse(Call<AccountData> call, Response<AccountData> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == 0) {
                                incomeList.addAll(response.body().getReport());
                                incomeAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(SRVAccountActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("SRV_ACCOUNT", "Error :" + response.code());
                            Toast.makeText(SRVAccountActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountData> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(SRVAccountActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
