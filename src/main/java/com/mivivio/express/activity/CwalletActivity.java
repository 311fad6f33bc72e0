/*
 * Lets a logged-in user move C Wallet balance to another user picked on a search screen. On
 * creation it requests location and fetches the balance, transfer permission, minimum, charge and
 * OTP mode; these, the chosen receiverId and lat/lon are shared fields that the submit button
 * reads later. Submitting checks the password against the session copy and the amount against the
 * minimum. It then either sends the transfer at once, or first fetches an OTP, shows a 60-second
 * code popup and, after a match and a confirmation, sends it. Each server call needs connectivity
 * and shows a non-cancelable progress dialog until its callback runs.
 */
package com.mivivio.express.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.OTPMainModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.GpsTrackerAssist;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CwalletActivity extends AppCompatActivity {
    //UI
    EditText editTextAmount, editTextComments, passwordET;
    LinearLayout linearLayoutSubmitSec;
    TextView textViewBalance;
    TextView textViewSendTo;

    //Permission Request
    private static final int REQUEST_CHECK_SETTINGS = 100;
    //others class
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Both values come from the transfer-info response when permission is 1. They stay 0 until
     * then, so a minimum of 0 accepts any non-negative amount.
     */
    int transferMinimum=0,transferCharge=0;
    /**
     * The value 2 means the transfer info has not arrived yet. The server sets 0 to submit
     * directly or 1 to require an OTP, and any other value makes submit show a retry toast.
     */
    private int isOTPEnable = 2;
    /**
     * Holds the code from the last successful OTP request, and the popup compares typed input
     * against it.
     */
    private int tempOTP = 0;

    //received Data
    private String getAmount,getComments,fundAlert,nidCheck="1";
    private Double wtdAmount;
    /**
     * These stay 0.0 unless the GPS helper can read a position, so the transfer may report
     * "0.0,0.0".
     */
    double lat=0.00,lon=0.00;
    /**
     * Set only by the search-screen result and cleared after a successful transfer, which forces a
     * new pick before the next one.
     */
    String receiverId;
    int submitStatus=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cwallet);

        // Status bar colouring needs API 21 or later, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.md_blue_200));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_training);
        setSupportActionBar(myToolbar);

        getSupportActionBar().setTitle("C Wallet");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        textViewBalance = findViewById(R.id.tv_FundTransferOption_Balance);
        linearLayoutSubmitSec = findViewById(R.id.lnr_FundTransferOption_SubmitSection);
        editTextAmount = findViewById(R.id.et_FundTransferOption_Amount);
        editTextComments = findViewById(R.id.et_FundTransferOption_Comments);
        passwordET = findViewById(R.id.et_FundTransferOption_pass);
        textViewSendTo = findViewById(R.id.tv_FundTransferOption_SendTo);


        //Permission Request
        getLocation();
        // Runs right after the location request, so both start together on creation; submit stays
        // hidden or limited until this response arrives.
        loadInitialInfo();

        // Request code 420 ties the search screen's result back to onActivityResult.
        findViewById(R.id.tv_FundTransferOption_SendTo).setOnClickListener(view -> {

            Intent intent = new Intent(CwalletActivity.this, SearchUserActivity.class);
            startActivityForResult(intent, 420);

        });

        // submitStatus is reset on each press.
        findViewById(R.id.btn_FundTransferOption_Submit).setOnClickListener(view -> {
            submitStatus=0;

            getAmount = editTextAmount.getText().toString().trim();
            getComments = editTextComments.getText().toString().trim();
            String password = passwordET.getText().toString().trim();

            // The password is checked only against the copy held in the session, with no server
            // round trip; a mismatch stops the submit here.
            if (!password.equals(appSessionManager.getUserDetails().get("UserPass"))) {
                passwordET.setError("Wrong Password!");
                return;
            }

            // An empty amount does nothing at all. A non-empty one is parsed as a whole number, so
            // "50" passes but "50.5" does not.
            if (getAmount.length() > 0) {
                int tempAmount = Integer.valueOf(getAmount);
                // The same minimum-transfer error appears when no receiver has been picked. For
                // example, with a minimum of 100 and an amount of 50, the error shows; with 150
                // and a receiver chosen, the OTP mode decides the next step.
                if (tempAmount < transferMinimum || receiverId == null || receiverId.length() <= 0) {
                    editTextAmount.setError("Minimum transfer " + transferMinimum);
                    editTextAmount.requestFocus();
                } else {

                    // Mode 0 sends the transfer directly, while mode 1 goes through transmitOTP
                    // and popupOTPUI before submitAmount.
                    if (isOTPEnable == 0) {
                        submitAmount(getAmount, getComments);
                    } else if (isOTPEnable == 1) {
                        transmitOTP(getAmount, getComments);
                    } else {
                        Toast.makeText(CwalletActivity.this, "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to request 420 is used; if the search is cancelled, the previous
        // receiver stays selected.
        if (requestCode == 420) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                // The search screen returns the receiver id, which is sent to the server, and a
                // display name, which is shown and reused in the confirmation text.
                receiverId = data.getStringExtra("id");
                textViewSendTo.setText(data.getStringExtra("name"));
            }
        }
    }

    /**
     * Fetches the transfer settings for the session's user id from the session's base URL. Every
     * later submit depends on the fields this callback sets.
     */
    private void loadInitialInfo() {

        if (checkInternetConnection.isInternetAvailable(CwalletActivity.this)) {
            MaterialDialog dialog = new MaterialDialog.Builder(CwalletActivity.this).title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).show();
            final APIService mApiService = ApiUtils.getApiService((appSessionManager.getUserDetails().get("baseURL")));
            mApiService.getCwalletTransferInfo((appSessionManager.getUserDetails().get("userid"))).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (response.isSuccessful()) {
                        int errCount = response.body().get("error").getAsInt();

                        // An error value of 0 means success; any other value shows the server's
                        // error_report text instead.
                        if (errCount==0) {
                            isOTPEnable = response.body().get("otp").getAsInt();

                            textViewBalance.setText("Balance: " + response.body().get("balance").getAsString());
                            int transPermission = response.body().get("permission").getAsInt();

                            // Permission 0 hides the submit section. Permission 1 shows it and
                            // loads the minimum and charge. Other values leave the visibility and
                            // limits unchanged.
                            if (transPermission == 0) {
                                linearLayoutSubmitSec.setVisibility(View.GONE);
                            } else if (transPermission == 1) {
                                linearLayoutSubmitSec.setVisibility(View.VISIBLE);
                                transferMinimum = response.body().get("minimum").getAsInt();
                                transferCharge = response.body().get("charge").getAsInt();
                            }

                        } else {
                            Toast.makeText(CwalletActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("FUND_TRANSFER", "Error :" + response.code());
                        Toast.makeText(CwalletActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // The progress dialog is closed after every kind of response here, and in
                    // onFailure, so the screen is never left blocked.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("FUND_TRANSFER", "onFailure: " + t.getMessage());

                    Toast.makeText(CwalletActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(CwalletActivity.this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the current position once into lat and lon for the transfer's geo value.
     */
    private void getLocation() {

        try {
            // The permission prompt is asynchronous, so the lookup below still runs at once
            // without the grant; onRequestPermissionsResult calls this method again once
            // permission is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }


        GpsTrackerAssist gpsTracker = new GpsTrackerAssist(CwalletActivity.this);
        if (gpsTracker.canGetLocation()) {
            double latitude = gpsTracker.getLatitude();
            double longitude = gpsTracker.getLongitude();
            lat = latitude;
            lon = longitude;
        } else {
            // If no location can be read, the helper's settings prompt is shown and lat and lon
            // keep their previous values.
            gpsTracker.showSettingsAlert();
        }

    }

    /**
     * Asks the server for an OTP for the user. On success it stores the code and opens the popup,
     * which must run after tempOTP is set.
     */
    private void transmitOTP(String tAmount, String tComments) {

        if (checkInternetConnection.isInternetAvailable(CwalletActivity.this)) {
            MaterialDialog dialog = new MaterialDialog.Builder(CwalletActivity.this).title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).show();

            final APIService mApiService = ApiUtils.getApiService((appSessionManager.getUserDetails().get("baseURL")));
            // The second argument, "1", is passed to the server unchanged.
            mApiService.getOTPCode((appSessionManager.getUserDetails().get("userid")),"1").enqueue(new Callback<OTPMainModel>() {
                @Override
                public void onResponse(Call<OTPMainModel> call, Response<OTPMainModel> response) {


                    if (response.isSuccessful()) {
                        if (response.body().getError() ==0){
                            // The expected code is kept only in memory, so a new request replaces
                            // the previous one.
                            tempOTP=response.body().getOTP();
                            Log.d("PPP", "OTP received //");
                            Toast.makeText(CwalletActivity.this, " " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            popupOTPUI(tAmount,tComments);
                        } else {
                            Toast.makeText(CwalletActivity.this, " " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("WON_TRANSFER_OTP", "Error :" + response.code());
                        Toast.makeText(CwalletActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<OTPMainModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("WON_TRANSFER_OTP", "onFailure: " + t.getMessage());

                    Toast.makeText(CwalletActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(CwalletActivity.this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows a non-cancelable code-entry dialog with a 60-second countdown. Only a matching code
     * stops the countdown and moves on to the transfer.
     */
    private void popupOTPUI(String tAmount, String tComments) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(CwalletActivity.this);
        final AlertDialog popupConfirmation = builder.create();
        View customView = getLayoutInflater().inflate(R.layout.popup_otp_confirm_layout, null);

        TextView textViewTimer = customView.findViewById(R.id.tv_popup_otp_timer);
        EditText editTextCode = customView.findViewById(R.id.et_popup_otp_code);
        TextView textViewConfirmBtn = customView.findViewById(R.id.txt_popup_OTP_Confirm);

        // The timer runs for 60000 ms and ticks every 1000 ms.
        CountDownTimer otpTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, using integer division; for example, 59000 ms shows "59
                // Sec".
                textViewTimer.setText(millisUntilFinished / 1000 + " Sec");
            }

            @Override
            public void onFinish() {
                // When time runs out, the whole activity closes along with the popup, so the user
                // must reopen the screen and request a new code.
                finish();
                popupConfirmation.dismiss();
            }
        }.start();

        textViewConfirmBtn.setOnClickListener(view -> {
            int currentOTP;
            // Input that is not a number, including an empty field, is treated as a wrong code.
            try {
                currentOTP = Integer.parseInt(editTextCode.getText().toString().trim());
            } catch (NumberFormatException e) {
                editTextCode.setError("OTP not matched!");
                return;
            }
            // The timer is cancelled first so that its onFinish cannot close the activity after a
            // correct code.
            if (currentOTP == tempOTP) {
                otpTimer.cancel();
                popupConfirmation.dismiss();
                // The submission reads the getAmount and getComments fields, set by the same
                // submit press, not the tAmount and tComments parameters. Cancel on the
                // confirmation dialog drops the transfer without sending it.
                if (nidCheck.equals("1")){
                    fundAlert = "Transfer " + getAmount + " to " + textViewSendTo.getText() + "?";
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CwalletActivity.this);
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder
                            .setMessage(fundAlert)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    submitAmount(getAmount, getComments);
                                }
                            });
                    alertDialogBuilder
                            .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
                    alertDialogBuilder.create().show();
                }else {
                    submitAmount(getAmount, getComments);
                }

            } else {
                editTextCode.setError("OTP not matched!");
            }
        });


        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(customView);
        popupConfirmation.show();


    }

    /**
     * Sends the transfer using the session's stored user name and password, the picked receiverId,
     * the amount, the charge from the transfer info and the "lat,lon" geo string.
     */
    private void submitAmount(String amount, String comments) {
        if (checkInternetConnection.isInternetAvailable(CwalletActivity.this)) {
            MaterialDialog dialog = new MaterialDialog.Builder(CwalletActivity.this).title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).show();

            // Doubles concatenate in Java's default form; for example, 23.8 and 90.4 give
            // "23.8,90.4", and an unread position gives "0.0,0.0".
            String geo = lat + "," + lon;
            final APIService mApiService = ApiUtils.getApiService((appSessionManager.getUserDetails().get("baseURL")));
            mApiService.submitCwalletTransfer((appSessionManager.getUserDetails().get("UserName")), (appSessionManager.getUserDetails().get("UserPass")), receiverId, ("" + amount), (transferCharge + ""), (geo + "")).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (response.isSuccessful()) {

                        int errCount = response.body().get("error").getAsInt();

                        // The server's error_report text is shown on both success and failure, so
                        // it also carries the success message.
                        if (errCount == 0) {

                            Toast.makeText(CwalletActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                            // Clearing the form and receiverId after a success means the next
                            // transfer needs a new receiver pick, so the same entry cannot be
                            // resubmitted unchanged.
                            editTextAmount.setText("");
                            textViewSendTo.setText("");
                            receiverId = null;
                            editTextComments.setText("");

                        } else {
                            response.body().get("error_report").getAsString();
                            Toast.makeText(CwalletActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("SUBMIT_FUND", "Error :" + response.code());
                        Toast.makeText(CwalletActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("SUBMIT_FUND", "onFailure: " + t.getMessage());

                    Toast.makeText(CwalletActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(CwalletActivity.this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 101 matches the one used in getLocation; if the user grants access, the
        // position is read again.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave exactly like the back button.
        onBackPressed();
        return true;
    }

}
