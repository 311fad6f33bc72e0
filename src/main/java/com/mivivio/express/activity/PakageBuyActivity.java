/*
 * Lets the user buy a package whose amount comes from the starting intent, sent to a mobile number
 * that is typed in or picked from contacts. On creation it asks the server for the wallet balance,
 * limits and permission. Typing a number sets an operator code from its prefix. Submitting checks
 * the PIN and balance, fetches a rate and commission, shows a confirmation popup, and on confirm
 * posts the purchase. The fields country, operator, type, amount, totalAmount and permission are
 * shared state that the later requests read, so the info load and number entry feed every submit.
 */
package com.mivivio.express.activity;

import android.app.Activity;
import android.content.Intent;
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

public class PakageBuyActivity extends AppCompatActivity {
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private EditText mobileNumber, passwordEt;
    private TextView mobileOperator, totalLimit, totalBalance, topupPrepaid,topupPostpaid,topupSkitto,
            currencySign,phoneCode;
    /**
     * country is set to "BD" in onCreate. operator is filled only by setOperatorName and stays
     * empty until a known prefix is typed; when empty it is sent as an empty string to both the
     * rate and purchase calls.
     */
    private String country,operator,countryCode;
    /**
     * Stays null until the info response carries a wallet value; topUpSubmit treats null the same
     * as too little balance.
     */
    private Double totalAmount;
    /**
     * type starts at 1 and is sent as text with the purchase. amount comes from the intent.
     * permission must be 0 for submitTopup to post anything.
     */
    private int type=1,amount=0, minAmount, maxAmount, permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_buy);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        country="BD";
        // The "amount" extra must be a decimal integer string; a missing or non-numeric extra
        // makes parseInt throw during creation.
        amount=Integer.parseInt(getIntent().getStringExtra("amount"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar myToolbar = findViewById(R.id.toolbar_TopUp);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("Buy Package");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        mobileNumber=findViewById(R.id.mobile_numberEt);
        mobileOperator=findViewById(R.id.mobile_operator);
        totalLimit=findViewById(R.id.totalLimit);
        totalBalance=findViewById(R.id.totalBalance);
        passwordEt=findViewById(R.id.topup_pin);
        topupPrepaid=findViewById(R.id.topupPrepaid);
        topupPostpaid=findViewById(R.id.topupPostpaid);
        topupSkitto=findViewById(R.id.topupSkitto);
        currencySign=findViewById(R.id.currencySign);
        phoneCode=findViewById(R.id.phoneCode);


        // For "BD" only the dial prefix changes, so the currency label keeps whatever text the
        // layout gives it.
        setCurrencySign(country);
        // The balance request is asynchronous, so a submit pressed before it answers still sees
        // totalAmount as null and is refused.
        loadTopupInfo();


        mobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable mEdit) {
                String s = mEdit.toString();
                if(s.length()>2){
                    setOperatorName(s);
                }else {
                    mobileOperator.setText("");
                    operator="";
                }
            }
        });



    }

    /**
     * Maps a two-letter country code to a currency label and a dial prefix; an unknown code leaves
     * both views unchanged.
     */
    private void setCurrencySign(String countryCode) {
        if(countryCode.equals("MY")){
            currencySign.setText("RM");
            phoneCode.setText("+60");
        }else if(countryCode.equals("BD")){
            phoneCode.setText("+88");
        }else if(countryCode.equals("PK")){
            currencySign.setText("Rs");
            phoneCode.setText("+92");
        }else if(countryCode.equals("IN")){
            currencySign.setText("Rs");
            phoneCode.setText("+91");
        }else if(countryCode.equals("ID")){
            currencySign.setText("Rp");
            phoneCode.setText("+62");
        }else if(countryCode.equals("PH")){
            currencySign.setText("₱");
            phoneCode.setText("+63");
        }else if(countryCode.equals("NP")){
            currencySign.setText("रू");
            phoneCode.setText("+977");
        }else if(countryCode.equals("MM")){
            currencySign.setText("K");
            phoneCode.setText("+95");
        }
    }

    /**
     * Only the first three characters count, e.g. "01712345678" becomes "017", which shows its
     * operator name and sets operator to "1". Any unmatched prefix clears both the name and the
     * code.
     */
    private void setOperatorName(String s) {
        if (s.length() > 3) s = s.substring(0, Math.min(s.length(), 3));

        if (s.equals("015")) {
            mobileOperator.setText("TeleTalk");
            operator = "5";
        } else if (s.equals("017") || s.equals("013")) {
            mobileOperator.setText("Grameenphone");
            operator = "1";
        } else if (s.equals("019") || s.equals("014")) {
            mobileOperator.setText("Banglalink");
            operator = "3";
        } else if (s.equals("018")) {
            mobileOperator.setText("Robi");
            operator = "2";
        } else if (s.equals("016")) {
            mobileOperator.setText("Airtel");
            operator = "4";
        } else {
            mobileOperator.setText("");
            operator = "";
        }
    }

    private static final int PICK_CONTACT = 1;

    private String cNumber = "";

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {

        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case PICK_CONTACT:
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    // managedQuery ties the cursor to the activity's lifecycle, so it is not
                    // closed here.
                    Cursor c = managedQuery(contactData, null, null, null, null);

                    if (c.moveToFirst()) {
                        String id = c.getString(
                                c.getColumnIndexOrThrow(ContactsContract.Contacts._ID)
                        );

                        String hasPhone = c.getString(
                                c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                        );


                        // HAS_PHONE_NUMBER is "1" when the contact has a number; only then is the
                        // phone table queried.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null
                            );
                            // Only the first phone row of the contact is used.
                            phones.moveToFirst();

                            // "data1" is the column that holds the number in the contacts phone
                            // table.
                            cNumber = phones.getString(phones.getColumnIndex("data1"));
                            phones.close();
                            // Keeps digits only, e.g. "+88 017-1234-5678" becomes "8801712345678",
                            // which the next step trims to the last 11 digits, "01712345678".
                            cNumber = cNumber.replaceAll("\\D+", "");

                            if (cNumber.length() > 11) {
                                cNumber = cNumber.substring(cNumber.length() - 11);
                            }

                            // Setting the text fires the watcher, so the operator is set from the
                            // picked number too.
                            mobileNumber.setText(cNumber);
                        }

                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    }
                }
                break;
        }
    }


    /**
     * The signature, public with a View parameter, fits a click handler bound from the layout.
     */
    public void getMobileNumber(View view) {
        // Start an activity for the user to pick a phone number from contacts
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen. Any other key returns false without calling super, so
        // the activity's default key handling is skipped.
        if (keyCode == event.KEYCODE_BACK) {
            finish();
            return true;
        }

        return false;
    }

    /**
     * Blocks the screen with a non-cancelable dialog while the user info loads; the base URL and
     * user id come from the session store.
     */
    private void loadTopupInfo() {
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        Log.d("useraid",appSessionManager.getUserDetails().get("userid"));
        mApiService.getTopupInfo(appSessionManager.getUserDetails().get("userid"),"2").enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                if (response.isSuccessful()) {
                     // An error value of 0 means success. The body is read without a null check.
                     if (response.body().getError() == 0) {
                        if (response.body().getWallet() != null) {
                            // Only a non-null wallet replaces totalAmount, so an earlier value is
                            // kept when the field is missing.
                            totalAmount = response.body().getWallet();
                        }
                        // Shows the raw wallet value, which prints as "null" when absent.
                        totalLimit.setText("(Your current balance: " + response.body().getWallet() + ")");
                        maxAmount = response.body().getMaximum();
                        minAmount = response.body().getMinimum();
                        // Read later by submitTopup to decide whether a purchase may be posted.
                        permission = response.body().getPermission();

                    } else {
                        Toast.makeText(PakageBuyActivity.this,"" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                     int statusCode  = response.code();
                     Log.e("FCM_SERVICE", statusCode + ". token send fail");
                }
                // Dismissed on both the error and success paths so the blocking dialog never stays
                // up.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(PakageBuyActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();
                Log.e("FCM_SERVICE ", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Checks run in order: empty PIN, type 0, then missing or insufficient balance, and the first
     * failing check shows its message and stops. For example, amount 500 against a balance of
     * 300.0 shows the balance message. The number itself is not validated here.
     */
    public void topUpSubmit(View view) {
        String number = this.mobileNumber.getText().toString();
        String password = this.passwordEt.getText().toString();

        if (TextUtils.isEmpty(password)) {
            passwordEt.setError("Invalid Password");
        }
        else if (type == 0) {
            Toast.makeText(this, "Select type of operator!", Toast.LENGTH_SHORT).show();
        }
        else if (totalAmount == null || amount > totalAmount) {
            Toast.makeText(this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
        } else {
            getTopupRate(amount, number, password);

        }

    }

    /**
     * When there is no connection this does nothing and shows no message.
     */
    private void getTopupRate(int amount, String number, String password) {
        if (checkInternetConnection.isInternetAvailable(this)) {

            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getLoadRate(appSessionManager.getUserDetails().get("userid"),
                    country, operator, String.valueOf(amount)).enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {

                    if (response.isSuccessful()) {

                        int errCount = response.body().getError();
                        if (errCount == 0) {
                            double commission = response.body().getCommission();
                            // The rate arrives as text; text that is not a number makes
                            // parseDouble throw inside the callback.
                            double rate = Double.parseDouble(response.body().getRate());
                            // Worked example: amount 100, rate "1.25", commission 2 gives 100 /
                            // 1.25 - 2 = 78. A rate of zero gives infinity because the division is
                            // done in double.
                            float finalAmount = (float) ((amount / rate) - commission);
                            DecimalFormat precision = new DecimalFormat("#.##");
                            // The popup shows the computed amount and commission, but the purchase
                            // later sends the original integer amount.
                            popupForTopup(finalAmount, commission, number, password, amount);

                        } else {
                            Toast.makeText(PakageBuyActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(PakageBuyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("flaxiload", "onFailure: " + t.getMessage());
                    Toast.makeText(PakageBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }

            });

        }

    }

    /**
     * Builds a dialog from a custom layout. Confirm posts the purchase and closes it; cancel, back
     * or an outside touch only close it.
     */
    private void popupForTopup(double finalAmount, double commission, final String number, final String password, final int amount) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog popupTopup = builder.create();

        final View customView = getLayoutInflater().inflate(R.layout.popup_layout_topup, null);
        final TextView rateTxt = customView.findViewById(R.id.rateTxt);
        final Button cancelTopup = customView.findViewById(R.id.cancelTopup);
        final Button cofirmTopup = customView.findViewById(R.id.cofirmTopup);

        rateTxt.setText(finalAmount+" ৳ will deduct from your account with "+commission+" ৳ commission!");

        cofirmTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
        // The window exists once show has run, and a transparent background lets the layout's own
        // shape show.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }
    /**
     * Does nothing when offline. It posts only when permission is 0, sending type and operator as
     * text, a literal "1", and country.
     */
    private void submitTopup(String number, String password, String amount) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            if(permission == 0) {
                final MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

                APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
                mApiService.submitFlaxiload(appSessionManager.getUserDetails().get("userid"), password, number,
                        amount, type + "", operator,"1",country).enqueue(new  Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call <JsonObject> call, Response <JsonObject> response) {

                        if (response.isSuccessful()) {

                            // The JSON body carries an integer "error" and a string
                            // "error_report". The report is shown on both success and failure.
                            int errCount = response.body().get("error").getAsInt();
                            if (errCount == 0) {
                                Toast.makeText(PakageBuyActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                // On success it opens MobilePakageActivity and finishes, so back
                                // does not return to this filled-in form.
                                startActivity(new Intent(PakageBuyActivity.this, MobilePakageActivity.class));
                                finish();
                            } else {
                                Toast.makeText(PakageBuyActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Log.e("WON_TRANSFER", "Error :" + response.code());
                            Toast.makeText(PakageBuyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }

                        dialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call <JsonObject> call, Throwable t) {
                        dialog.dismiss();
                        Log.d("flaxiload", "onFailure: " + t.getMessage());
                        Toast.makeText(PakageBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                    }
                });
            }else {
                Toast.makeText(this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }
        }
    }



}
