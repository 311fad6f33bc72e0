/*
 * Screen that fetches the user's payment methods from the server, lists them, then opens
 * MemberReportLoadActivity for the one tapped. onCreate sets up the status bar and toolbar, then,
 * only when a connection is available, shows a blocking progress dialog and requests the methods
 * through Retrofit using the base URL and user id from the session. On success the results are
 * copied into a new adapter that calls back into getMethodId; each outcome of the request
 * dismisses the dialog.
 */
package com.mivivio.express.activity.WithdrwMethodCall;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.MemberReportLoadActivity;
import com.mivivio.express.activity.WithdrwMethodCall.ModelClass.MethodSelectData;
import com.mivivio.express.activity.WithdrwMethodCall.ModelClass.PaymentDetails;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrwAcceptMethodCall extends AppCompatActivity implements OnclickGetId {

    AppSessionManager appSessionManager;
    RecyclerView recyclerView;
    /**
     * Filled only inside the success callback; stays null if the request fails or no connection is
     * available.
     */
    List<PaymentDetails>paymentDetails;
    VendorAdapter vendorAdapter;
    CheckInternetConnection checkInternetConnection;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrw_accept_method_call);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        // Status bar colouring needs API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.md_blue_200));
        }
        Toolbar myToolbar = findViewById(R.id.toolbar_weather);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("Select For Agent Accept List");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        recyclerView = findViewById(R.id.select_recycler);

        if (checkInternetConnection.isInternetAvailable(this)) {
            // Not cancelable, so the user cannot dismiss it before one of the callbacks does.
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Both the base URL and the user id come from the stored session, so this request
            // relies on them having been saved there earlier.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

            mApiService.getbtnPaymentMethod(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<MethodSelectData>() {
                @Override
                public void onResponse(Call<MethodSelectData> call, Response<MethodSelectData> response) {
                    if (response.isSuccessful()) {
                        // A fresh list holds the payments, so the adapter's data is separate from
                        // the response object.
                        paymentDetails =new ArrayList<>();
                        paymentDetails.addAll(response.body().getPayments());

                        // The method reference makes this activity the adapter's callback; the
                        // application context passed here is what VendorAdapter uses for Glide.
                        vendorAdapter = new VendorAdapter(getApplicationContext(),paymentDetails, WithdrwAcceptMethodCall.this::getMethodId);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recyclerView.setAdapter(vendorAdapter);
                        vendorAdapter.notifyDataSetChanged();

                    }
                    else {
                        Toast.makeText(getApplicationContext(),"no data",Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after both branches so an unsuccessful response also releases the
                    // screen.
                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<MethodSelectData> call, Throwable t) {
                    Toast.makeText(getApplicationContext(),"no data"+t,Toast.LENGTH_SHORT).show();
                    dialog.dismiss();

                }
            });
        }
        else {

            // Without a connection no request is made and the list stays empty.
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void getMethodId(String method_id,String method_name) {
        Intent goMemberReportLoadActivity = new Intent(this, MemberReportLoadActivity.class);
        goMemberReportLoadActivity.putExtra("FRGID", "33");
        // select_id is the tapped entry's id, and method_name carries the "old" or "new" tag sent
        // by VendorAdapter, not a payment method name.
        goMemberReportLoadActivity.putExtra("select_id", method_id);
        goMemberReportLoadActivity.putExtra("method_name", method_name);
        startActivity(goMemberReportLoadActivity);
    }
    // back press navigation bar
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
