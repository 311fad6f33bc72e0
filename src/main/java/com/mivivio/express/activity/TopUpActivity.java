/*
 * Runs a phone recharge screen for the country passed in the starting intent. onCreate shows the
 * currency sign and dialling prefix, then loadTopupInfo fetches the user's balance, limit,
 * minimum, maximum and permission into fields. These fields stay 0 until that reply arrives.
 * Typing a number, or picking one from contacts, sets the operator code from its prefix, and the
 * prepaid, postpaid and skitto handlers set the type. topUpSubmit checks these values against the
 * fetched range and opens a confirmation popup. Its confirm button calls submitTopup, which sends
 * the request only while the fetched permission is 0.
 */
package com.mivivio.express.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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

public class TopUpActivity extends AppCompatActivity {

    private EditText mobileNumber, amountEt, passwordEt;
    private TextView mobileOperator, totalLimit, totalBalance, topupPrepaid, topupPostpaid, topupSkitto, currencySign, phoneCode;
    /**
     * operator holds a numeric code from "1" to "5", or "" when the prefix is unknown or too
     * short. That value is sent as-is to the rate and submit requests.
     */
    private String country, operator, countryCode;
    /**
     * Digits of the last number picked from contacts, cut to its last 11 digits.
     */
    private String cNumber;
    /**
     * type is 0 until one of prePaid, postPaid or skitto sets it to 1, 2 or 3, and topUpSubmit
     * refuses to continue while it is 0.
     */
    private int amount =0, type = 0;
    /**
     * Serves as the request code both for the contact picker activity and for the READ_CONTACTS
     * permission request.
     */
    private static final int PICK_CONTACT = 1;
    /**
     * maxAmount, minAmount and permission are filled by the loadTopupInfo reply. Until then all
     * three are 0, so any positive amount fails the maximum check.
     */
    private int maxAmount, minAmount, permission;

    String[] oper = { "Select Operator", "TeleTalk", "Grameenphone", "Banglalink", "Robi", "Airtel" };
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        // countryCode must be present, because setCurrencySign calls equals on it and a missing
        // extra would give null.
        country = getIntent().getStringExtra("country");
        countryCode = getIntent().getStringExtra("countryCode");

        // set Status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }


        // toolbar
        Toolbar myToolbar = findViewById(R.id.toolbar_TopUp);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle(country);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mobileNumber = findViewById(R.id.mobile_numberEt);
        mobileOperator = findViewById(R.id.mobile_operator);

        totalLimit = findViewById(R.id.totalLimit);
        totalBalance = findViewById(R.id.totalBalance);
        amountEt = findViewById(R.id.topup_amountEt);
        passwordEt = findViewById(R.id.topup_pin);
        topupPrepaid = findViewById(R.id.topupPrepaid);
        topupPostpaid = findViewById(R.id.topupPostpaid);
        topupSkitto = findViewById(R.id.topupSkitto);

        currencySign = findViewById(R.id.currencySign);
        phoneCode = findViewById(R.id.phoneCode);

        // This call must come after both TextViews are looked up. A code with no matching branch
        // leaves whatever text the layout gives them.
        setCurrencySign(countryCode);

        // The request is asynchronous. Its callback later writes the balance, limit, range and
        // permission while the screen is already usable.
        loadTopupInfo();

