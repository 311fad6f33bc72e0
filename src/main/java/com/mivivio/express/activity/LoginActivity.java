/*
 * Runs the login screen. It checks the typed credentials and posts them, with the device position,
 * to the server whose base URL is stored in AppSessionManager. It then chains several asynchronous
 * calls before it leaves the screen. A good login is cached in the session. The push token is
 * sent, the user's geo and range values are fetched and stored, and a short cloud animation plays.
 * Two seconds later the user goes to phone verification when the server asked for an OTP, or
 * otherwise through a maintenance and block check to one of three screens. Each step starts the
 * next only from its own success callback, so the order is fixed and a failed step ends the chain.
 */
package com.mivivio.express.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ornach.magicicon.IconButton;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.LoginModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.LoginOtpModel;
import com.mivivio.express.newdesign.NewHomeActivity;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.DeviceIDAssist;
import com.mivivio.express.utils.GpsTrackerAssist;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is the click listener only for the login button and the forgot-password text; every
 * other clickable view gets its own anonymous listener in onCreate.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Session store used by every request below for the base URL, user id, name, password,
     * category and push token, and written with the login result.
     */
    AppSessionManager appSessionManager;
    DeviceIDAssist dvAssist;
    /**
     * Mirrors the login button colour: true while the password field holds any text, kept in step
     * by the watcher set in onCreate.
     */
    Boolean isLoginBtnColorPrimary=false;
    CheckInternetConnection internetConnection;
    /**
     * Last position read by getLocation. It stays 0.0 when no fix is available, which makes the
     * login geo string "0.0,0.0".
     */
    double lat = 0.0;
    double lon = 0.0;
    /**
     * Set from the login response and read by successLogin2: an otpReq of 1 sends the user to
     * phone verification with otpCode and userMobile.
     */
    private Integer otpCode;
    private Integer otpReq;
    private String userMobile;
    static final String TAG = "TTS";
    /**
     * Created only when the geo request returns a non-success status; onDestroy stops and shuts it
     * down when it exists.
     */
    TextToSpeech mTts;
    /**
     * Loaded once in onCreate and replayed by animationstart on the success page views.
     */
    Animation fadeIn,fadeout;
    ConstraintLayout loginSuccessPage, loginGate;
    ImageView cloud1, cloud2, cloud3, cloud4, cloud5, cloud6,thandar1,thandar2,fort;
    private static final int PHONE_STATE_PERMISSION_CODE = 100;


