/*
 * Runs the app's launch screen: it animates the logo, asks for runtime permissions, then decides
 * where the user goes next. Once permissions are answered, it reads the published app version from
 * Firestore and either blocks with an update dialog or fetches a base URL and stores it in the
 * session. loadContent then waits briefly and routes the user. A logged-out user goes to login. A
 * logged-in user goes through an OTP check and then a maintenance/block check before reaching the
 * home screen. If the version read fails, the base URL fetch is skipped and routing starts
 * directly. Network failures offer a retry that restarts from loadContent.
 */
package com.mivivio.express.activity.LandingPage;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.BlockAccountActivity;
import com.mivivio.express.activity.UnderDevelopmentActivity;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.LoginOtpModel;
import com.mivivio.express.newdesign.NewHomeActivity;
import com.mivivio.express.activity.LoginActivity;
import com.mivivio.express.store.AppSessionManager;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Landing_splash extends AppCompatActivity {
    Context context;
    Animation animation, animation2;
    private TextView appSlogan, appSlogan2;
    private ImageView logoApp;
    CheckInternetConnection internetConnection;
    /**
     * Starts at 1 but is overwritten by the OTP response before it is tested.
     */
    private Integer otpReq = 1;
    AppSessionManager sessionManager;
    /**
     * Geo string saved to the session; it falls back to a fixed default when the server sends
     * none.
     */
    String uGeo;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Installed versionCode; it stays 0 if the package lookup below fails.
     */
    private int APP_VERSION;
    /**
     * Held so the snapshot listener can remove itself on its first event.
     */
    private ListenerRegistration baseUrlListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_splash);
        context = this;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If this throws, APP_VERSION remains 0, so any published version above 0 will trigger
            // the update dialog.
            APP_VERSION = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        internetConnection = new CheckInternetConnection();
        sessionManager = new AppSessionManager(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        appSlogan = findViewById(R.id.appSlogan);
        logoApp = findViewById(R.id.logoApp);
        appSlogan2 = findViewById(R.id.appSlogan2);
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
        animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        // The fade-in is shared by both slogans; the logo gets the zoom animation last.
        appSlogan.setAnimation(animation);
        appSlogan2.setAnimation(animation);
        logoApp.setAnimation(animation);
        logoApp.setAnimation(animation2);
        String[] PERMISSIONS = {Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE
        };

        // The report is never inspected, so the flow continues whether each permission is granted
        // or denied.
        Dexter.withActivity(this).withPermissions(PERMISSIONS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Compare the installed version with the one published in Firestore
                        db.collection("AppVersion").document("appVersion").get()
                                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                    @Override
                                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                                        // Throws if the document or its "version" field is
                                        // missing; that exception is not routed to the failure
                                        // listener below.
                                        int v = Integer.parseInt(documentSnapshot.getData().get("version").toString());
                                        // The condition holds only when the installed version is
                                        // strictly lower. For example, installed 12 and published
                                        // 13 shows the dialog; 13 against 13, or 14 against 13,
                                        // goes on to the base URL fetch.
                                        if (APP_VERSION != v && APP_VERSION <= v) {
                                            final Dialog dialog = new Dialog(Landing_splash.this);
                                            dialog.setContentView(R.layout.version_miss_pop);
                                            dialog.show();
                                            // Making the dialog non-cancelable halts the splash
                                            // flow here; the only action left is opening the store
                                            // listing.
                                            dialog.setCancelable(false);
                                            TextView view = dialog.findViewById(R.id.teacher);
                                            Button pop_miss_v = dialog.findViewById(R.id.version_popup_button);
                                            pop_miss_v.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    final String appPackageName = Landing_splash.this.getPackageName(); // getPackageName() from Context or Activity object
                                                    try {
                                                        // Tries the store app's market scheme first and
                                                        // falls back to the web listing when no activity can
                                                        // handle it.
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                    } catch (ActivityNotFoundException anfe) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                    }
                                                }
                                            });
                                        } else {
                                            getBaseURLFromFbase();
                                        }

                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        // A failed version read skips the base URL fetch entirely,
                                        // so routing uses whatever base URL the session already
                                        // holds.
                                        loadContent();
                                    }
                                });
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> p1, PermissionToken token) {
                        // Continues straight to the system prompt without showing any rationale
                        // UI.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // MultiDex must be installed after the base context is attached and before other classes
        // load.
        MultiDex.install(this);
    }

    private void getBaseURLFromFbase() {
        final DocumentReference docRef = FirebaseFirestore.getInstance().collection("DynamicWebLink").document("BaseURL");
        baseUrlListener = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {
                // Removing the registration on the first event turns the live listener into a
                // one-shot read. Without this, later edits to the document would call loadContent
                // again and navigate a second time.
                if (baseUrlListener != null) {
                    baseUrlListener.remove();
                }
                // On a listen error the stored base URL is left unchanged and routing still
                // proceeds.
                if (error != null) {
                    Log.w("FAIL", "Listen failed.", error);
                    loadContent();
                    return;
                }
                // Assumes the snapshot exists and has a "URL" field; otherwise this line throws.
                sessionManager.storeBaseUrl(value.get("URL").toString());
                loadContent();
            }
        });
    }

    private void loadContent() {
        // Connectivity is checked on every call, including each retry, so the retry Snackbar can
        // reappear until a connection is found.
        if (internetConnection.isInternetAvailable(Landing_splash.this)) {
            Timer runtimer = new Timer();
            TimerTask showSplash = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's own thread, not the UI thread.
                    if (sessionManager.isLoggedIn()) {
                        // The geo request and the OTP request are fired together; only the OTP
                        // chain decides navigation, and geo results are saved whenever they
                        // arrive.
                        storeGeoDataToDevice();
                        getOtpData();
                    } else {
                        Intent intent = new Intent(Landing_splash.this, LoginActivity.class);
                        // The splash is finished before the login screen starts, so Back does not
                        // return to it.
                        finish();
                        startActivity(intent);
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    }
                }
            };
            // A delay of 1050 ms lets the splash animation show before routing.
            runtimer.schedule(showSplash, 1050);
        } else {
            // LENGTH_INDEFINITE keeps the message up until the user taps RETRY, which re-runs this
            // method.
            Snackbar snackbar = Snackbar
                    .make(getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadContent();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    void storeGeoDataToDevice() {
        // Each request builds its service from the base URL currently held in the session's user
        // details.
        APIService mApiService = ApiUtils.getApiService(sessionManager.getUserDetails().get("baseURL"));
        mApiService.getGeoLatLong(
                sessionManager.getUserDetails().get("UserName"),
                sessionManager.getUserDetails().get("UserPass"),
                sessionManager.getUserDetails().get("UserCategory")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // A JSON null or an empty string for "geo" both fall back to the default
                    // string below.
                    String uGeoData = response.body().get("geo").isJsonNull() ? null : response.body().get("geo").getAsString();
                    if (uGeoData == null || uGeoData.equals("")) {
                        uGeo = "21.748167, 89.1149493";
                    } else {
                        uGeo = uGeoData;
                    }
                    // Unlike "geo", a null "range" is not handled.
                    String uRange = response.body().get("range").getAsString();
                    String isHasStoredData = sessionManager.getGeoDetails().get("GeoLatlon");
                    // Inserts the geo data the first time and updates it on later launches,
                    // depending on whether a stored "GeoLatlon" value exists.
                    if (isHasStoredData == null || isHasStoredData.isEmpty()) {
                        sessionManager.storeGeoData(uGeo, uRange);
                    } else {
                        sessionManager.updateGeoData(uGeo, uRange);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Failures are only logged; the stored geo data stays as it was and navigation is
                // unaffected.
                Log.d("SPLASH_GEO", "onFailure: " + t.getMessage());
            }
        });
    }

    private void getOtpData() {

        // Re-checks login because this method can run again from the retry path.
        if (sessionManager.isLoggedIn()) {
            APIService mApiService = ApiUtils.getApiService(sessionManager.getUserDetails().get("baseURL"));
            mApiService.getOtpData(sessionManager.getUserDetails().get("UserName"), sessionManager.getUserDetails().get("userPhoneNumber")).enqueue(new Callback<LoginOtpModel>() {
                @Override
                public void onResponse(Call<LoginOtpModel> call, Response<LoginOtpModel> response) {
                    if (response.isSuccessful()) {
                        // The server flag decides whether OTP is required for this user.
                        otpReq = response.body().getOtp();

                        // When the server requires OTP (1), the user continues only if the locally
                        // stored "KEY_OTP_REQ" is also "1"; a stored "0" sends them back to login.
                        // Any other server value skips that check and goes straight to the
                        // maintenance check.
                        if (otpReq == 1) {

                            // Throws if "KEY_OTP_REQ" was never stored in the session.
                            if ((sessionManager.getUserDetails().get("KEY_OTP_REQ")).equals("1")) {
                                getMaintananceStatus();
                            } else {
                                Intent intent = new Intent(Landing_splash.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            getMaintananceStatus();
                        }
                    } else {
                        // HTTP errors and network failures both offer a retry, which restarts at
                        // loadContent, not at the version check.
                        showRetrySnackbar();
                    }
                }

                @Override
                public void onFailure(Call<LoginOtpModel> call, Throwable t) {
                    Log.e("FCM_SERVICE ", "token send fail");
                    showRetrySnackbar();
                }
            });
        }
    }

    public void getMaintananceStatus() {

        APIService mApiService = ApiUtils.getApiService(sessionManager.getUserDetails().get("baseURL"));
        mApiService.getMaintenanceStatus(
                sessionManager.getUserDetails().get("userid"),
                sessionManager.getUserDetails().get("UserPass")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // A non-zero "error" means the server rejected the request, and its
                    // "error_report" text is shown instead.
                    int countError = response.body().get("error").getAsInt();
                    if (countError == 0) {
                        String tempStatus = response.body().get("server_status").getAsString();
                        String user_block = response.body().get("user_block").getAsString();
                        // The maintenance flag takes priority: when "server_status" is "1",
                        // "user_block" is ignored.
                        if (tempStatus.equals("1")) {
                            Intent underDevelopmentIntent = new Intent(Landing_splash.this, UnderDevelopmentActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back
                            // cannot return to the splash or earlier screens.
                            underDevelopmentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            finish();
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                            startActivity(underDevelopmentIntent);
                            // Each redirect returns right away, so at most one destination is
                            // started per response.
                            return;
                        } else {
                            // Only a value of "1" blocks the user; any other value falls through
                            // to the home screen.
                            if (user_block.equals("1")) {
                                Intent blockAccountIntent = new Intent(Landing_splash.this, BlockAccountActivity.class);
                                blockAccountIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                finish();
                                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                                startActivity(blockAccountIntent);
                                return;
                            }

                            Intent intent = new Intent(Landing_splash.this, NewHomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                            finish();
                        }
                    } else {
                        // This path neither navigates nor offers a retry, so the user stays on the
                        // splash screen.
                        Toasty.error(Landing_splash.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Logs the HTTP status code; the retry goes back through loadContent and the
                    // OTP check before this check runs again.
                    Log.e("Maintenance_LOG", response.code() + "! Error");
                    showRetrySnackbar();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
                showRetrySnackbar();
            }
        });
    }

    /**
     * Shared by the OTP and maintenance requests for HTTP and network failures. It stays visible
     * until tapped, and RETRY restarts from loadContent, which re-checks connectivity before
     * redoing the OTP and maintenance steps.
     */
    private void showRetrySnackbar() {
        Snackbar.make(getWindow().getDecorView().getRootView(), "Something went wrong!", Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadContent();
                    }
                }).show();
    }
}
