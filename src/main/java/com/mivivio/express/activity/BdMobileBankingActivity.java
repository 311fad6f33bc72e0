/*
 * Collects a mobile-banking transfer (receiver name, account number, amount, password and
 * provider) for a country passed in the intent. On start, loadTopupInfo fetches the wallet
 * balance, the minimum and maximum amounts and a permission flag into fields. bdMobileBankSend
 * checks input against those fields and the spinner's operator, then asks the server for a rate
 * and commission. A confirmation popup shows the computed deduction, and confirming calls
 * submitTopup, which posts the transfer and on success moves to MobileBankingActivity. Until the
 * info call returns, the limits are 0 and the balance is null, so every send is rejected.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.PaymentMethodAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.PaymentMethod;
import com.mivivio.express.model.TopupRateModel;
import com.mivivio.express.model.TopupUserInfo;
import com.mivivio.express.store.AppSessionManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BdMobileBankingActivity extends AppCompatActivity {

    /**
     * Input fields, bound in findViewDeclare and read when sending.
     */
    EditText receiverName, accountNumber, amountEt, passwordBd;
    /**
     * maxAmount, minAmount and permission are set by loadTopupInfo; they stay at the int default 0
     * until it succeeds.
     */
    private int maxAmount;
    private int minAmount;
    private int permission;
    /**
     * A boxed Double, so null means the balance is still unknown; validation treats null as not
     * enough balance.
     */
    private Double totalAmount;
    /**
     * Sent with both the rate request and the submit request.
     */
    private String countryCode;
    private TextView totalBalance;
    private String country;
    AppSessionManager appSessionManager;

    Button qButtonSend;
    CheckInternetConnection checkInternetConnection;


    PaymentMethodAdapter paymentMethodAdapter;
    ArrayList<PaymentMethod> paymentMethods;
    /**
     * Defaults to "6", the bKash entry's code, and is replaced whenever a spinner row is chosen;
     * the placeholder row sets it to "".
     */
    private String operator = "6";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_mobile_banking);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();


        // Both extras are read directly; country only labels the toolbar, and countryCode goes to
        // the API.
        country = getIntent().getStringExtra("country");
        countryCode = getIntent().getStringExtra("countryCode");


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle(country +" Mobile Banking");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The order matters: views are bound first, then the list is built, because customSpinner
        // needs both the spinner view and the list.
        findViewDeclare();
        initList();
        customSpinner();
        //Load topup user info
        loadTopupInfo();
    }

    private void findViewDeclare() {


        receiverName = findViewById(R.id.receiver_name_another);
        accountNumber = findViewById(R.id.account_name_another);
        amountEt = findViewById(R.id.amount_another);
        qButtonSend= findViewById(R.id.send_another);
        spinner = findViewById(R.id.payment_method_spinner);
        totalBalance = findViewById(R.id.totalBalanceBd);
        passwordBd = findViewById(R.id.passwordBd);


    }

    /**
     * Row 0 is a placeholder with an empty operator, and the send check rejects position 0. Each
     * other row carries the provider code sent as operator, so a new row must keep the placeholder
     * first.
     */
    private void initList() {
        paymentMethods = new ArrayList<>();
        paymentMethods.add(new PaymentMethod("Select Method", R.drawable.ic_bank, ""));
        paymentMethods.add(new PaymentMethod("bKash", R.drawable.bkash, "6"));
        paymentMethods.add(new PaymentMethod("Rocket", R.drawable.rocket, "7"));
        paymentMethods.add(new PaymentMethod("Nogod", R.drawable.nogod, "8"));
        paymentMethods.add(new PaymentMethod("Ucash", R.drawable.ucash, "83"));
        paymentMethods.add(new PaymentMethod("SureCash", R.drawable.ic_surecash, "79"));

    }

    /**
     * Declared here but assigned in findViewDeclare before customSpinner uses it.
     */
    Spinner spinner;

    /**
     * Connects the list to the spinner through PaymentMethodAdapter; each selection copies that
     * row's operator code into the operator field.
     */
    private void customSpinner() {
        paymentMethodAdapter = new PaymentMethodAdapter(this, paymentMethods);
        spinner.setAdapter(paymentMethodAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PaymentMethod clickedItem = (PaymentMethod) parent.getItemAtPosition(position);
                operator = clickedItem.getOperator();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fetches the user's transfer limits and balance under a blocking dialog. The dialog is
     * dismissed on every response and on failure.
     */
    private void loadTopupInfo() {
        final MaterialDialog dialog = new MaterialDialog.Builder(BdMobileBankingActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        Log.d("useraid", appSessionManager.getUserDetails().get("userid"));
        mApiService.getTopupInfo2(appSessionManager.getUserDetails().get("userid"), "3").enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {

                if (response.isSuccessful()) {
                    // error 0 means the body carries valid values; any other value shows
                    // errorReport and leaves the limits at their defaults.
                    if (response.body().getError() == 0) {
                        // The balance is stored only when non-null, so totalAmount can stay null
                        // even though the label below still prints the value.
                        if (response.body().getWallet() != null) totalAmount = response.body().getWallet();
                        totalBalance.setText("(Your current balance: " + response.body().getWallet() + ")");
                        maxAmount = response.body().getMaximum();
                        minAmount = response.body().getMinimum();
                        permission = response.body().getPermission();
                    } else {
                        Toast.makeText(BdMobileBankingActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    int statusCode = response.code();
                    Log.e("FCM_SERVICE", statusCode + ". token send fail");
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(BdMobileBankingActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();
                Log.e("FCM_SERVICE ", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Takes a View, the shape of a layout onClick handler. Checks run in a fixed order: empty
     * amount, empty password, above max, below min, balance, then the placeholder method. For
     * example, with min 50, max 10000 and balance 300.0, an amount of 500 passes the limits and
     * fails on balance. Text that is not an int, such as "99999999999", shows the max-amount error
     * and returns early.
     */
    public void bdMobileBankSend(View view){
        int amount = 0;
        if (!TextUtils.isEmpty(amountEt.getText().toString())) {
            try {
                amount = Integer.parseInt(amountEt.getText().toString());
            } catch (NumberFormatException e) {
                amountEt.setError("Max amount " + maxAmount);
                return;
            }
        }
        String password = passwordBd.getText().toString();

        if (TextUtils.isEmpty(amountEt.getText().toString())) {
            amountEt.setError("Enter your amount!");
        } else if (TextUtils.isEmpty(password)) {
            passwordBd.setError("Enter your password!");
        } else if (amount > maxAmount) {
            amountEt.setError("Max amount "+maxAmount);
        } else if (amount < minAmount) {
            amountEt.setError("Min amount "+minAmount);
        } else if (totalAmount == null || amount > totalAmount) {
            Toast.makeText(this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
        } else  if (spinner.getSelectedItemPosition() == 0) {
            Toast.makeText(BdMobileBankingActivity.this, "Select a method!", Toast.LENGTH_SHORT).show();
        } else {
            // The account number is passed as the number for the rate popup and for the later
            // submit.
            getTopupRate(amount, accountNumber.getText().toString(), password);
        }

    }

    // Get top up rate
    private void getTopupRate(final int amount, final String number, final String password) {
        // Runs only when the connection check passes; otherwise it returns without any message.
        if (checkInternetConnection.isInternetAvailable(this)) {

            final MaterialDialog dialog = new MaterialDialog.Builder(BdMobileBankingActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getLoadRate(appSessionManager.getUserDetails().get("userid"), countryCode, operator, String.valueOf(amount)).enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                    if (response.isSuccessful()) {

                        // An error value of 0 means the rate and commission in the body can be
                        // used.
                        int errCount = response.body().getError();

                        if (errCount == 0) {

                            double commission = response.body().getCommission();
                            double rate = Double.parseDouble(response.body().getRate());

                            // Divides the amount by the rate and adds the commission. For example,
                            // amount 1000, rate "100" and commission 2.5 give 1000 / 100 + 2.5 =
                            // 12.5; because rate is a double, the division is not integer
                            // division.
                            float finalAmount = (float) (amount / rate + commission);
                            DecimalFormat formater = new DecimalFormat("#.##");

                            // The popup receives both the computed deduction and the original
                            // amount; only the original amount is submitted.
                            popupForTopup(finalAmount, commission, number, password, amount);

                        } else
                            Toast.makeText(BdMobileBankingActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();

                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(BdMobileBankingActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // The dialog closes after every HTTP response, whether the call succeeded or
                    // not.
                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("flaxiload", "onFailure: " + t.getMessage());
                    Toast.makeText(BdMobileBankingActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });



        }
    }

    /**
     * Shows the deduction and the charge in a custom layout. Confirm calls submitTopup with the
     * entered amount as a string and closes the popup; Cancel only closes it.
     */
    private void popupForTopup(final double finalAmount, final double commission, final String number, final String password, final int amount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is created first and gets its view before show(), so the buttons' listeners
        // can refer to popupTopup.
        final AlertDialog popupTopup = builder.create();
        View customView = getLayoutInflater().inflate(R.layout.popup_layout_topup, null);
        TextView rateTxt = customView.findViewById(R.id.rateTxt);
        Button cancelTopup = customView.findViewById(R.id.cancelTopup);
        Button cofirmTopup = customView.findViewById(R.id.cofirmTopup);

        rateTxt.setText(finalAmount + " ৳ will deduct from your account with " + commission + " ৳ charge!");
        cofirmTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                submitTopup(number, password, String.valueOf(amount));
                popupTopup.dismiss();
            }
        });
        cancelTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupTopup.dismiss();
            }
        });
        popupTopup.setCancelable(true);
        popupTopup.setView(customView);
        popupTopup.show();

        // Set after show(); the transparent window background lets the custom layout's own
        // background and shape show.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Posts the transfer only when the connection check passes and the stored permission is 0; any
     * other permission value shows a refusal. The account number is sent twice, once as number and
     * once read again from the field.
     */
    private void submitTopup(String number, String password, String amount) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            if (permission == 0) {
                final MaterialDialog dialog = new MaterialDialog.Builder(BdMobileBankingActivity.this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();
                APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
                mApiService.submitBankingOtherCountry(appSessionManager.getUserDetails().get("userid"), receiverName.getText().toString(), "", "", password, number, amount,
                        "", operator, accountNumber.getText().toString(), countryCode).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {

                            // The reply is read as raw JSON using the keys "error" and
                            // "error_report"; error 0 means success.
                            int errCount = response.body().get("error").getAsInt();

                            if (errCount == 0) {

                                Toast.makeText(BdMobileBankingActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                // On success it opens MobileBankingActivity and finishes, so Back
                                // does not return to this form.
                                startActivity(new Intent(BdMobileBankingActivity.this, MobileBankingActivity.class));
                                finish();

                            } else
                                Toast.makeText(BdMobileBankingActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                        } else {
                            Log.e("WON_TRANSFER", "Error :" + response.code());
                            Toast.makeText(BdMobileBankingActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialog.dismiss();
                        Log.d("flaxiload", "onFailure: " + t.getMessage());
                        Toast.makeText(BdMobileBankingActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(BdMobileBankingActivity.this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Up navigation behaves like Back and reports the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