//en-US: bindig views
    @BindView(R.id.et_login_userName)
    EditText editTextUserName;

    @BindView(R.id.et_login_userPassword)
    EditText editTextUserPassword;

    @BindView(R.id.txt_login_forgotPass)
    TextView textViewGoForgotPass;

    @BindView(R.id.btn_login_loginUser)
    Button buttonLoginUser;

    @BindView(R.id.tv_clickLogin)
    TextView clickLogin;

    @BindView(R.id.btn_multi_session)
    IconButton btnMultiSession;



    /**
     * Copied from the launching intent's "username" and "password" extras and shown in the two
     * fields. The login request reads the fields again, not these.
     */
    private String username = "";
    private String password = "";
    /**
     * Geo and range strings from the geo response, or the fixed fallbacks, held here just before
     * they are written to the session.
     */
    String uGeo,uRange;
    //////////////*************starts of the on create method**************////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_redesign);
        // Full screen is requested only on API 21 and later.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Must follow setContentView so that the bound fields find their views, and must come
        // before the watcher and listeners below use them.
        ButterKnife.bind(this);
        // Switches the login button between the primary colour and the plain view colour as the
        // password gains or loses text.
        editTextUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty password, even one character, turns the button primary, although
                // the login check needs more than four characters.
                if(editTextUserPassword.getText().toString().length()>0){
                    isLoginBtnColorPrimary=true;
                    buttonLoginUser.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
                else{
                    isLoginBtnColorPrimary=false;
                    buttonLoginUser.setBackgroundColor(getResources().getColor(R.color.viewColor));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Prefills both fields from the extras; an absent extra makes getStringExtra return null.
        if (getIntent() != null) {
            username = getIntent().getStringExtra("username");
            password = getIntent().getStringExtra("password");
            editTextUserName.setText(username);
            editTextUserPassword.setText(password);
        }


        // These two layouts take turns: loginGate holds the form, and loginSuccessPage holds the
        // animation shown after a good login.
        loginGate = findViewById(R.id.login_gate);
        loginSuccessPage = findViewById(R.id.login_successPage);

        cloud1 = findViewById(R.id.cloud1);
        cloud2 = findViewById(R.id.cloud2);
        cloud3 = findViewById(R.id.cloud3);
        cloud4 = findViewById(R.id.cloud4);
        cloud5 = findViewById(R.id.cloud5);
        cloud6 = findViewById(R.id.cloud6);
        thandar1 = findViewById(R.id.thandar1);
        thandar2 = findViewById(R.id.thandar2);
        fort = findViewById(R.id.fort);

        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_fade_log);
        fadeout = AnimationUtils.loadAnimation(this, R.anim.fade_out_fade_log);
        //st ref app session
        appSessionManager = new AppSessionManager(this);
        //en-US: setting click listeners to the button
        buttonLoginUser.setOnClickListener(this);
        textViewGoForgotPass.setOnClickListener(this);
        //en-US: get the current lat lon
        getLocation();
        //Check internet connection
        internetConnection = new CheckInternetConnection();
        //st ref assist
        dvAssist = new DeviceIDAssist();

        // Opens the multi-session PIN screen without finishing this one, so back returns here.
        btnMultiSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, MultiSessionNewPinActivity.class));
            }
        });



        // Shows the login form; animationstart hides it again, and the maintenance error paths
        // bring it back.
        clickLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginGate.setVisibility(View.VISIBLE);


            }
        });

        // Sign-up opens the member form with fixed extras: FRGID "01", USERTYPE "0", USERID "0"
        // and source "1".
        findViewById(R.id.txt_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goMemberLoadActivity = new Intent(LoginActivity.this, MemberFormLoadActivity.class);
                goMemberLoadActivity.putExtra("FRGID", "01");
                goMemberLoadActivity.putExtra("USERTYPE", "0");
                goMemberLoadActivity.putExtra("USERID", "0");
                goMemberLoadActivity.putExtra("source","1");
                startActivity(goMemberLoadActivity);
            }
        });


    }
    //**********************************End of the OnCreate Method*************************************


    //******************* handing onclick listener method ****************************/////////////////
    @Override
    public void onClick(View view) {
        // Handles only the two views registered with this listener; any other id matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.btn_login_loginUser:
                //check internet connection
                if (internetConnection.isInternetAvailable(LoginActivity.this)){
                    //st ref material dialog
                    MaterialDialog dialog = new MaterialDialog.Builder(LoginActivity.this).title(getResources().getString(R.string.loading))
                            .content(getResources().getString(R.string.pleaseWait))
                            .progress(true, 0).cancelable(false).show();
                    // geolatlon
                    final String geo = lat + "," + lon;
                    // The session's base URL serves as the domain name, and it is saved back into
                    // the new login session on success.
                    final String domainName = appSessionManager.getUserDetails().get("baseURL");
                    // The name is trimmed but the password is not, so spaces count toward the
                    // password length check. The geo string above joins lat and lon with a comma,
                    // so 1.5 and 2.25 give "1.5,2.25".
                    final String userName = editTextUserName.getText().toString().trim();
                    final String userPassword = editTextUserPassword.getText().toString();
                    // An empty audit value is sent with every login.
                    final String auditData ="";
                    //check input fields are not null
                    if (userName.length() > 0 && userPassword.length() > 4){

                        final APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

                        // The last argument is a fixed "0". Retrofit delivers these callbacks on
                        // the Android main thread, so they can touch views and dialogs directly.
                        mApiService.getLoginData(userName, userPassword, auditData, geo, "0").enqueue(new Callback<LoginModel>() {
                            @Override
                            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                                if (response.isSuccessful()){

                                    // An error value of 0 means success; any other value shows the
                                    // server's error report in a toast and keeps the form.
                                    if (response.body().getError() == 0)
                                    {

                                        // Caching User Information...
                                        appSessionManager.createLoginSession(
                                                response.body().getId(),
                                                userName,
                                                userPassword,
                                                "",
                                                response.body().getCatagoryType(),
                                                response.body().getName(),
                                                response.body().getAddress(),
                                                response.body().getInstituteName(),
                                                domainName,
                                                response.body().getImageUrl(),
                                                response.body().getMobile());

                                        // The session is created before the chain goes on, because
                                        // sendFBaseTokenToServer checks isLoggedIn and reads
                                        // userid and fcmToken from the session.
                                        dialog.dismiss();
                                        userMobile=response.body().getMobile();
                                        otpReq=response.body().getOtp();
                                        otpCode=response.body().getOtpcode();
                                        // Continues the chain: token send, then geo fetch, then
                                        // animation, then routing two seconds later.
                                        sendFBaseTokenToServer();
                                    }
                                    else
                                    {
                                        dialog.dismiss();
                                        Toasty.error(LoginActivity.this, ""+ response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else
                                {
                                    dialog.dismiss();
                                    // A non-success HTTP status shows a generic dialog and leaves
                                    // the form in place for another try.
                                    showDialog("Error","Something went wrong!");
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginModel> call, Throwable t) {
                                dialog.dismiss();
                                showDialog("Error","Something went wrong!");
                                Log.d("LOGIN", "onFailure: "+t.getMessage());
                            }
                        });
                    }
                    else
                    {
                        // Reached when the name is empty or the password has four or fewer
                        // characters. The progress dialog was already shown, so it is closed
                        // first. The checks then run in order: domain, name, then password. For
                        // example, the name "abc" with the password "1234" passes the first three
                        // tests and gets "Password is too short".
                        dialog.dismiss();
                        if (domainName.isEmpty()) {

                            showDialog("", "Domain Name field is empty");

                        }
                        else if (userName.isEmpty()) {

                            editTextUserName.setError("Error!");
                            Toasty.error(this, "User Name Field is Empty", Toast.LENGTH_SHORT, true).show();

                        }
                        else if (userPassword.isEmpty()) {

                            editTextUserPassword.setError("Error!");
                            Toasty.error(this, "Password Field is Empty", Toast.LENGTH_SHORT, true).show();
                        }
                        else {

                            editTextUserPassword.setError("Error!");
                            Toasty.error(this, "Password is too short", Toast.LENGTH_SHORT, true).show();
                        }
                    }
                }
                else
                    {
                        // Without connectivity no request or progress dialog is made; only this
                        // snackbar appears.
                        Snackbar.make(findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
                    }

                break;
            case R.id.txt_login_forgotPass:
                // The forgot text opens ForgotPasswordActivity, a different screen from the one
                // forgotPassword below opens.
                Intent forgotPasswordIntent = new Intent(this, ForgotPasswordActivity.class);
                startActivity(forgotPasswordIntent);
                break;

        }

    }
    // for verifying, user

    private void sendFBaseTokenToServer() {
        // Does nothing unless the session reports a login, which the login callback has just
        // created.
        if (appSessionManager.isLoggedIn()){
                MaterialDialog dialog = new MaterialDialog.Builder(LoginActivity.this).title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0).cancelable(false).show();

            final APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

            // Sends the stored user id and push token with an empty third value. Only a successful
            // response leads on to storeGeoDataToDevice.
            mApiService.sendFirebaseToken(appSessionManager.getUserDetails().get("userid")
                    ,appSessionManager.getUserDetails().get("fcmToken"),
                    "")
                    .enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {

                        dialog.dismiss();

                        storeGeoDataToDevice();
                        Log.e("SERVICE ", "Token send successfull");

                    } else {
                        // A non-success status ends the chain here with a login failure toast and
                        // only logs the status code.
                        int statusCode = response.code();
                        Log.e("FCM_SERVICE", statusCode+". token send fail");
                        Toasty.error(LoginActivity.this,"Login Faield!", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Toasty.error(LoginActivity.this,"Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    // for verifying, user

    private void getOtpData() {
        // Asks the server whether an OTP is needed, using the session's user name and phone
        // number. It stores the flag in otpReq and then continues like a login through
        // sendFBaseTokenToServer.
        if (appSessionManager.isLoggedIn()){
                MaterialDialog dialog = new MaterialDialog.Builder(LoginActivity.this).
                        title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0).cancelable(false).show();

            final APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

            mApiService.getOtpData(appSessionManager.getUserDetails().get("UserName")
                    ,appSessionManager.getUserDetails().get("userPhoneNumber"))
                    .enqueue(new Callback<LoginOtpModel>() {
                        @Override
                        public void onResponse(Call<LoginOtpModel> call, Response<LoginOtpModel> response) {
                            if (response.isSuccessful()) {

                                // Only otpReq is refreshed here; otpCode and userMobile keep the
                                // values from the last login response.
                                otpReq=response.body().getOtp();
                                sendFBaseTokenToServer();

                            } else {
                                int statusCode = response.code();
                                Toasty.error(LoginActivity.this,"Login Faield!", Toast.LENGTH_SHORT).show();

                            }
                            // The dialog is dismissed after both status branches.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<LoginOtpModel> call, Throwable t) {
                            dialog.dismiss();
                            Toasty.error(LoginActivity.this,"Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    //^^^^^^^^^^^^^^^^^ method for saving transaction geo data ^^^^^^^^^^^^^^^^^^^^^^^^^^^^//
    void storeGeoDataToDevice() {
        // Fetches the user's geo point and range using the stored name, password and category.
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

        mApiService.getGeoLatLong(appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserPass"), appSessionManager.getUserDetails().get("UserCategory"))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            //empty checking
                            String uGeoData = response.body().has("geo") && !response.body().get("geo").isJsonNull() ? response.body().get("geo").getAsString() : "";
                            String uRangeData = response.body().has("range") && !response.body().get("range").isJsonNull() ? response.body().get("range").getAsString() : "";

                            // An empty geo value falls back to a fixed coordinate string, and an
                            // empty range falls back to "10".
                            if (!uGeoData.equals("") && !uGeoData.equals(null)) {
                                uGeo = uGeoData;
                            } else {
                                uGeo = "21.748167, 89.1149493";
                            }

                            if (!uRangeData.equals("") && !uRangeData.equals(null)) {
                                uRange = uRangeData;
                            } else {
                                uRange = "10";
                            }
                            //store geo data
                            final String isHasStoredData = appSessionManager.getGeoDetails().get("GeoLatlon");
                            if (isHasStoredData != null && !isHasStoredData.isEmpty()) {
                                appSessionManager.updateGeoData(uGeo, uRange);
                            } else {
                                appSessionManager.storeGeoData(uGeo, uRange);
                            }

                            // Starts the animation that, two seconds later, routes the user on.
                            animationstart();

                        } else {

                            // On a non-success status a spoken notice is set up, but
                            // animationstart still runs below, so routing goes on without new geo
                            // data being stored.
                            mTts = new TextToSpeech(LoginActivity.this, new TextToSpeech.OnInitListener() {
                                @Override
                                public void onInit(int status) {
                                    if (status == TextToSpeech.SUCCESS) {
                                        // Uses the bn-BD locale; a missing or unsupported voice
                                        // shows a toast instead of speaking.
                                        int result = mTts.setLanguage(new Locale("bn", "BD"));
                                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                            Toasty.error(LoginActivity.this, "This language is not supported", Toast.LENGTH_SHORT).show();
                                        } else {

                                            Log.v(TAG, "onInit succeeded");
                                            speak("Something Wrong!");
                                        }

                                    } else {
                                        Toasty.error(LoginActivity.this, "Initialization failed", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            animationstart();
                            // Lets the volume keys adjust the music stream that the speech plays
                            // on.
                            setVolumeControlStream(AudioManager.STREAM_MUSIC);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A failed request only logs. No animation starts, so the routing steps
                        // are never reached from here.
                        Log.d("SPLASH_GEO", "onFailure: " + t.getMessage());
                    }
                });
    }
//*****************************************************************************************************

    @SuppressWarnings("deprecation")
    void speak(String text) {
        // API 21 and later use the Bundle overload at rate 0.7, and older versions use the HashMap
        // overload at rate 0.5. Both play on the music stream, and QUEUE_FLUSH drops any speech
        // still queued.
        if (Build.VERSION.SDK_INT >= 21) {
            Log.v(TAG, "Speak new API");
            Bundle bundle = new Bundle();
            bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            mTts.setSpeechRate(0.7f);
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, null);
        } else {
            Log.v(TAG, "Speak old API");
            HashMap<String, String> param = new HashMap<>();
            param.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            mTts.setSpeechRate(0.5f);
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, param);
        }
    }
    //*****************************************************************************************************

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mTts exists only after a non-success geo response, so this check covers every other
        // path.
        if (mTts != null) {
            Log.v(TAG, "onDestroy: shutdown TTS");
            mTts.stop();
            mTts.shutdown();
        }
    }


    //******************************* creating custom dialog **************************************
    void showDialog(String title, String messege) {

        // A cancelable alert with no buttons; it closes by back press or a touch outside.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(messege)
                .setCancelable(true)
                .show();
    }


    private void successLogin2() {

        // otpReq comes from the login or OTP response. A value of 1 opens VerifyPhoneActivity with
        // the mobile number under "email" and the code as text. Any other value goes through the
        // maintenance check.
        if(otpReq==1){


            Intent intent = new Intent(LoginActivity.this, VerifyPhoneActivity.class);
            intent.putExtra("email", userMobile);
            intent.putExtra("UNAME", "spcLogin");
            intent.putExtra("otpCode", ""+otpCode);
            // This screen is finished before the verification screen starts, so back from there
            // does not return to the form.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            finish();
            startActivity(intent);
        }
        else{
            getMaintananceStatus();
        }
    }

    @Override

    public void onBackPressed() {

        // Back asks for confirmation: "no" only closes the dialog, and "yes" finishes the
        // activity.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {

                        LoginActivity.this.finish();

                    }

                }).create().show();

    }


    /**
     * Opens phone verification with the trimmed user name as "UNAME", separately from the
     * forgot-password click handled in onClick.
     */
    public void forgotPassword(View v) {
        Intent phoneVerificationIntent = new Intent(this, PhoneVarificationActivity.class);
        phoneVerificationIntent.putExtra("UNAME", editTextUserName.getText().toString().trim());
        startActivity(phoneVerificationIntent);
    }

    //^^^^^^^^^ Method for fetching geo location ^^^^^^^^^^^^^^^^^//
    private void getLocation() {
        try {
            // Requests fine location with request code 101 when it is not yet granted; any
            // exception is only printed.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The position is read right after the request, without waiting for the user's answer.
        // When none is available, the tracker's settings alert is shown and lat and lon keep their
        // earlier values.
        GpsTrackerAssist gpsTrackerAssist = new GpsTrackerAssist(this);
        if (gpsTrackerAssist.canGetLocation()) {
            double latitude = gpsTrackerAssist.getLatitude();
            double longitude = gpsTrackerAssist.getLongitude();
            lat = latitude;
            lon = longitude;
        } else {
            gpsTrackerAssist.showSettingsAlert();
        }
    }
    //********************** End of the get geo location method **********************


//   for maintanance....

    public void getMaintananceStatus() {

        // Last routing step: it sends the stored user id and password and chooses the next screen
        // from the reply.
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

        mApiService.getMaintenanceStatus(appSessionManager.getUserDetails().get("userid"),
                appSessionManager.getUserDetails().get("UserPass"))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful())
                        {
                            // An error value of 0 means the status fields can be read. Otherwise
                            // the server's error_report is shown, and the success page stays
                            // visible.
                            int countError = response.body().get("error").getAsInt();
                            if (countError == 0)
                            {
                                String tempStatus = response.body().get("server_status").getAsString();
                                String user_block = response.body().get("user_block").getAsString();

                                // server_status "1" takes priority over user_block. For example,
                                // "0" and "1" lead to BlockAccountActivity, and "0" and "0" lead
                                // to the home screen.
                                if (tempStatus.equals("1"))
                                {
                                    Intent underDevelopmentIntent = new Intent(LoginActivity.this, UnderDevelopmentActivity.class);
                                    finish();
                                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                                    startActivity(underDevelopmentIntent);
                                }
                                else if (user_block.equals("1"))
                                {
                                    Intent blockAccountIntent = new Intent(LoginActivity.this, BlockAccountActivity.class);
                                    finish();
                                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                                    startActivity(blockAccountIntent);

                                }
                                else
                                {
                                    Intent goMainActivity = new Intent(LoginActivity.this, NewHomeActivity.class);
                                    // NEW_TASK with CLEAR_TASK starts home in a fresh task, so no
                                    // earlier screen stays behind it.
                                    goMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                    finish();
                                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                                    startActivity(goMainActivity);
                                }
                            }
                            else
                            {
                                Toasty.error(LoginActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Log.e("Maintenance_LOG", response.code() + "! Error");
                            Toasty.error(LoginActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            // On an HTTP error or a failure, the form is put back in place of the
                            // success page so the user can try again.
                            loginSuccessPage.setVisibility(View.GONE);
                            loginGate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
                        Toasty.error(LoginActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        loginSuccessPage.setVisibility(View.GONE);
                        loginGate.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void animationstart() {



        // Swaps the form for the success page, then slides each cloud over 1000 ms, either 700 px
        // left or 500 px right.
        loginGate.setVisibility(View.GONE);
        loginSuccessPage.setVisibility(View.VISIBLE);
        cloud1.animate().setDuration(1000).translationX(-700f).alpha(20);
        cloud2.animate().setDuration(1000).translationX(-700f);
        cloud3.animate().setDuration(1000).translationX(500f);
        cloud4.animate().setDuration(1000).translationX(-700f);
        cloud5.animate().setDuration(1000).translationX(-700f);
        cloud6.animate().setDuration(1000).translationX(500f);
        thandar1.startAnimation(fadeIn);
        thandar2.startAnimation(fadeout);
        fort.startAnimation(fadeIn);
        loginSuccessPage.startAnimation(fadeout);
        // These three views are set GONE right after their animations start.
        thandar1.setVisibility(View.GONE);
        thandar2.setVisibility(View.GONE);
        fort.setVisibility(View.GONE);

        Toast.makeText(LoginActivity.this, "Loading ..", Toast.LENGTH_LONG).show();


        // Posting on the main looper runs successLogin2 on the UI thread after 2000 ms, giving the
        // animation time to play.
        Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                successLogin2();
            }
        }, 2000);
    }
}
