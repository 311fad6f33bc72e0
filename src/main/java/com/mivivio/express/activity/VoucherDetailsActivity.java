/*
 * Shows one voucher fetched by its id from the "voucher" intent extra. onCreate looks up the
 * header views and the recycler view, then calls loadVoucherDetails. That method sends one
 * asynchronous request to a base URL stored in the session. Its callback fills the header, colours
 * the status label and lists the voucher's report rows. A blocking progress dialog covers the
 * screen until either callback closes it.
 */
package com.mivivio.express.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.VoucherDetailsAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.VoucherDetailsListModel;
import com.mivivio.express.model.VoucherDetailsModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherDetailsActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    private TextView companyName, companyAddress, companyPhone, userName, invoiceDate, invoiceNote,voucherStatus;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    List<VoucherDetailsListModel> voucherDetailsList = new ArrayList<>();
    private VoucherDetailsAdapter voucherDetailsAdapter;
    private String checkActivity, voucher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_details);

        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar =  findViewById(R.id.invoiceToolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("Voucher Details");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Sent as the voucher id in the request; a missing extra is passed on as null.
        voucher = getIntent().getStringExtra("voucher");
        checkActivity = getIntent().getStringExtra("checkActivity");

        recyclerView = findViewById(R.id.recycler_view_table_elements);

        companyName = findViewById(R.id.text_view_company_name);
        companyAddress = findViewById(R.id.text_view_address);
        companyPhone = findViewById(R.id.text_view_phone);

        userName = findViewById(R.id.text_view_name);
        invoiceDate = findViewById(R.id.text_view_date);
        invoiceNote = findViewById(R.id.text_view_notes);
        voucherStatus = findViewById(R.id.voucherStatus);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        loadVoucherDetails();

    }

    /**
     * Reads the base URL and user id from the session, then queues the request on Retrofit's
     * background thread. onResponse or onFailure runs later on the main thread, so nothing here
     * waits for the data.
     */
    private void loadVoucherDetails() {

        // Not cancelable, so the screen stays blocked until one of the two callbacks below
        // dismisses it.
        MaterialDialog prgDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();


        APIService mApiService = ApiUtils.getApiService( appSessionManager.getUserDetails().get("baseURL"));
        Log.d("useraid",appSessionManager.getUserDetails().get("userid"));
        mApiService.getVoucherDetails(appSessionManager.getUserDetails().get("userid"),voucher)
                .enqueue(new Callback<VoucherDetailsModel>() {
                    @Override
                    public void onResponse(Call<VoucherDetailsModel> call, Response<VoucherDetailsModel> response) {
                        // isSuccessful is true only for HTTP 2xx codes; other codes skip the body
                        // handling entirely.
                        if(response.isSuccessful())
                        {
                            // The body carries its own error flag, and 0 means the data is valid.
                            // Any other value shows the server's error report instead of the data.
                            if(response.body().getError() == 0)
                            {
                                // Status codes "0", "1" and "2" map to Pending, Clear and
                                // Delivered. Any other value leaves the label as the layout set
                                // it.
                                if (response.body().getStatus().equals("0")){
                                    voucherStatus.setBackgroundColor(Color.parseColor("#F0AD4E"));
                                    voucherStatus.setText("Pending");
                                }
                                else if (response.body().getStatus().equals("1")){
                                    voucherStatus.setBackgroundColor(Color.parseColor("#5CB85C"));
                                    voucherStatus.setText("Clear");
                                }
                                else if (response.body().getStatus().equals("2")){
                                    voucherStatus.setBackgroundColor(Color.parseColor("#0F73AC"));
                                    voucherStatus.setText("Delivered");
                                }

                                companyName.setText(response.body().getCompany());
                                companyAddress.setText(response.body().getAddress());
                                companyPhone.setText(response.body().getPhone());

                                userName.setText(response.body().getName());
                                invoiceDate.setText(response.body().getDates());
                                invoiceNote.setText(response.body().getNotes());

                                // Replaces the whole list with the server's rows. A new adapter is
                                // built each time, so a repeated load would not append to the old
                                // rows.
                                voucherDetailsList = response.body().getReport();

                                voucherDetailsAdapter=new  VoucherDetailsAdapter(voucherDetailsList,VoucherDetailsActivity.this);
                                // A grid with a span count of 1 lays the rows out as a single
                                // vertical column.
                                recyclerView.setLayoutManager(new GridLayoutManager(VoucherDetailsActivity.this,1));
                                recyclerView.setAdapter(voucherDetailsAdapter);

                            }
                            else
                            {
                                // Prefixing an empty string turns the report into text, so a null
                                // report shows as "null" rather than throwing.
                                Toast.makeText(VoucherDetailsActivity.this, ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            // Non-2xx responses are only logged, so the user sees the dialog close
                            // with no message.
                            int statusCode  = response.code();
                            // handle request errors depending on status code
                            Log.e("rees_SERVICE", "" + statusCode);
                        }

                        // Runs for every HTTP response, whether it succeeded or not, so the dialog
                        // is never left open after onResponse.
                        prgDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<VoucherDetailsModel> call, Throwable t) {
                        // Reached when no HTTP response arrives, for example on a network error or
                        // a body that cannot be parsed.
                        prgDialog.dismiss();
                        Toast.makeText(VoucherDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        Log.e("res_SERVICE ", "" + t.getMessage());
                    }
                });

    }

    /**
     * The toolbar's up arrow acts like the back button and returns to whichever screen opened this
     * one.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
