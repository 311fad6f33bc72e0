/*
 * Runs the signed-in user's dashboard: it shows the stored name, keeps six menu icons rotating,
 * pins nine clickable tooltips over the icons, and fires three independent Retrofit calls for a
 * speech text, a blood-request list and the server status. Each click route starts another screen,
 * mostly MainActivity with a "dashItem" extra or a report or form screen with a "FRGID" extra. The
 * status call, repeated on every resume, stores a server flag in the field firestore, which the
 * Ads route reads at click time and which decides whether a Firestore listener counts today's ads.
 * onResume starts a self-reposting Handler loop that onPause removes, and onDestroy releases the
 * tooltips, the Firestore registration and the speech engine.
 */
package com.mivivio.express.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.BloodRequstDataListModel;
import com.mivivio.express.Networks.Model.BloodRequstDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.BloodRequestListAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.activity.LoginActivity;
import com.mivivio.express.store.AppSessionManager;

import es.dmoral.toasty.Toasty;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The public methods taking a single View have the signature an XML onClick attribute needs, and
 * most of their targets are repeated in the tooltip click listeners built in toolTipDisplay.
 */
public class DashboardActivity extends AppCompatActivity {
    private static final String TAG = "DashboardActivity";
    /**
     * Six of these icons (joingImg, transcationImg, teamImg, shopImg, supportImg, otherImg) are
     * animated by rotateAnimation; all ten are anchors for tooltips, so they must be found before
     * toolTipDisplay runs.
     */
    private ImageView joingImg, transcationImg, teamImg, shopImg, supportImg, otherImg, editProfile, massage, notification, work;
    private TextView userDetailsName, userNoID;
    AppSessionManager appSessionManager;
    CheckInternetConnection internetConnection;
    /**
     * Public, static and non-final, read by getFacebookPageURL both as the plain web fallback and
     * inside the app deep link.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/examplepage";
    public static String FACEBOOK_PAGE_ID = "examplepage";

    /**
     * Per-query flag shared by every viewer-query callback: reset to 0 when a result arrives and
     * set to 1 if the result holds any document.
     */
    private int trackAd = 0;
    /**
     * worksCount counts today's ads that have no ViewerList entry for the current user; firestore
     * holds the server flag from the status call and stays 0 until a successful response sets it,
     * so the Ads routes open MemberReportLoadActivity until then.
     */
    private int worksCount = 0, firestore;
    private ImageView rope;
    private BloodRequestListAdapter bloodReqAdapter;
    /**
     * One list instance handed to BloodRequestListAdapter; it is refilled in place, never
     * replaced, so the adapter keeps seeing the same list after notifyDataSetChanged.
     */
    private List<BloodRequstDataListModel> dataModel = new ArrayList<>();
    LinearLayout textfield;
    TextToSpeech mTts;
    private FirebaseFirestore firebaseFirestore;
    /**
     * Holds the single live AdList snapshot listener, so a new registration can replace the old
     * one and onDestroy can detach it.
     */
    private ListenerRegistration adListRegistration;
    /**
     * The tooltips are built to ignore inside and outside touches, so the only place they are
     * closed is the loop over this list in onDestroy.
     */
    private final List<SimpleTooltip> tooltips = new ArrayList<>();

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so the rotation runnable can touch views.
     */
    Handler handler = new Handler();
    Runnable runnable;
    /**
     * Milliseconds between rotation restarts; each run reposts itself with this delay.
     */
    int delay = 4000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before any findViewById, and the view lookups must come before
        // rotateAnimation and toolTipDisplay, which dereference those fields.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_joiningdashboard);

