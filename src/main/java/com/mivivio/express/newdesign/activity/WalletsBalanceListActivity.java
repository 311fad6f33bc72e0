/*
 * Shows the signed-in user's wallet balances in a vertical list. onCreate sets up the screen and
 * then starts one asynchronous request. The request's callback fills the shared incomes list, and
 * only after that does loadData attach an adapter over it. The server URL and the user id both
 * come from the session's stored user details.
 */
package com.mivivio.express.newdesign.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.newdesign.adapter.NewWalletBalanceAdapter;
import com.mivivio.express.newdesign.other.NewWalletBalance;
import com.mivivio.express.newdesign.other.NewWalletBalanceList;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletsBalanceListActivity extends AppCompatActivity {

    AppSessionManager appSessionManager;
    /**
     * The callback and the adapter share this list. addAll appends, so a second successful load
     * would add rows after the earlier ones instead of replacing them.
     */
    ArrayList<NewWalletBalanceList> incomes = new ArrayList<>();
    RecyclerView recyclerView;
    NewWalletBalanceAdapter srvIncomeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallets_balance_list);

        appSessionManager = new AppSessionManager(this);

        recyclerView = findViewById(R.id.rvAccountList);
        // Status bar colouring exists only from API 21, so older devices skip this block.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar myToolbar =  findViewById(R.id.toolbar_memberFormLoad);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        getSupportActionBar().setTitle("Wallets");

        getAccountData();
    }

    private void getAccountData() {

        // The service is built on each call from the base URL stored in the session under
        // "baseURL".
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

        // enqueue runs the request off the main thread. Retrofit on Android delivers onResponse
        // and onFailure back on the main thread, so the toasts and view work inside them need no
        // hand-off.
        mApiService.getWalletsData(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<NewWalletBalance>() {
            @Override
            public void onResponse(Call<NewWalletBalance> call, Response<NewWalletBalance> response) {
                if(response.isSuccessful()){
                    // A 2xx reply can still report failure. Error 0 means success, and any other
                    // value shows the server's errorReport text instead of a list.
                    if (response.body().getError()==0) {

                        incomes.addAll(response.body().getBalanceList());

                        loadData();

                    } else {
                        Toast.makeText(WalletsBalanceListActivity.this, ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // Non-2xx replies are only logged with their status code. The user sees no
                    // message and the list stays empty.
                    int statusCode  = response.code();
                    Log.e("rees_SERVICE", ""+statusCode);
                }
            }

            @Override
            public void onFailure(Call<NewWalletBalance> call, Throwable t) {
                // Network or parsing failures are logged and shown as a toast; the list stays empty.
                Log.e("res_SERVICE ", "" + t.getMessage(), t);
                Toast.makeText(WalletsBalanceListActivity.this, "Could not load wallets. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadData() {

        // This runs only after a successful load, and the adapter is given the already filled
        // incomes list.
        srvIncomeAdapter = new NewWalletBalanceAdapter(WalletsBalanceListActivity.this, incomes);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(srvIncomeAdapter);
        srvIncomeAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean onSupportNavigateUp(){
        // Returning true tells the framework the up tap was handled. Going back closes this screen
        // the same way the system back button does.
        onBackPressed();
        return true;
    }
}
