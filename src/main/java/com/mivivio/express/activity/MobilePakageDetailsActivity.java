/*
 * Shows the internet packages for one mobile operator in a two-column grid. onCreate styles the
 * status bar and toolbar, reads the operator id from the launching intent, and then starts
 * loadInternetPakage. That method requests the list from the server while a blocking progress
 * dialog is shown. The Retrofit callback either fills the grid adapter or shows the server's error
 * text, and it dismisses the dialog when it finishes.
 */
package com.mivivio.express.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.InternetBalanceAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.InternetPakageListModel;
import com.mivivio.express.model.InternetPakageModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobilePakageDetailsActivity extends AppCompatActivity {


    RecyclerView recyclerVieww;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Set once in onCreate from the "operatorId" extra and sent with the package request.
     */
    private String operator;
    InternetBalanceAdapter balanceAdapter;
    /**
     * Starts empty and is replaced by the server's report list when a request succeeds.
     */
    List<InternetPakageListModel> internetPakageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_pakage_details);
        // setStatusBarColor exists only from API 21, hence the guard; the window also needs the
        // system bar backgrounds flag to draw that colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        }
        Toolbar myToolbar = findViewById(R.id.packageToolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("Choose your package");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }


        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        operator = getIntent().getStringExtra("operatorId");

        recyclerVieww = findViewById(R.id.recycler_view_list);
        recyclerVieww.setHasFixedSize(true);
        // Lays the packages out two per row.
        recyclerVieww.setLayoutManager(new GridLayoutManager(this, 2));

        internetPakageList = new ArrayList<>();

        // Called last, so operator and the list are already set when the request reads them.
        loadInternetPakage();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void loadInternetPakage() {

        // The dialog is not cancelable, so the user cannot get past it until one of the callbacks
        // dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The base URL and user id both come from the stored session's user details map.
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        Call<InternetPakageModel> call = mApiService.getInternetPakage(appSessionManager.getUserDetails().get("userid"), operator);


        call.enqueue(new Callback<InternetPakageModel>() {
            @Override
            public void onResponse(Call<InternetPakageModel> call, Response<InternetPakageModel> response) {

                // Only HTTP 2xx responses reach the body; any other status code is just logged.
                if (response.isSuccessful()) {

                    // An error value of 0 in the body means success; any other value shows the
                    // body's error report instead.
                    if (response.body().getError() == 0) {

                        internetPakageList = response.body().getReport();
                        // A new adapter is built for each successful response instead of updating
                        // the old one.
                        balanceAdapter = new InternetBalanceAdapter(MobilePakageDetailsActivity.this, internetPakageList);
                        recyclerVieww.setAdapter(balanceAdapter);

                    } else {

                        // Prefixing with "" turns a null error report into the text "null" rather
                        // than failing.
                        Toast.makeText(MobilePakageDetailsActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }

                } else {

                    int statusCode = response.code();
                    Log.e("rees_SERVICE", "" + statusCode);
                }

                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<InternetPakageModel> call, Throwable t) {
                // The dialog is dismissed first, so a network failure also releases the blocked
                // screen.
                dialog.dismiss();

                Toast.makeText(MobilePakageDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.e("res_SERVICE ", "" + t.getMessage());

            }
        });
    }
}