        // setStatusBarColor exists only from API 21, and the system draws that color only when
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.com_facebook_blue));
        }
        // The session manager must exist before loadTextToSpeech, loadProfileInfo and
        // loadBloodListData, since each reads user details from it.
        appSessionManager = new AppSessionManager(DashboardActivity.this);
        internetConnection = new CheckInternetConnection();
        // The subscription to the "GENERAL" messaging topic is requested again each time onCreate
        // runs.
        FirebaseMessaging.getInstance().subscribeToTopic("GENERAL");
        firebaseFirestore = FirebaseFirestore.getInstance();

        userDetailsName = findViewById(R.id.full_name);
        userNoID = findViewById(R.id.user_name);

        joingImg = findViewById(R.id.imageView10);
        transcationImg = findViewById(R.id.imageView11);
        teamImg = findViewById(R.id.imageView12);
        shopImg = findViewById(R.id.imageView13);
        supportImg = findViewById(R.id.imageView14);
        otherImg = findViewById(R.id.imageView15);
        editProfile = findViewById(R.id.editProfile);
        massage = findViewById(R.id.message);
        notification = findViewById(R.id.notification);
        work = findViewById(R.id.adviewlist);
        textfield = findViewById(R.id.imageView4);
        rope = findViewById(R.id.imageView8);

        rotateAnimation();

        // These calls only enqueue network requests; their callbacks arrive later on the main
        // thread, in no fixed order relative to each other or to the status check in onResume.
        loadTextToSpeech();

        loadProfileInfo();
        loadBloodListData();

        toolTipDisplay();


        // The token is only checked and logged as received or missing; it is neither stored nor
        // sent anywhere.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                return;
            }

            // Get new FCM registration token
            String token = task.getResult();

            // The token itself is not written to the log
            Log.d(TAG, "FirebaseMessaging token " + (token != null ? "received" : "missing"));
        });

    }

    /**
     * Builds nine tooltips with identical settings except anchor, label and gravity, shows each
     * one at once and keeps it in tooltips. Because they are non-modal and non-focusable, the
     * icons underneath stay touchable; each tooltip's own layout_click view carries a click
     * listener that opens the same screen as the matching button method.
     */
    private void toolTipDisplay() {
        SimpleTooltip tooltipjoingImg = new SimpleTooltip.Builder(DashboardActivity.this)
                .anchorView(joingImg)
                .text("Registration")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // The listener goes on the view inflated from tooltip_custom inside the tooltip, not on
        // the anchor, so tapping the label navigates while the anchor keeps its own click
        // handling.
        tooltipjoingImg.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashboardActivity.this, MainActivity.class);
                intent.putExtra("dashItem", "join");
                startActivity(intent);
            }
        });
        // Shown before being added to the list; a tooltip that threw during show would never be
        // dismissed in onDestroy.
        tooltipjoingImg.show();
        tooltips.add(tooltipjoingImg);

        SimpleTooltip tooltiptranscationImg = new SimpleTooltip.Builder(DashboardActivity.this)
                .anchorView(transcationImg)
                .text("History")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        tooltiptranscationImg.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashboardActivity.this, MainActivity.class);
                intent.putExtra("dashItem", "trans");
                startActivity(intent);
            }
        });
        tooltiptranscationImg.show();
        tooltips.add(tooltiptranscationImg);

        SimpleTooltip tooltipteamImg = new SimpleTooltip.Builder(DashboardActivity.this)
                .anchorView(teamImg)
                .text("Supports")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // Sends dashItem "help", the same value supportBtn sends.
        tooltipteamImg.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashboardActivity.this, MainActivity.class);
                intent.putExtra("dashItem", "help");
                startActivity(intent);
            }
        });
        tooltipteamImg.show();
        tooltips.add(tooltipteamImg);

        SimpleTooltip tooltipshopImg = new SimpleTooltip.Builder(DashboardActivity.this)
                .anchorView(shopImg)
                .text("Shop")
                .gravity(Gravity.BOTTOM)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // Sends dashItem "shop", as shopBtn does.
        tooltipshopImg.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashboardActivity.this, MainActivity.class);
                intent.putExtra("dashItem", "shop");
                startActivity(intent);
            }
        });
        tooltipshopImg.show();
        tooltips.add(tooltipshopImg);

        SimpleTooltip tooltipsupportImg = new SimpleTooltip.Builder(DashboardActivity.this)
                .anchorView(supportImg)
                .text("Sales")
                .gravity(Gravity.BOTTOM)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // Sends dashItem "team", the same value teamBtn sends.
        tooltipsupportImg.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashboardActivity.this, MainActivity.class);
                intent.putExtra("dashItem", "team");
                startActivity(intent);
            }
        });
        tooltipsupportImg.show();
        tooltips.add(tooltipsupportImg);

        SimpleTooltip tooltipotherImg = new SimpleTooltip.Builder(DashboardActivity.this)
                .anchorView(otherImg)
                .text("Other")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        tooltipotherImg.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashboardActivity.this, MainActivity.class);
                intent.putExtra("dashItem", "other");
                startActivity(intent);
            }
        });
        tooltipotherImg.show();
        tooltips.add(tooltipotherImg);

        SimpleTooltip tooltipeditProfile = new SimpleTooltip.Builder(DashboardActivity.this)
                .anchorView(editProfile)
                .text("Edit Profile")
                .gravity(Gravity.BOTTOM)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // Same destination and FRGID "19" as profileInfo.
        tooltipeditProfile.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goMemberReportLoadActivity = new Intent(DashboardActivity.this, MemberReportLoadActivity.class);
                goMemberReportLoadActivity.putExtra("FRGID", "19");
                startActivity(goMemberReportLoadActivity);
            }
        });
        tooltipeditProfile.show();
        tooltips.add(tooltipeditProfile);

        SimpleTooltip tooltipmassage = new SimpleTooltip.Builder(DashboardActivity.this)
                .anchorView(massage)
                .text("Massage")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // Same destination and FRGID "32" as viewMsg.
        tooltipmassage.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(DashboardActivity.this, MemberFormLoadActivity.class);
                intent2.putExtra("FRGID", "32");
                startActivity(intent2);
            }
        });
        tooltipmassage.show();
        tooltips.add(tooltipmassage);

        SimpleTooltip tooltipwork = new SimpleTooltip.Builder(DashboardActivity.this)
                .anchorView(work)
                .text("Ads")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        tooltipwork.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read when tapped, not when the tooltip is built, so the route
                // follows the most recent status response; the branch repeats worksView.
                if (DashboardActivity.this.firestore == 0) {
                    Log.d(TAG, "worksView: MemberReportLoadActivity");
                    Intent goMemberReportLoadActivity = new Intent(DashboardActivity.this,
                            MemberReportLoadActivity.class);
                    goMemberReportLoadActivity.putExtra("FRGID", "20");
                    startActivity(goMemberReportLoadActivity);
                } else {
                    Log.d(TAG, "worksView: AdListActivity");
                    Intent intent = new Intent(DashboardActivity.this, AdListActivity.class);
                    startActivity(intent);
                }
            }
        });
        tooltipwork.show();
        tooltips.add(tooltipwork);

        SimpleTooltip tooltipnotification = new SimpleTooltip.Builder(DashboardActivity.this)
                .anchorView(notification)
                .text("Notice")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // Same destination and FRGID "31" as viewNotice.
        tooltipnotification.findViewById(R.id.layout_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DashboardActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", "31");
                startActivity(intent);
            }
        });
        tooltipnotification.show();
        tooltips.add(tooltipnotification);
    }

    @Override
    protected void onResume() {
        // The runnable reposts itself before restarting the animation, so the icons restart
        // rotation every 4000 ms while the activity is resumed; assigning it to the field inside
        // the call lets onPause remove the pending post.
        handler.postDelayed(runnable = new Runnable() {
            public void run() {
                handler.postDelayed(runnable, delay);
                {
                    rotateAnimation();
                }
            }
        }, delay);
        super.onResume();
        // Re-checks server status on every resume, so returning to the dashboard can still
        // redirect to maintenance, blocked or login screens, or restart the ad listener.
        getMaintananceStatus();
        // Restarts the rotation at once instead of waiting the first 4000 ms for the handler loop.
        rotateAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the one pending post ends the chain, because each run schedules only the next
        // one.
        handler.removeCallbacks(runnable);
    }

    /**
     * Loads the animation from resources on every call and starts the same Animation object on all
     * six icons, so they restart in step from the beginning each time.
     */
    private void rotateAnimation() {
        Animation RotateClk = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        Animation RotateAntiClk = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);

        joingImg.startAnimation(RotateClk);
        teamImg.startAnimation(RotateClk);
        supportImg.startAnimation(RotateClk);

        transcationImg.startAnimation(RotateClk);
        shopImg.startAnimation(RotateClk);
        otherImg.startAnimation(RotateClk);
    }

    private void loadProfileInfo() {
        // Nothing is set when no user is logged in, so both text views keep whatever the layout
        // gives them.
        if (appSessionManager.isLoggedIn()) {
            userNoID.setText("User: " +
                    appSessionManager.getUserDetails().get("UserName"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The full name is parsed as HTML, so any markup stored in it is rendered rather
                // than shown as text; API 24 and later use the flags overload of fromHtml.
                userDetailsName.setText(Html.fromHtml(
                        appSessionManager.getUserDetails().get("userFullName"),
                        Html.FROM_HTML_MODE_COMPACT));
            } else {
                userDetailsName.setText(Html.fromHtml(
                        appSessionManager.getUserDetails().get("userFullName")));
            }
        }
    }

    /* button clicked search for join*/
    public void joinBtn(View view) {
        // Each navigation button starts MainActivity with a string extra under "dashItem"; the six
        // values sent are "join", "trans", "team", "shop", "help" and "other".
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("dashItem", "join");
        startActivity(intent);
    }

    public void transactionBtn(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("dashItem", "trans");
        startActivity(intent);
    }

    public void teamBtn(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("dashItem", "team");
        startActivity(intent);
    }

    public void shopBtn(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("dashItem", "shop");
        startActivity(intent);
    }

    public void supportBtn(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("dashItem", "help");
        startActivity(intent);
    }

    /* button clicked search for other */
    public void otherBtn(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("dashItem", "other");
        startActivity(intent);
    }

    /* button clicked search for profile edit */
    public void profileInfo(View view) {
        // Report and form screens are selected by a string extra under "FRGID"; this one sends
        // "19".
        Intent goMemberReportLoadActivity = new Intent(this, MemberReportLoadActivity.class);
        goMemberReportLoadActivity.putExtra("FRGID", "19");
        startActivity(goMemberReportLoadActivity);
    }

    public void getMaintananceStatus() {
        // The base URL and credentials all come from the session, so this call depends on the
        // stored login values.
        APIService mApiService = ApiUtils
                .getApiService(appSessionManager.getUserDetails().get("baseURL"));

        mApiService.getMaintenanceStatus(
                appSessionManager.getUserDetails().get("userid"),
                appSessionManager.getUserDetails().get("UserPass")
        ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // A body without an "error" field makes get return null and the chained
                    // getAsInt call throw inside the callback.
                    int countError = response.body().get("error").getAsInt();
                    if (countError == 0) {
                        String tempStatus = response.body().get("server_status").getAsString();
                        String user_block = response.body().get("user_block").getAsString();
                        // Stored before any branching, so the flag is updated even when the code
                        // below redirects away.
                        firestore = response.body().get("firestore").getAsInt();
                        Log.d("firestore", "" + firestore);

                        // Checks run in priority order: server_status "1" goes to
                        // UnderDevelopmentActivity whatever else the body says; otherwise
                        // user_block "1" goes to BlockAccountActivity; otherwise the ad listener
                        // and login_status are handled. For example server_status "0", user_block
                        // "0", firestore 1 and login_status 1 starts the listener and then logs
                        // the user out.
                        if (tempStatus.equals("1")) {
                            //Under Development Activity
                            DashboardActivity.this.finish();
                            startActivity(new Intent(DashboardActivity.this, UnderDevelopmentActivity.class));
                        } else {
                            if (user_block.equals("1")) {
                                //Block Account Activity
                                DashboardActivity.this.finish();
                                startActivity(new Intent(DashboardActivity.this, BlockAccountActivity.class));
                            } else {
                                // Each resume with a nonzero flag calls this again;
                                // getAdlistFirestore removes the previous registration first, so
                                // only one listener is active.
                                if (firestore != 0)
                                    getAdlistFirestore();
                                if (response.body().get("login_status").getAsInt() == 1) {
                                    // login_status 1 clears the session and returns to
                                    // LoginActivity with a fade transition, even though the ad
                                    // listener was just started.
                                    appSessionManager.logoutUser();
                                    DashboardActivity.this.finish();
                                    Intent goLoginActivity = new Intent(DashboardActivity.this, LoginActivity.class);
                                    startActivity(goLoginActivity);
                                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                                }
                            }
                        }
                    } else {
                        // A nonzero error shows the server's error_report text in an error toast
                        // and leaves the user on the dashboard.
                        Toasty.error(DashboardActivity.this,
                                response.body().get("error_report").getAsString(),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Non-2xx HTTP responses are only logged with their status code.
                    Log.e("Maintenance_LOG", response.code() + "! Error");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures are only logged; firestore keeps its previous value.
                Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Listens to AdList documents whose "Date" string equals today's date in day-month-year form.
     * For each document reported as changed, it runs a one-time query on that ad's ViewerList for
     * the current user id and adds 1 to worksCount when that query finds no entry.
     */
    private void getAdlistFirestore() {
        // No Locale is passed, so the default locale and the device's time zone decide the
        // formatted text and which day counts as today.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        // The count restarts from 0 for each new listener, because the first snapshot of the new
        // listener reports every matching ad again.
        worksCount = 0;
        if (adListRegistration != null) {
            adListRegistration.remove();
        }
        // whereEqualTo compares strings exactly, so only ads whose Date field is stored in this
        // same two-digit day and month format match.
        adListRegistration = firebaseFirestore.collection("AdList").whereEqualTo("Date", "" + formatter.format(date))
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                        // On a listener error the snapshot is null and the exception is ignored;
                        // an empty result changes nothing.
                        if (queryDocumentSnapshots != null) {
                            if (!queryDocumentSnapshots.isEmpty()) {
                                // Iterates document changes, not the full result: the first
                                // snapshot lists every matching ad as added, and later snapshots
                                // list only ads added, modified or removed since, each of which
                                // triggers another viewer query.
                                for (DocumentChange doc : queryDocumentSnapshots.getDocumentChanges()) {
                                    String docId = doc.getDocument().getId();
                                    // A one-shot get, not a listener, so viewer entries written
                                    // later are not seen until the ad itself changes or the
                                    // listener is recreated.
                                    firebaseFirestore.collection("AdList")
                                            .document(docId).collection("ViewerList")
                                            .whereEqualTo("userId", appSessionManager.getUserDetails().
                                                    get("userid"))
                                            .get()
                                            .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                                    if (task.isSuccessful()) {
                                                        // Example: a user with no ViewerList document for an
                                                        // ad leaves trackAd at 0 and worksCount goes up by
                                                        // 1; two matching documents set trackAd to 1 and the
                                                        // count stays the same. A failed task leaves the
                                                        // count unchanged.
                                                        trackAd = 0;
                                                        for (QueryDocumentSnapshot document : task.getResult()) {
                                                            trackAd = 1;
                                                        }
                                                        if (trackAd == 0) {
                                                            worksCount++;
                                                        }
                                                    }
                                                }
                                            });
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds the dialog, its RecyclerView and adapter before the request, but shows the dialog
     * only when the call succeeds with error 0 and a non-empty list; an empty list leaves
     * dataModel as it was and shows nothing.
     */
    private void loadBloodListData() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog popupBloodListRequest = builder.create();
        // Inflated with a null parent because the view is attached to the dialog only later,
        // through setView.
        final View customView = getLayoutInflater().inflate(R.layout.dialog_layout_blood_request_list, null);

        final RecyclerView recyclerViewBloodReqList = customView.findViewById(R.id.rv_bloodRequestList);
        Button bloodListCancelButton = customView.findViewById(R.id.blood_request_list_cancel_button);

        bloodReqAdapter = new BloodRequestListAdapter(dataModel, this);

        // Vertical list with default add and remove animations and a divider between rows.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewBloodReqList.setLayoutManager(layoutManager);
        recyclerViewBloodReqList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewBloodReqList.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        recyclerViewBloodReqList.setAdapter(bloodReqAdapter);

        bloodListCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupBloodListRequest.dismiss();
            }
        });
        // Sent with the user id, user name and user category from the session.
        APIService mApiService = ApiUtils
                .getApiService(appSessionManager.getUserDetails().get("baseURL"));
        mApiService.bloodRequestList(
                appSessionManager.getUserDetails().get("userid"),
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserCategory")
        ).enqueue(new Callback<BloodRequstDataModel>() {
            @Override
            public void onResponse(Call<BloodRequstDataModel> call, retrofit2.Response<BloodRequstDataModel> response) {
                if (response.isSuccessful()) {
                    int errCount = response.body().getError();
                    if (errCount == 0) {
                        if (response.body().getBloodList().size() > 0) {
                            // Cleared and refilled in place so the adapter, which holds this same
                            // list, shows the new rows after the notify call.
                            dataModel.clear();
                            dataModel.addAll(response.body().getBloodList());
                            bloodReqAdapter.notifyDataSetChanged();

                            popupBloodListRequest.setCancelable(true);
                            // setView is applied before show, on the first and each later
                            // successful load, so the inflated view is in place when the dialog
                            // appears.
                            popupBloodListRequest.setView(customView);
                            popupBloodListRequest.show();

                        }
                    } else
                        popupBloodListRequest.dismiss();
                }
            }

            @Override
            public void onFailure(Call<BloodRequstDataModel> call, Throwable t) {
                // Failures are only logged and no dialog appears.
                Log.d("BLOODREQLIST", "onFailure: " + t.getMessage());
            }
        });
    }

    /* button clicked search for ADs list */
    public void worksView(View view) {
        // Reads the status flag at click time: 0, which is also its value before any successful
        // status response, opens MemberReportLoadActivity with FRGID "20"; any other value opens
        // AdListActivity.
        if (firestore == 0) {
            Log.d(TAG, "worksView: MemberReportLoadActivity");
            Intent goMemberReportLoadActivity = new Intent(DashboardActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "20");
            startActivity(goMemberReportLoadActivity);
        } else {
            Log.d(TAG, "worksView: AdListActivity");
            Intent intent = new Intent(this, AdListActivity.class);
            startActivity(intent);
        }
    }

    /* button clicked search for Membar Notice */
    public void viewNotice(View view) {
        // Opens the report screen with FRGID "31".
        Intent intent = new Intent(this, MemberReportLoadActivity.class);
        intent.putExtra("FRGID", "31");
        startActivity(intent);
    }

    /*button clicked search for From Message */
    public void viewMsg(View view) {
        // Opens the form screen, not the report screen, with FRGID "32".
        Intent intent2 = new Intent(this, MemberFormLoadActivity.class);
        intent2.putExtra("FRGID", "32");
        startActivity(intent2);
    }

    /* button clicked for Log Out */
    public void logOut(View view) {
        // Asks for confirmation first; only the positive button clears the session, finishes the
        // dashboard and opens LoginActivity with a fade, and Cancel has a null listener, so it
        // only closes the dialog.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Log Out?");
        dialog.setMessage("Are you sure about log out?");
        dialog.setIcon(R.drawable.ic_img_logout);
        dialog.setPositiveButton("Log Out", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                appSessionManager.logoutUser();
                DashboardActivity.this.finish();
                Intent goLoginActivity = new Intent(DashboardActivity.this, LoginActivity.class);
                startActivity(goLoginActivity);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
        dialog.setCancelable(true);
    }

    public void facebook(View view) {

        // ACTION_VIEW lets the system pick a handler for whichever URI form getFacebookPageURL
        // returns.
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        String facebookUrl = getFacebookPageURL(this);
        facebookIntent.setData(Uri.parse(facebookUrl));
        startActivity(facebookIntent);
    }

    /**
     * Chooses among three URI forms: if the package com.facebook.katana is installed and its
     * versionCode is at least the threshold below, a facewebmodal URI wrapping FACEBOOK_URL; if
     * installed below it, a page URI built from FACEBOOK_PAGE_ID; if not installed, getPackageInfo
     * throws NameNotFoundException and the plain web URL is returned.
     */
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    public void youTube(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.youtube.com/channel/UCexamplechannel00000000"));
        // setPackage limits the intent to the YouTube app, so it resolves only where that package
        // is installed.
        intent.setPackage("com.google.android.youtube");
        startActivity(intent);
    }

    public void twitter(View view) {
        // Open the Twitter app if installed, otherwise the web page
        Intent intent;
        try {
            // Used only as an installed check: getPackageInfo throws when the package is absent,
            // and the catch then builds the web URL instead of the app URI.
            getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=example_company"));
            // The new-task flag is added only on the app branch; the web fallback intent is
            // started without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_company"));
        }
        startActivity(intent);
    }

    public void loadTextToSpeech() {
        // Skipped entirely when no connection is reported, so no speech engine is created in that
        // case.
        if (internetConnection.isInternetAvailable(this)) {
            APIService mApiService = ApiUtils
                    .getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getTextToSpeech(
                    appSessionManager.getUserDetails().get("userid")
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        int errCount = response.body().get("error").getAsInt();
                        if (errCount == 0) {

                            // The text to speak comes from the "my_speech" field, and the engine
                            // is created only after this response, so speech starts after both the
                            // network call and engine setup finish.
                            final String spechString = response.body().get("my_speech").getAsString();
                            mTts = new TextToSpeech(DashboardActivity.this,
                                    new TextToSpeech.OnInitListener() {
                                        @Override
                                        public void onInit(int status) {
                                            if (status == TextToSpeech.SUCCESS) {
                                                // Speech uses the Bengali (Bangladesh) locale; if
                                                // voice data is missing or the language is
                                                // unsupported, an error toast is shown and nothing
                                                // is spoken.
                                                int result = mTts.setLanguage(new Locale("bn", "BD"));
                                                if (result == TextToSpeech.LANG_MISSING_DATA
                                                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                    Toasty.error(DashboardActivity.this,
                                                            "This language is not supported",
                                                            Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Log.v("TTS", "onInit succeeded");
                                                    // speak is reached only from this successful init
                                                    // path, which guarantees mTts is set and ready when
                                                    // it runs.
                                                    speak(spechString);
                                                }
                                            } else {
                                                Toasty.error(DashboardActivity.this,
                                                        "Initialization failed",
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                            // Points the hardware volume keys at the music stream, the same stream
                            // speak routes audio to, while this activity is in front.
                            setVolumeControlStream(AudioManager.STREAM_MUSIC);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });
        }
    }

    @SuppressWarnings("deprecation")
    void speak(String text) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) { //check android version
            Log.v("DashboardActivity", "Speak new API");
            Bundle bundle = new Bundle();
            bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            mTts.setSpeechRate(0.7f);
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, null);
        } else {
            Log.v("DashboardActivity", "Speak old API");
            HashMap<String, String> param = new HashMap<>();
            param.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            mTts.setSpeechRate(0.5f);
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, param);
        }
    }


    @Override
    public void onDestroy() {
        // The tooltips can only be closed here, so dismissing them before the activity goes away
        // removes their popups from its window.
        for (SimpleTooltip tooltip : tooltips) {
            tooltip.dismiss();
        }
        super.onDestroy();
        // Detaches the snapshot listener so Firestore stops delivering events to a destroyed
        // activity; the field is nulled so the registration is not removed twice.
        if (adListRegistration != null) {
            adListRegistration.remove();
            adListRegistration = null;
        }
        // stop cuts off any speech in progress and shutdown frees the engine; mTts is null when no
        // speech response arrived.
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates, so Back keeps the default behavior of finishing the dashboard.
        super.onBackPressed();
    }
}
