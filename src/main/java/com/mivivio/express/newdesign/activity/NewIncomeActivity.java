package com.mivivio.express.newdesign.activity;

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
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.newdesign.adapter.NewAccountAdapter;
import com.mivivio.express.newdesign.other.AccountModel;
import com.mivivio.express.newdesign.other.AccountModelList;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The General Ledger tile: the member's account summary, one row per ledger head. Tapping a head
 * opens its entries (done by NewAccountAdapter).
 */
public class NewIncomeActivity extends AppCompatActivity {

    private final List<AccountModelList> accountList = new ArrayList<>();
    private NewAccountAdapter accountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_income);

        Toolbar toolbar = findViewById(R.id.toolbar_newIncome);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("General Ledger");

        RecyclerView recyclerView = findViewById(R.id.rv_newIncome);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        accountAdapter = new NewAccountAdapter(accountList, this);
        recyclerView.setAdapter(accountAdapter);

        loadSummary();
    }

    private void loadSummary() {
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
                .getAccIncome(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<AccountModel>() {
                    @Override
                    public void onResponse(Call<AccountModel> call, Response<AccountModel> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == 0) {
                                accountList.addAll(response.body().getReport());
                                accountAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(NewIncomeActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("GENERAL_LEDGER", "Error :" + response.code());
                            Toast.makeText(NewIncomeActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountModel> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(NewIncomeActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