        // The operator is recomputed after every edit, so a number set by the contact picker is
        // classified the same way as one typed by hand.
        mobileNumber.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable mEdit) {
                String text = mEdit.toString();
                if (text.length() > 2) {
                    setOperatorName(text);
                } else {
                    // Below three characters only the code is cleared. The operator label keeps
                    // its last text.
                    operator = "";
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

    }

    /**
     * Maps a two-letter country code to a currency sign and dialling prefix, for example "BD"
     * gives "৳" and "+88". Matching is case sensitive, so "bd" matches nothing.
     */
    private void setCurrencySign(String countryCode) {
        if(countryCode.equals("MY")) {
            currencySign.setText("RM");
            phoneCode.setText("+60");
        } else if(countryCode.equals("BD")) {
            currencySign.setText("৳");
            phoneCode.setText("+88");
        } else if(countryCode.equals("PK")) {
            currencySign.setText("Rs");
            phoneCode.setText("+92");
        } else if(countryCode.equals("IN")) {
            currencySign.setText("Rs");
            phoneCode.setText("+91");
        } else if(countryCode.equals("ID")) {
            currencySign.setText("Rp");
            phoneCode.setText("+62");
        } else if(countryCode.equals("PH")) {
            currencySign.setText("₱");
            phoneCode.setText("+63");
        } else if(countryCode.equals("NP")) {
            currencySign.setText("रू");
            phoneCode.setText("+977");
        } else if(countryCode.equals("MM")) {
            currencySign.setText("K");
            phoneCode.setText("+95");
        }
    }

    /**
     * Only the first three digits decide the operator, for example "01712345678" gives "017",
     * shown as Grameenphone with operator "1". An unknown prefix clears both operator and the
     * label. The operator codes do not follow the order of the oper array.
     */
    private void setOperatorName(String text) {
        // Three-character input is compared unchanged. The watcher never passes fewer than three
        // characters.
        if (text.length() > 3) {
            text = text.substring(0, Math.min(text.length(), 3));
        }
        if (text.equals("015")) {
            mobileOperator.setText("TeleTalk");
            operator = "5";
        } else if (text.equals("017") || text.equals("013")) {
            mobileOperator.setText("Grameenphone");
            operator = "1";
        } else if (text.equals("019") || text.equals("014")) {
            mobileOperator.setText("Banglalink");
            operator = "3";
        } else if (text.equals("018")) {
            mobileOperator.setText("Robi");
            operator = "2";
        } else if (text.equals("016")) {
            mobileOperator.setText("Airtel");
            operator = "4";
        } else {
            mobileOperator.setText("");
            operator = "";
        }
    }

    private static final int PICK_CONTACT_REQUEST = 1;  // The request code

    /**
     * Handles the contact picker reply: it reads the picked contact and, only if the contact has a
     * phone, its first phone row. It keeps the digits, and if there are more than 11 it keeps the
     * last 11. For example "+880 1712-345678" gives "8801712345678", then "01712345678". Setting
     * that text fires the watcher, which sets operator to "1".
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case (PICK_CONTACT) :
                if (resultCode == Activity.RESULT_OK) {
                    // Requests with other codes, or a cancelled pick, leave the number field
                    // unchanged.
                    Uri contactData = data.getData();
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst()) {
                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        if (hasPhone.equalsIgnoreCase("1")) {
                            // Phone rows are filtered by the contact's _ID, and only the first row
                            // returned is used.
                            Cursor phones = getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                                    null, null);
                            phones.moveToFirst();
                            // For phone rows the "data1" column holds the number as stored in the
                            // contact.
                            cNumber = phones.getString(phones.getColumnIndex("data1"));
                            phones.close();
                            cNumber = cNumber.replaceAll("\\D+","");
                            if(cNumber.length() > 11) {
                                cNumber = cNumber.substring(cNumber.length() - 11);
                            }
                            mobileNumber.setText(cNumber);

                        }
                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    }
                }
                break;
        }
    }

    /**
     * Starts the contact pick flow. check() first asks for READ_CONTACTS when it is not yet
     * granted.
     */
    public void getMobileNumber(View view) {
        check();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the screen. Every other key returns false without passing through the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }


    /**
     * Shows a modal, non-cancelable progress dialog and requests this user's top-up info with the
     * fixed argument "1". The dialog is dismissed in both callbacks. A server-side error only
     * shows the error report, and an unsuccessful HTTP status is only logged. In both cases the
     * range and permission stay at their previous values.
     */
    private void loadTopupInfo() {
        final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The base URL and user id both come from the stored session.
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        Log.d("useraid", appSessionManager.getUserDetails().get("userid"));
        mApiService.getTopupInfo(appSessionManager.getUserDetails().get("userid"), "1")
                .enqueue(new Callback<TopupUserInfo>() {
                    @Override
                    public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                        if (response.isSuccessful()) {
                            if(response.body().getError() == 0) {
                                totalBalance.setText("(Your current balance: " + response.body().getWallet() + ")");
                                totalLimit.setText("Your total limit is " + response.body().getLimit());

                                // These bounds are what topUpSubmit compares the entered amount
                                // against.
                                maxAmount = response.body().getMaximum();
                                minAmount = response.body().getMinimum();

                                // submitTopup lets a recharge through only when this value is 0.
                                permission = response.body().getPermission();

                            } else {
                                Toast.makeText(TopUpActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            int statusCode = response.code();
                            Log.e("FCM_SERVICE", statusCode + ". token send fail");
                        }
                        materialDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                        materialDialog.dismiss();
                        Toast.makeText(TopUpActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();
                        Log.e("FCM_SERVICE ", String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * Checks run in order and only the first failure is reported. The amount is parsed from the
     * field on every submit, and an empty field counts as 0.
     */
    public void topUpSubmit(View view) {
            String number = mobileNumber.getText().toString();
            String password = passwordEt.getText().toString();

            // The amount is reset before each parse, so an empty field cannot keep an earlier
            // value. parseInt throws NumberFormatException for non-digits or values above
            // 2147483647.
            amount = 0;
            if(amountEt.getText().toString().length() > 0){
                amount = Integer.parseInt(amountEt.getText().toString());
            }

            if (TextUtils.isEmpty(number)) {
                mobileNumber.setError("Invalid Number");
            } else if (mobileNumber.getText().toString().length() < 11) {
                mobileNumber.setError("Invalid Number");
                Toast.makeText(this, "Invalid Number", Toast.LENGTH_SHORT).show();
            } else if (amount > maxAmount) {
                amountEt.setError("Max amount " + maxAmount);
            } else if (amount < minAmount) {
                amountEt.setError("Min amount " + minAmount);
            } else if (TextUtils.isEmpty(password)) {
                passwordEt.setError("Invalid Password");
            } else if (type == 0) {
                Toast.makeText(this, "Select type of operator!", Toast.LENGTH_SHORT).show();
            } else {
                // The popup receives the entered amount both as the figure shown and as the amount
                // to submit, with a commission of 0.
                popupForTopup(amount, 0, number, password, amount);
            }

    }

    /**
     * Asks the server for a rate and commission for this country, operator and amount. It shows
     * amount / rate - commission, rounded to two decimals, as the deduction. Nothing happens when
     * no connection is reported.
     */
    private void getTopupRate(int amount, String number, String password) {
        if(checkInternetConnection.isInternetAvailable(this)) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getLoadRate(appSessionManager.getUserDetails().get("userid"), countryCode, operator, String.valueOf(amount))
                    .enqueue(new Callback<TopupRateModel>() {
                        @Override
                        public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                            if(response.isSuccessful()) {
                                int errCount = response.body().getError();
                                if(errCount == 0) {
                                    double finalAmount = 0;

                                    double commission = response.body().getCommission();
                                    double rate = Double.parseDouble(response.body().getRate());

                                    // The int amount is promoted to double before dividing. For
                                    // example amount 100, rate "3" and commission 1 give 33.333… -
                                    // 1 = 32.333…, shown as 32.33.
                                    finalAmount = (amount / rate) - commission;

                                    // "#.##" keeps at most two decimals and drops trailing zeros,
                                    // so 124.0 formats as "124".
                                    DecimalFormat df2 = new DecimalFormat("#.##");

                                    popupForTopup(Double.parseDouble(df2.format(finalAmount)), commission, number, password, amount);
                                } else {
                                    Toast.makeText(TopUpActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Log.e("WON_TRANSFER", "Error :" + response.code());
                                Toast.makeText(TopUpActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<TopupRateModel> call, Throwable t) {
                            materialDialog.dismiss();
                            Log.d("flaxiload", "onFailure: " + t.getMessage());
                            Toast.makeText(TopUpActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Builds a confirmation dialog from a custom layout. The shown finalAmount is only text.
     * Confirm submits the original integer amount, converted to a string, and then dismisses the
     * dialog.
     */
    private void popupForTopup(double finalAmount, double commission, String number, String password, int amount ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog popupTopup = builder.create();
        View customView = getLayoutInflater().inflate(R.layout.popup_layout_topup,null);

        TextView rateTxt = customView.findViewById(R.id.rateTxt);
        Button cancelTopup = customView.findViewById(R.id.cancelTopup);
        Button cofirmTopup = customView.findViewById(R.id.cofirmTopup);

        rateTxt.setText(finalAmount + " ৳ will deduct from your account !");

        cofirmTopup.setOnClickListener(o -> {
            submitTopup(number, password, String.valueOf(amount));
            popupTopup.dismiss();
        });

        cancelTopup.setOnClickListener(v -> popupTopup.dismiss());

        popupTopup.setCancelable(true);
        popupTopup.setView(customView);
        popupTopup.show();
        // The transparent background is set after show(), on the dialog's window, so only the
        // custom layout's own shape is visible.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Sends the recharge only when a connection is reported and the fetched permission is 0.
     * Otherwise it shows a refusal toast, or does nothing when offline. The reply is read as raw
     * JSON: an "error" of 0 closes the screen, and any other value shows "error_report".
     */
    private void submitTopup(String number, String password, String amount) {
        if(checkInternetConnection.isInternetAvailable(this)) {

            if (permission == 0) {
                final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

                APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
                mApiService.submitFlaxiload(appSessionManager.getUserDetails().get("userid"),
                        password, number, amount, type + "", operator, "0", countryCode).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            int errCount = response.body().get("error").getAsInt();
                            if (errCount == 0) {
                                Toast.makeText(TopUpActivity.this, "Success", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(TopUpActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Log.e("WON_TRANSFER", "Error :" + response.code());
                            Toast.makeText(TopUpActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        materialDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        materialDialog.dismiss();
                        Log.d("flaxiload", "onFailure: " + t.getMessage());
                        Toast.makeText(TopUpActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(TopUpActivity.this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Selects prepaid as type 1. The chosen button gets the rounded background with white text,
     * and the other two get the field shape with black text. postPaid and skitto do the same for
     * types 2 and 3.
     */
    public void prePaid(View view) {
        this.type = 1;
        topupPrepaid.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_button));
        topupPostpaid.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupSkitto.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupPrepaid.setTextColor(ContextCompat.getColor(this, R.color.white));
        topupPostpaid.setTextColor(ContextCompat.getColor(this, R.color.black));
        topupSkitto.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    public void postPaid(View view) {
        this.type = 2;
        topupPostpaid.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_button));
        topupPrepaid.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupSkitto.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupPostpaid.setTextColor(ContextCompat.getColor(this, R.color.white));
        topupPrepaid.setTextColor(ContextCompat.getColor(this, R.color.black));
        topupSkitto.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    public void skitto(View view) {
        this.type = 3;
        topupSkitto.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_button));
        topupPrepaid.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupPostpaid.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupSkitto.setTextColor(ContextCompat.getColor(this, R.color.white));
        topupPrepaid.setTextColor(ContextCompat.getColor(this, R.color.black));
        topupPostpaid.setTextColor(ContextCompat.getColor(this, R.color.black));
    }


    /**
     * A grant for the contacts request runs check() again, which now finds the permission and
     * opens the picker. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PICK_CONTACT && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            check();
        }
    }

    // crate Contact read permission and get contact data...
    private void check() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        // 0 is the value of PackageManager.PERMISSION_GRANTED.
        if (permissionCheck == 0) {

            // if you have permission

            Runnable r = new Runnable() {
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, PICK_CONTACT);
                }
            };
            // The picker intent is started from a new thread rather than directly in this method.
            Thread thread = new Thread(r);
            thread.start();

        } else {
            // Below Android M nothing happens when the permission is missing, since no runtime
            // request is made there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // After an earlier denial only the toast is shown. No new request is made, so the
                // user must grant the permission elsewhere.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {

                    //If the user has denied the permission previously your code will come to this block
                    //Explain here why you need this permission

                    Toast.makeText(this, "Read contacts permission is required to function app correctly", Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, PICK_CONTACT);
                }
            }
        }

    }





}
