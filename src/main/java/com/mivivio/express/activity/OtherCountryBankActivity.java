/*
 * Sends money to a bank account in another country, whose name and code arrive through the intent.
 * On start the screen loads the wallet balance, the minimum and maximum amount and a permission
 * flag from the server. The Send button checks the typed amount and password against these values,
 * then asks the server for the rate and commission of that amount. A confirmation dialog shows the
 * amount to be deducted. Confirming submits the transfer with the receiver and bank fields, after
 * which the screen opens MobileBankingActivity and closes. Each network step shows a
 * non-cancelable progress dialog that its response and failure callbacks dismiss.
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
import android.widget.Button;
import android.widget.EditText;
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
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.TopupRateModel;
import com.mivivio.express.model.TopupUserInfo;
import com.mivivio.express.store.AppSessionManager;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherCountryBankActivity extends AppCompatActivity {
    EditText receiverName, mobileNumber, bankName, branchName, accountNumber, amountEt, passwordOtherEt;
    Button buttonSend;
    private TextView totalBalance;
    /**
     * Wallet balance from loadTopupInfo. It stays null until the server returns one, and the Send
     * check treats null as not enough balance.
     */
    private Double totalAmount;
    /**
     * loadTopupInfo fills these three; until then each is 0. A permission of 0 lets submitTopup
     * send the transfer, and any other value blocks it.
     */
    private int permission, minAmount, maxAmount;
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    /**
     * Both come from the intent. country titles the toolbar, and countryCode is sent with the rate
     * and transfer requests.
     */
    private String country, countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_country_bank);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        country = getIntent().getStringExtra("country");
        countryCode = getIntent().getStringExtra("countryCode");
        // setStatusBarColor takes effect only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set; both
        // are available from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.bankingToolbar);
        setSupportActionBar(myToolbar);

        getSupportActionBar().setTitle(country + " Mobile Banking");
        if (getSupportActionBar() != null) {
            // Shows the up arrow, which onSupportNavigateUp turns into a back press.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        findViewDeclaring();
        // Starts the balance and limits request. The Send checks use its results once it
        // completes.
        loadTopupInfo();
    }

    private void findViewDeclaring() {
        receiverName = findViewById(R.id.receiver_name);
        mobileNumber = findViewById(R.id.mobile_number);
        bankName = findViewById(R.id.bank_name);
        branchName = findViewById(R.id.branch_name);
        accountNumber = findViewById(R.id.account_name);
        amountEt = findViewById(R.id.amount);
        buttonSend = findViewById(R.id.send);
        totalBalance = findViewById(R.id.totalBalance);
        passwordOtherEt = findViewById(R.id.passwordOther);

        // The amount stays 0 when the box is empty, and a value that is not a whole number stops
        // here with a field error. The checks then run in this order: empty amount, empty
        // password, above maximum, below minimum, missing or short balance. With minimum 100,
        // maximum 5000 and balance 2000, an amount of 50 gives "Min amount 100", 3000 gives the
        // balance toast, and 1500 goes on to the rate request. Before the limits load the maximum
        // is 0, so any positive amount fails the maximum check.
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int amount = 0;
                if (!TextUtils.isEmpty(amountEt.getText().toString())) {
                    try {
                        amount = Integer.parseInt(amountEt.getText().toString());
                    } catch (NumberFormatException e) {
                        amountEt.setError("Enter a valid amount!");
                        return;
                    }
                }
                String currentPassword = passwordOtherEt.getText().toString();

                if (TextUtils.isEmpty(amountEt.getText().toString())) {
                    amountEt.setError("Enter your amount!");
                } else if (TextUtils.isEmpty(currentPassword)) {
                    passwordOtherEt.setError("Enter your password!");
                } else if (amount > maxAmount) {
                    amountEt.setError("Max amount " + maxAmount);
                } else if (amount < minAmount) {
                    amountEt.setError("Min amount " + minAmount);
                } else if (totalAmount == null || amount > totalAmount) {
                    Toast.makeText(OtherCountryBankActivity.this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
                } else {
                    // The mobile number and password are captured now. The receiver, bank, branch
                    // and account are read only when the transfer is confirmed.
                    getTopupRate(amount, mobileNumber.getText().toString(), currentPassword);
                }
            }
        });
    }

    private void loadTopupInfo() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // Builds the API client for the base URL stored in the session. Every request on this
        // screen identifies the user by the session's user id.
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        Log.d("useraid", appSessionManager.getUserDetails().get("userid"));
        mApiService.getTopupInfo2(appSessionManager.getUserDetails().get("userid"), "3").enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                if (response.isSuccessful()) {

                    // An error field of 0 means success. Any other value shows the server's error
                    // report and leaves the balance and limits as they were.
                    if (response.body().getError() == 0) {
                        // A missing wallet leaves totalAmount unchanged, while the label below
                        // still prints the raw value.
                        if (response.body().getWallet() != null) {
                            totalAmount = response.body().getWallet();
                        }
                        totalBalance.setText("(Your current balance: " + response.body().getWallet() + ")");

                        maxAmount = response.body().getMaximum();
                        minAmount = response.body().getMinimum();
                        permission = response.body().getPermission();
                    } else {
                        Toast.makeText(OtherCountryBankActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A reply outside the 2xx range is only logged, and no message is shown to the
                    // user.
                    int statusCode = response.code();
                    Log.e("FCM_SERVICE", statusCode + ". token send fail");
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(OtherCountryBankActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();
                Log.e("FCM_SERVICE ", String.valueOf(t.getMessage()));
            }
        });
    }

    private void getTopupRate(int amount, String number, String password) {
        // Without a connection nothing is shown and no request is made.
        if (checkInternetConnection.isInternetAvailable(this)) {
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The third argument is sent empty, and the amount is sent as text.
            mApiService.getLoadRate(appSessionManager.getUserDetails().get("userid"), countryCode,
                    "", String.valueOf(amount)).enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                    if (response.isSuccessful()) {
                        int errCount = response.body().getError();
                        if (errCount == 0) {
                            double commission = response.body().getCommission();
                            // The rate arrives as a string and is parsed here.
                            double rate = Double.parseDouble(response.body().getRate());
                            // The amount is divided by the rate as a double, then the commission
                            // is added: 1000 at rate 80 with commission 5 gives 12.5 + 5 = 17.5.
                            float finalAmount = (float) (amount / rate + commission);
                            DecimalFormat df = new DecimalFormat("#.##");
                            popupForTopup(finalAmount, commission, number, password, amount);
                        } else {
                            Toast.makeText(OtherCountryBankActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(OtherCountryBankActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("flaxiload", "onFailure: " + t.getMessage());
                    Toast.makeText(OtherCountryBankActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * finalAmount and commission are only displayed. Confirming submits the original typed amount.
     */
    private void popupForTopup(double finalAmount, double commission, String number, String password, int amount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog popupTopup = builder.create();
        View customView = getLayoutInflater().inflate(R.layout.popup_layout_topup, null);
        TextView rateTxt = customView.findViewById(R.id.rateTxt);
        Button cancelTopup = customView.findViewById(R.id.cancelTopup);
        Button cofirmTopup = customView.findViewById(R.id.cofirmTopup);

        rateTxt.setText(finalAmount + " ৳ will deduct from your account with " + commission + " √ charge!");

        cofirmTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits before dismissing the popup; submitTopup shows its own progress dialog.
                submitTopup(number, password, String.valueOf(amount));
                popupTopup.dismiss();
            }
        });

        cancelTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupTopup.dismiss();
            }
        });

        popupTopup.setCancelable(true);
        popupTopup.setView(customView);
        popupTopup.show();
        // Clears the dialog window's default background so that only the custom layout's drawing
        // shows.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Runs only when there is a connection and loadTopupInfo set a permission of 0. A non-zero
     * permission shows a toast instead.
     */
    private void submitTopup(String number, String password, String amount) {

        if (checkInternetConnection.isInternetAvailable(this)) {
            if (permission == 0) {
                MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

                APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
                // Every argument is a string, so this order must match the parameter order of
                // submitTopup's service method; a swap would still compile. The receiver, bank,
                // branch and account values are read from the form at this point.
                mApiService.submitBankingOtherCountry(appSessionManager.getUserDetails().get("userid"),
                        receiverName.getText().toString(),
                        bankName.getText().toString(),
                        branchName.getText().toString(),
                        password,
                        number,
                        amount,
                        "",
                        "",
                        accountNumber.getText().toString(),
                        countryCode)
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (response.isSuccessful()) {
                                    // A JSON error field of 0 means success. In both cases
                                    // error_report holds the message that is shown.
                                    if (response.body().get("error").getAsInt() == 0) {

                                        Toast.makeText(OtherCountryBankActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                        // On success the user is sent to the mobile banking screen
                                        // and this screen is finished, so pressing back does not
                                        // return to the filled form.
                                        startActivity(new Intent(OtherCountryBankActivity.this, MobileBankingActivity.class));
                                        finish();
                                    } else {
                                        Toast.makeText(OtherCountryBankActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Log.e("WON_TRANSFER", "Error :" + response.code());
                                    Toast.makeText(OtherCountryBankActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                dialog.dismiss();
                                Log.d("flaxiload", "onFailure: " + t.getMessage());
                                Toast.makeText(OtherCountryBankActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Toast.makeText(this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Gives the toolbar up arrow the normal back behaviour.
        onBackPressed();
        return true;
    }
}
