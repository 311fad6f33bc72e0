/*
 * Shows one dashboard sub-menu, picked by the "dashItem" intent extra, and sends each tapped entry
 * to another screen, a dialog or an outside app. onCreate fills dashboardItemList once through
 * getDashboardItemList and hands it to DashboardAdapter. In that method the extra chooses the
 * group and the session's categoryType adds entries. Taps come back through onDashBoardItem as a
 * number, which is matched against the codes given to the entries. Each onResume clears
 * specialNotice and asks the server for a notice; while one is pending, every tap opens the notice
 * instead of the chosen entry. Blood requests run in a dialog that reads, submits and cancels them
 * through APIService calls.
 */
package com.mivivio.express.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.SpecialProduct.SpecialProductActivity;
import com.mivivio.express.activity.WithdrwMethodCall.WithdrwAcceptMethodCall;
import com.mivivio.express.activity.news.NewsDashboardActivity;
import com.mivivio.express.activity.part3.BalancePart3Activity;
import com.mivivio.express.activity.part3.JoiningPart3Activity;
import com.mivivio.express.adapter.DashboardAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.interfaces.OnDashboardClickListener;
import com.mivivio.express.model.DashboardItemModel;
import com.mivivio.express.model.SpecialNoticeModel;
import com.mivivio.express.activity.LoginActivity;
import com.mivivio.express.profession.activity.ProfessionHomeNew;
import com.mivivio.express.scholarship.activity.ApplyActivity;
import com.mivivio.express.scholarship.activity.ShowApplications;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.AppUtils;
import com.mivivio.express.utils.Constants;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This activity is the click listener it passes to DashboardAdapter, so entry taps arrive in
 * onDashBoardItem below. The RatingDialogListener callbacks further down do nothing.
 */
public class MainActivity extends AppCompatActivity implements RatingDialogListener, OnDashboardClickListener {

    /**
     * Full page address, used as the browser fallback by getFacebookPageURL and wrapped inside the
     * facewebmodal URI for newer installs of the app.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/examplepage";
    public static String FACEBOOK_PAGE_ID = "examplepage";
    /**
     * Log tag, used only by the text-to-speech shutdown message in onDestroy.
     */
    static final String TAG = "TTS";
    /**
     * Group key from the "dashItem" extra. It is read in onCreate before getDashboardItemList
     * compares it with equals, so it must be set by then.
     */
    private String dashItem;
    /**
     * Entries for the current group. They are filled once in onCreate and passed to
     * DashboardAdapter. Nothing here clears the list, so a second getDashboardItemList call would
     * append a second copy of every entry.
     */
    private List<DashboardItemModel> dashboardItemList = new ArrayList<>();
    AppSessionManager appSessionManager;
    CheckInternetConnection internetConnection;
    private DashboardAdapter dashboardAdapter;
    private RecyclerView dashBoardRecycler;
    private String userType;
    private FirebaseFirestore firebaseFirestore;
    private int firestore;
    private int worksCount = 0;
    private ConstraintLayout viewImg;
    /**
     * Gate for onDashBoardItem. 1 means the last loadSpecialNotice reply had error 0 and
     * noticeIntent is built; 0 means taps go to their own entries. onResume sets it back to 0
     * before each reload.
     */
    private int specialNotice = 0;
    /**
     * Assigned in loadSpecialNotice in the same step that sets specialNotice to 1. It is only read
     * while that flag is 1, so onDashBoardItem never starts it before it is built.
     */
    private Intent noticeIntent;
    /**
     * Released in onDestroy only when it is not null.
     */
    TextToSpeech mTts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // ------------ status bar color --------------------
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, setStatusBarColor only shows once the window draws the system bar
            // backgrounds, so the flag is added before the color.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar8);
        // The toolbar has to become the support action bar before getDashboardItemList runs,
        // because every group there calls getSupportActionBar().setTitle.
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            // Shows the up arrow. Pressing it goes to onSupportNavigateUp, which acts like the
            // back button.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Subscribes this install to the "GENERAL" messaging topic so topic-wide push messages
        // reach it. The call repeats on every onCreate.
        FirebaseMessaging.getInstance().subscribeToTopic("GENERAL");
        firebaseFirestore = FirebaseFirestore.getInstance();
        // The session manager supplies the user details map that the menu build and every API call
        // read: baseURL, userid, categoryType and other keys.
        appSessionManager = new AppSessionManager(MainActivity.this);
        internetConnection = new CheckInternetConnection();

        dashBoardRecycler = findViewById(R.id.dashBoardRecycler);
        // The background of this container is replaced for every group except "join".
        viewImg = findViewById(R.id.viewImg);

        // Read before getDashboardItemList, which branches on this value.
        dashItem = getIntent().getStringExtra("dashItem");

        // Must run before the adapter is created so the adapter gets the filled list. It also
        // needs viewImg and the action bar set above.
        getDashboardItemList();

        dashboardAdapter = new DashboardAdapter(MainActivity.this, dashboardItemList, this);
        // A GridLayoutManager with a span count of 1 lays the entries out in a single column.
        dashBoardRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, 1));
        // The list size does not change after onCreate, so RecyclerView can skip re-measuring
        // itself when the adapter changes.
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);

        // userType is only set when the session holds one. Otherwise the debug log records the
        // field, which is still null at that point.
        if (appSessionManager.getUserType() != null) {
            userType = appSessionManager.getUserType();
        } else {
            Log.d("USERTYPE", String.valueOf(userType));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag first sends taps to their own entries until a new reply with error 0
        // arrives. The same reset and reload run when the user returns from NoticePopupActivity,
        // so a notice the server still reports comes back.
        specialNotice = 0;
        loadSpecialNotice();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses back handling, so the arrow and the back button leave this screen
        // the same way. Returning true marks the event as handled.
        onBackPressed();
        return true;
    }


    /**
     * Fills dashboardItemList for the group named by dashItem and sets the toolbar title. "join",
     * "trans", "team", "shop" and "help" pick their own groups; any other value gets "Others".
     * Each DashboardItemModel takes an icon, a label and the code that onDashBoardItem matches, so
     * a new entry needs a matching branch there or its tap does nothing.
     */
    private void getDashboardItemList() {


        if (dashItem.equals("join")) {
            //-- Join
            getSupportActionBar().setTitle("Registration");
            // Code 2 opens MemberFormLoadActivity with FRGID "01" and with USERTYPE, USERID and
            // source all set to "0".
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_join, "Register Page 1", 2));

            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_join2, "Register Page 2", 52));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_join3, "Register Page 3", 352));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_training, "Training", 32));

            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_migrate, "Renew Now", 39));
        } else if (dashItem.equals("trans")) {
            //-- Transactions
            viewImg.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.desertimage));
            getSupportActionBar().setTitle("History & Point Convert");

            // Code 1 opens BalanceActivity and 331 opens BalancePart3Activity. Code 18 opens
            // MemberFormLoadActivity with FRGID "02" and 5 opens it with "03". Code 999 opens
            // MemberReportLoadActivity with "999".
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_account_status, "Point Chart", 1));

            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_point_chart, "Point Chart Page 3", 331));

            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_payment_settings, "Point Convert Method", 18));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_form, "Point Convert", 5));
            dashboardItemList.add(new DashboardItemModel(R.drawable.cwallet, "Point Convert Request", 999));

            // categoryType "1" adds eight more entries. With "1" the group shows 5 + 8 + 4 = 17
            // entries, with "5" or "6" it shows 5 + 4 + 1 = 10, and with any other value it shows
            // 9.
            if (appSessionManager.getUserDetails().get("categoryType").equals("1")) {

                dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_accepted, "Withdraw Accept", 24));
                dashboardItemList.add(new DashboardItemModel(R.drawable.ic_accept_list, "Accepted Withdraw", 30));
                dashboardItemList.add(new DashboardItemModel(R.drawable.ic_join2, "Accepted Join Request", 301));
                dashboardItemList.add(new DashboardItemModel(R.drawable.ic_join, "Accepted Join Report", 302));
                dashboardItemList.add(new DashboardItemModel(R.drawable.ic_shop, "Special Product Request", 3001));
                dashboardItemList.add(new DashboardItemModel(R.drawable.ic_sales_report, "Special Product Report", 3002));
                // Code 59 opens MemberFormLoadActivity with FRGID "41". Code 567 opens
                // ShopFundTransferActivity.
                dashboardItemList.add(new DashboardItemModel(R.drawable.ic_product_transfer, "Agent Point Transfer", 59));
                dashboardItemList.add(new DashboardItemModel(R.drawable.ic_shop, "Shop Point Transfer", 567));
            }

            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_won_transfer, "Self Point Transfer", 22));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw, "Ads Point Transfer", 202));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund_transfer, "Point transfer to Agent", 9));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund, "Point transfer Report", 10));
            // Only "5" and "6" add code 991, which opens FundTransferActivity. Type "1" never
            // passes this check, so its 17 entries include no 991.
            if (appSessionManager.getUserDetails().get("categoryType").equals("5") || appSessionManager.getUserDetails().get("categoryType").equals("6")) {
                dashboardItemList.add(new DashboardItemModel(R.drawable.transferw, "Point Transfer", 991));
            }
        } else if (dashItem.equals("team")) {
            //-- my team
            viewImg.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.desertimage));
            getSupportActionBar().setTitle("Sales");

            // All five entries in this group open MemberReportLoadActivity, with FRGID "808",
            // "308", "37", "40" and "325" in list order.
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_my_team, "My Sales (Second Page)", 808));
            dashboardItemList.add(new DashboardItemModel(R.drawable.team_icon, "My Sales (Third Page)", 308));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_sales_report, "Sales Report One", 31));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_sales_report_two, "Sales Report Two", 48));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_rank, "Business Partner Gallery Three", 325));
        } else if (dashItem.equals("shop")) {
            //-- shopping
            viewImg.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.desertimage));
            getSupportActionBar().setTitle("SPC Shop");
            // Code 28 opens EcommerceShoppingActivity and 46 opens VoucherListActivity.
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_e_commerce, "E-Commerce", 28));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_voucher, "Invoices", 46));
            // Only categoryType "1" gets product accept (11) and product delivery (12), so the
            // group has 5 entries for that type and 3 for the rest.
            if (appSessionManager.getUserDetails().get("categoryType").equals("1")) {
                dashboardItemList.add(new DashboardItemModel(R.drawable.ic_product_list, "Product To Accept", 11));
                dashboardItemList.add(new DashboardItemModel(R.drawable.ic_purchase_commission, "Product To Deliver", 12));
            }
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_purchase_commission, "Special Product Purchase", 103));


        } else if (dashItem.equals("help")) {
            //-- support
            viewImg.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.desertimage));
            getSupportActionBar().setTitle("Supports");
            // Code 16 opens the blood request dialog in this activity rather than a new screen.
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_blood, "Blood Request", 16));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_helpline, "Help Line", 14));
            // categoryType "2" adds code 27, which opens MemberReportLoadActivity with FRGID "35".
            if (appSessionManager.getUserDetails().get("categoryType").equals("2")) {
                dashboardItemList.add(new DashboardItemModel(R.drawable.track_loc, "Track Now", 27));
            }
        } else {
            //-- others
            viewImg.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.desertimage));
            getSupportActionBar().setTitle("Others");

            // The fallback group has 21 entries in a fixed order. Codes 50, 57 and 58 all open
            // AlQuranActivity and differ only in the ACTION_TITLE and ACTION_URL extras they pass.
            dashboardItemList.add(new DashboardItemModel(R.drawable.sis, "Sister Concern", 5005));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_quran, "Al-Quran", 50));
            dashboardItemList.add(new DashboardItemModel(R.drawable.bridge_app_main_logo, "Information", 7));
            // Codes 420 and 421 choose their target screen from categoryType when tapped, not when
            // the list is built.
            dashboardItemList.add(new DashboardItemModel(R.drawable.scholarship_icon, "Scholarship", 420));
            dashboardItemList.add(new DashboardItemModel(R.drawable.doctor_icon, "Profession", 404));
            dashboardItemList.add(new DashboardItemModel(R.drawable.travel_suitcases_icon, "Travel", 99));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_agro, "Agriculture Info", 51));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_ride, "SPC Ride", 38));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_travel, "Air and Bus Ticketing", 43));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_ad_apply, "Request for Advertisement", 421));

            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_qr_scanner, "Qr & Bar code Scanner", 34));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_news, "News", 23));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_game, "Games", 26));
            dashboardItemList.add(new DashboardItemModel(R.drawable.covid_19, "COVID-19 Map", 42));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_weather, "Weather", 40));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_bus_search, "SPC Bus Finder", 47));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tv, "Live TV", 53));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_video, "Video Gallery", 54));
            dashboardItemList.add(new DashboardItemModel(R.drawable.update, "Update App", 21));

            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_sock_exchange, "Dhaka Stock Exchange", 57));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_business_directory, "Bangladesh Business Directory", 58));
        }

    }

    /**
     * Routes a tap by its number. The parameter is named position, but the values handled are
     * codes such as 331 or 5005, the same numbers given as the third DashboardItemModel argument.
     * The if-else chain tests each code in turn. A number with no branch, or code 49, does
     * nothing.
     */
    @Override
    public void onDashBoardItem(int position) {

        // While a notice is pending, any tap opens NoticePopupActivity and the chosen entry is
        // dropped. The flag only goes back to 0 on the next onResume.
        if(specialNotice == 1){
            startActivity(noticeIntent);
        }else{
            //------------ Transactions ----------------
            if (position == 0) {
                // MemberReportLoadActivity and MemberFormLoadActivity serve many entries. The
                // FRGID string extra is what tells them apart, and it need not equal the code:
                // code 0 sends "19", code 22 sends "30".
                Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                goMemberReportLoadActivity.putExtra("FRGID", "19");
                startActivity(goMemberReportLoadActivity);
            }else if (position == 1) {
                Intent intent = new Intent(MainActivity.this, BalanceActivity.class);
                startActivity(intent);
            } else if (position == 331) {
                Intent intent = new Intent(MainActivity.this, BalancePart3Activity.class);
                startActivity(intent);
            } else if (position == 2) {
                // Only this branch and onActivityResult send USERTYPE and USERID. Here both are
                // "0"; the result path sends "1" and the returned id.
                Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                goMemberLoadActivity.putExtra("FRGID", "01");
                goMemberLoadActivity.putExtra("USERTYPE", "0");
                goMemberLoadActivity.putExtra("USERID", "0");
                goMemberLoadActivity.putExtra("source","0");
                startActivity(goMemberLoadActivity);
            } else if (position == 555) {
                Intent intent = new Intent(MainActivity.this, CwalletActivity.class);
                startActivity(intent);
            } else if (position == 3) {
                Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                goMemberReportLoadActivity.putExtra("FRGID", "02");
                startActivity(goMemberReportLoadActivity);
            } else if (position == 991) {
                Intent fundTransferIntent = new Intent(MainActivity.this, FundTransferActivity.class);
                startActivity(fundTransferIntent);
            } else if (position == 4) {
                Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                goMemberReportLoadActivity.putExtra("FRGID", "01");
                startActivity(goMemberReportLoadActivity);
            } else if (position == 5) {
                Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                goMemberLoadActivity.putExtra("FRGID", "03");
                startActivity(goMemberLoadActivity);
            }else if (position == 335) {
                Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                goMemberLoadActivity.putExtra("FRGID", "335");
                startActivity(goMemberLoadActivity);
            } else if (position == 6) {
                Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                goMemberReportLoadActivity.putExtra("FRGID", "05");
                startActivity(goMemberReportLoadActivity);
            } else if (position == 999) {
                Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                goMemberReportLoadActivity.putExtra("FRGID", "999");
                startActivity(goMemberReportLoadActivity);
            } else if (position == 7) {
                Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                goMemberReportLoadActivity.putExtra("FRGID", "22");
                startActivity(goMemberReportLoadActivity);
            } else if (position == 8) {
                Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                goMemberReportLoadActivity.putExtra("FRGID", "04");
                startActivity(goMemberReportLoadActivity);
            } else if (position == 9) {
                Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                goMemberLoadActivity.putExtra("FRGID", "04");
                startActivity(goMemberLoadActivity);
            }  else if (position == 567) {
                Intent shopFundTransferIntent = new Intent(MainActivity.this, ShopFundTransferActivity.class);
                startActivity(shopFundTransferIntent);
            } else if (position == 10) {
                Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                goMemberReportLoadActivity.putExtra("FRGID", "06");
                startActivity(goMemberReportLoadActivity);

            }
            //------------ Shop ----------------
            else if (position == 11) {
                Intent intent = new Intent(this, ProductAcceptActivity.class);
                startActivity(intent);
                // overridePendingTransition applies to the transition just started, so it has to
                // follow startActivity to give the fade.
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            } else if (position == 12) {
                Intent intent = new Intent(this, ProductToDeliveryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            } else if (position == 13) {
                Intent productStatusIntent = new Intent(MainActivity.this, ProductStatusActivity.class);
                startActivity(productStatusIntent);

            } else if (position == 14) {
                Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                goMemberReportLoadActivity.putExtra("FRGID", "17");
                startActivity(goMemberReportLoadActivity);
            } else if (position == 15) {
                Intent goProductList = new Intent(MainActivity.this, ProductListActivity.class);
                startActivity(goProductList);
                // This branch uses the platform's fade animations, while codes 11 and 12 use the
                // app's own fadein and fadeout.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
            //------------ Support ----------------
            else if (position == 16) {
                // A new dialog is built on every tap, so its server lookup and button listeners
                // belong to that dialog alone.
                popupBloodRequestUI();
            }

            //------------ Others ----------------
            else if (position == 17) {
                // Code 17 opens AdPost and also shows a short toast.
                startActivity(new Intent(MainActivity.this, AdPost.class));
                Toast.makeText(this, "Under Development!", Toast.LENGTH_SHORT).show();
            } else if (position == 18) {
                Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                goMemberLoadActivity.putExtra("FRGID", "02");
                startActivity(goMemberLoadActivity);
            } else if (position == 808) {
                Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                goMemberReportLoadActivity.putExtra("FRGID", "808");
                startActivity(goMemberReportLoadActivity);
            } else if (position == 308) {
                Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
                goMemberReportLoadActivity.putExtra("FRGID", "308");
                startActivity(goMemberReportLoadActivity);
            }

            else if (position == 20) {
                // Code 20 clears the session, then finish removes this activity so back cannot
                // return to it, then LoginActivity opens with a fade.
                appSessionManager.logoutUser();
            finish();
            Intent goLoginActivity = new Intent(MainActivity.this, LoginActivity.class);

            startActivity(goLoginActivity);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } else if (position == 21) {
            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            try {
                // clearPlayStoreData catches its own exceptions, so only a missing handler for the
                // market URI reaches the catch below.
                clearPlayStoreData();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                // With no app for the market scheme, the same listing opens as an https store
                // page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else if (position == 22) {
            Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "30");
            startActivity(goMemberLoadActivity);
        }else if (position == 202) {
            // Code 202 opens MemberFormLoadActivity with FRGID "202", and code 22 just above opens
            // it with "30".
            Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "202");
            startActivity(goMemberLoadActivity);
        }
        else if (position == 23) {
            startActivity(new Intent(MainActivity.this, NewsDashboardActivity.class));
        } else if (position == 24) {
            // Code 24 opens WithdrwAcceptMethodCall with no extras.
            Intent withdrawMethodIntent = new Intent(MainActivity.this, WithdrwAcceptMethodCall.class);
            startActivity(withdrawMethodIntent);
        } else if (position == 25) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "34");
            startActivity(goMemberReportLoadActivity);
        } else if (position == 325) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "325");
            startActivity(goMemberReportLoadActivity);
        } else if (position == 26) {
            startActivity(new Intent(MainActivity.this, GamesMainActivity.class));
        } else if (position == 27) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "35");
            startActivity(goMemberReportLoadActivity);
        } else if (position == 28) {
            Intent intent = new Intent(MainActivity.this, EcommerceShoppingActivity.class);
            startActivity(intent);
        } else if (position == 29) {
            Intent intent = new Intent(MainActivity.this, MobileTopupActivity.class);
            startActivity(intent);
        } else if (position == 30) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "36");
            startActivity(goMemberReportLoadActivity);
        } else if (position == 31) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "37");
            startActivity(goMemberReportLoadActivity);
        }else if (position == 301) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "301");
            startActivity(goMemberReportLoadActivity);
        }else if (position == 3001) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "3001");
            startActivity(goMemberReportLoadActivity);
        } else if (position == 302) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "302");
            startActivity(goMemberReportLoadActivity);
        }else if (position == 3002) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "3002");
            startActivity(goMemberReportLoadActivity);
        }else if (position == 32) {
            Intent intent = new Intent(MainActivity.this, TrainingActivity.class);
            startActivity(intent);
        } else if (position == 33) {
            Intent intent = new Intent(MainActivity.this, ProfessionsActivity.class);
            startActivity(intent);
        } else if (position == 34) {
            Intent intent = new Intent(MainActivity.this, QrCodeActivity.class);
            startActivity(intent);
        } else if (position == 35) {
            Intent intent = new Intent(MainActivity.this, MobileBankingActivity.class);
            startActivity(intent);
        } else if (position == 36) {
            Intent intent = new Intent(MainActivity.this, MobilePakageActivity.class);
            startActivity(intent);
        } else if (position == 37) {
            Intent intent = new Intent(MainActivity.this, MobileTopupActivity.class);
            startActivity(intent);
        } else if (position == 38) {
            startActivity(new Intent(MainActivity.this, RideSharingActivity.class));
        } else if (position == 103) {
            startActivity(new Intent(MainActivity.this, SpecialProductActivity.class));
        } else if (position == 39) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "38");
            startActivity(goMemberReportLoadActivity);
        } else if (position == 40) {
            startActivity(new Intent(MainActivity.this, WeatherActivity.class));
        } else if (position == 41) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "39");
            startActivity(goMemberReportLoadActivity);
        } else if (position == 42) {
            Intent intent = new Intent(MainActivity.this, COVID19Activity.class);
            startActivity(intent);
        } else if (position == 44) {
            startActivity(new Intent(MainActivity.this, ContactBackupActivity.class));
        } else if (position == 45) {
            startActivity(new Intent(MainActivity.this, PollCompetitionActivity.class));
        } else if (position == 43) {
            startActivity(new Intent(MainActivity.this, AirBusTicketActivity.class));
        } else if (position == 46) {
            startActivity(new Intent(MainActivity.this, VoucherListActivity.class));
        } else if (position == 47) {
            // Code 47 launches the bus finder app if it is installed, or else its store listing.
            openBusFinderApp();
        } else if (position == 48) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "40");
            startActivity(goMemberReportLoadActivity);
        }else if (position == 348) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "348");
            startActivity(goMemberReportLoadActivity);
        } else if (position == 49) {
            // no action for this item
        } else if (position == 50) {
            Intent alQuranIntent = new Intent(MainActivity.this, AlQuranActivity.class);
            alQuranIntent.putExtra("ACTION_TITLE", "Al Quran");
            alQuranIntent.putExtra("ACTION_URL", "https://quranonline.net/");
            startActivity(alQuranIntent);
        } else if (position == 51) {
            startActivity(new Intent(MainActivity.this, AgricultureActivity.class));
        } else if (position == 52) {
            // Codes 52 and 352 open the second and third joining screens, JoiningPart2Activity and
            // JoiningPart3Activity.
            startActivity(new Intent(MainActivity.this, JoiningPart2Activity.class));
        } else if (position == 352) {
            startActivity(new Intent(MainActivity.this, JoiningPart3Activity.class));
        } else if (position == 53) {
            // Code 53 only shows a toast and opens nothing.
            Toast.makeText(MainActivity.this, "Live TV is coming soon!", Toast.LENGTH_SHORT).show();

        } else if (position == 54) {
            startActivity(new Intent(MainActivity.this, VideoActivity.class));

        } else if (position == 55) {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            // The URI comes from getFacebookPageURL, so the installed app handles it when present
            // and a browser handles the plain address otherwise.
            String facebookUrl = getFacebookPageURL(this);
            facebookIntent.setData(Uri.parse(facebookUrl));
            startActivity(facebookIntent);
        } else if (position == 56) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
            // setPackage limits the view intent to the app with that package name, so no other
            // handler of the address is offered.
            intent.setPackage("com.google.android.youtube");
            startActivity(intent);
        } else if (position == 57) {
            Intent dscIntent = new Intent(MainActivity.this, AlQuranActivity.class);
            dscIntent.putExtra("ACTION_TITLE", "DSC");
            dscIntent.putExtra("ACTION_URL", "https://www.dsebd.org");
            startActivity(dscIntent);
        } else if (position == 58) {
            Intent bbdIntent = new Intent(MainActivity.this, AlQuranActivity.class);
            bbdIntent.putExtra("ACTION_TITLE", "Bangladesh Business Directory");
            bbdIntent.putExtra("ACTION_URL", "https://bangladeshyellowpages.com/");
            startActivity(bbdIntent);
        } else if (position == 59) {
            Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "41");
            startActivity(goMemberLoadActivity);

        } else if (position == 556) {
            Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "42");
            startActivity(goMemberLoadActivity);
        }

        else if (position == 420) {
            // categoryType "2" or "3" opens ShowApplications; every other type gets ApplyActivity.
            // The value is read at tap time, so a session change takes effect without rebuilding
            // the list.
            String userCagetoryType = appSessionManager.getUserDetails().get("categoryType");
            if (userCagetoryType.equals("2") || userCagetoryType.equals("3")) {
                Intent scsIntent = new Intent(MainActivity.this, ShowApplications.class);
                startActivity(scsIntent);
            } else {
                Intent scsIntent = new Intent(MainActivity.this, ApplyActivity.class);
                startActivity(scsIntent);
            }
        } else if (position == 404) {
            Intent professionIntent = new Intent(MainActivity.this, ProfessionHomeNew.class);
            startActivity(professionIntent);
        } else if (position == 99) {
            Intent travelIntent = new Intent(MainActivity.this, TravelMainActivity.class);
            startActivity(travelIntent);
        } else if (position == 5005) {
            Intent sIntent = new Intent(MainActivity.this, SisterConcernActivity.class);
            startActivity(sIntent);
        } else if (position == 421) {
            // The same split as code 420: types "2" and "3" open ShowAdApplicationActivity, and
            // the rest open AdApplicationFormActivity.
            String userCagetoryType = appSessionManager.getUserDetails().get("categoryType");
            if (userCagetoryType.equals("2") || userCagetoryType.equals("3")) {
                Intent adApplicationsIntent = new Intent(MainActivity.this, ShowAdApplicationActivity.class);
                startActivity(adApplicationsIntent);
            } else {
                Intent adApplicationFormIntent = new Intent(MainActivity.this, AdApplicationFormActivity.class);
                startActivity(adApplicationFormIntent);
            }
        }

        }


    }

    //method to get the right URL to use in the intent
    public String getFacebookPageURL(Context context) {
        // Looks the app package up by name. If it is present, a version code at or above the
        // threshold gives the facewebmodal form, which wraps FACEBOOK_URL; a lower one gives the
        // page-id form. If the package is absent, NameNotFoundException is thrown and the plain
        // web address is returned.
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

    /**
     * Clears the search history kept by the suggestions provider with that authority string, just
     * before the update flow opens the store listing. The mode argument has to match the one that
     * provider was set up with. Any exception is logged and dropped so the update flow still goes
     * on.
     */
    private void clearPlayStoreData() {
        try {
            // clearing play store data
            new SearchRecentSuggestions(this, "com.google.android.finsky.RecentSuggestionsProvider", 1).clearHistory();
        } catch (Exception e) {
            Log.d("err", String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Acts only on request code 420 with RESULT_OK. It then opens the member form with FRGID
        // "01", USERTYPE "1" and the "id" string extra from the result as USERID.
        if (requestCode == 420 && resultCode == RESULT_OK) {
            Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "01");
            goMemberLoadActivity.putExtra("USERTYPE", "1");
            goMemberLoadActivity.putExtra("USERID", data.getStringExtra("id"));
            startActivity(goMemberLoadActivity);
        }

    }

    /**
     * Builds the blood request dialog from a layout. The submit button sends the spinner's choice
     * through submitRequest. A lookup of the user's current request starts before the dialog is
     * shown; when it reports error 0, the cancel section appears naming the group from
     * "blood_list". The view is attached with setView after create but before show, which the
     * dialog allows.
     */
    private void popupBloodRequestUI() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        final AlertDialog popupBloodRequest = builder.create();
        // Inflated with a null parent because the dialog, not a view group, hosts it through
        // setView below.
        View bloodRequestLayout = getLayoutInflater().inflate(R.layout.dialog_layout_for_blood_request, null);

        final Spinner bloodGroupSpnr = bloodRequestLayout.findViewById(R.id.spnr_BloodGroup);
        Button btnSubmitRequest = bloodRequestLayout.findViewById(R.id.btn_bloodRequest);

        Button bloodCancelBtn = bloodRequestLayout.findViewById(R.id.bloodCancelBtn);

        LinearLayout bloodCancelLayout = bloodRequestLayout.findViewById(R.id.bloodCancelLayout);
        TextView bloodCancelText = bloodRequestLayout.findViewById(R.id.bloodCancelText) ;

        btnSubmitRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected spinner text is trimmed of surrounding spaces before it is sent as
                // the blood group.
                String getBlood = bloodGroupSpnr.getSelectedItem().toString().trim();
                submitRequest(getBlood);
                // The dialog closes at once; submitRequest shows its own progress dialog and
                // result toast.
                popupBloodRequest.dismiss();

            }
        });

        // The API service is built for the base URL stored in the session, and the lookup is keyed
        // by the session's userid.
        APIService apiService =  ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        Call<JsonObject> getBloodResponse = apiService.getBloodReport(appSessionManager.getUserDetails().get("userid"));
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so views can be changed here. The reply may come after the
        // dialog is already showing or closed.
        getBloodResponse.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if(response.isSuccessful()){
                    int errCount = response.body().get("error").getAsInt();
                    // An error count of 0 means a previous request exists, so the cancel section
                    // is shown. Any other value leaves its visibility as it was.
                    if(errCount == 0){
                        bloodCancelLayout.setVisibility(View.VISIBLE);
                        bloodCancelText.setText("Do you want to cancel your previous "+ response.body().get("blood_list").getAsString() +" blood request?");

                    }

                }
            }

            // A failed lookup is ignored, so the dialog stays up without offering to cancel.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });

        bloodCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel builds a new service and posts the session userid. Any parsed server
                // reply closes the dialog and shows its error_report, whether error is 0 or not.
                APIService apiService =  ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
                Call<JsonObject> cancelResponse = apiService.cancelBloodRequest(appSessionManager.getUserDetails().get("userid"));
                cancelResponse.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if(response.isSuccessful()){
                            int errCount = response.body().get("error").getAsInt();
                            if(errCount == 0){
                                popupBloodRequest.dismiss();
                                Toast.makeText(MainActivity.this, ""+ response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                            }else{
                                popupBloodRequest.dismiss();
                                Toast.makeText(MainActivity.this, ""+ response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }

                        }else{
                            popupBloodRequest.dismiss();
                            // an unsuccessful response carries no parsed body
                            Toast.makeText(MainActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure leaves the dialog open so the user can press cancel
                        // again; only the exception message is shown.
                        Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


        // A cancelable dialog closes on back or an outside tap without sending anything.
        popupBloodRequest.setCancelable(true);
        popupBloodRequest.setView(bloodRequestLayout);
        popupBloodRequest.show();
    }

    /**
     * Sends the chosen blood group with the session's "UserName" and "UserCategory" values. A
     * progress dialog stays up until the reply: the server's error_report is shown for both error
     * 0 and other values, an HTTP error logs the status code and shows a generic toast, and a
     * network failure shows another toast. Every path dismisses the progress dialog.
     */
    private void submitRequest(String bloodName) {

        // progress(true, 0) makes an indeterminate spinner, and cancelable(false) keeps it on
        // screen until a callback dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(MainActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

        Call<JsonObject> userBloodRequest = mApiService.submitBloodRequest(appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserCategory"),
                bloodName);
        userBloodRequest.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){

                    // The body's "error" field decides the branch, and both branches show the
                    // server's "error_report" text.
                    int errCount = response.body().get("error").getAsInt();

                    if(errCount == 0){
                        Toast.makeText(MainActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                    }else{

                        Toast.makeText(MainActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }


                }else{
                    // The HTTP status is logged under the BLOODREQ tag before the generic toast.
                    Log.e("BLOODREQ", response.code()+"! Error");
                    Toast.makeText(MainActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
                // Dismissed after either branch so the uncancelable progress dialog never stays on
                // screen.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Dismissed first so the spinner is gone before the failure toast appears.
                dialog.dismiss();
                Toast.makeText(MainActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.d("BLOODREQ", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Public and takes a View, so it can serve as a click handler. When firestore is 1 it opens
     * MemberReportLoadActivity with FRGID "20"; any other value opens AdListActivity.
     */
    public void worksView(View view) {
        if(firestore == 1){
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "20");
            startActivity(goMemberReportLoadActivity);
        }else{
            Intent intent = new Intent(MainActivity.this, AdListActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Rating dialog callbacks take no action; they are present because the class implements
     * RatingDialogListener.
     */
    @Override
    public void onPositiveButtonClicked(int rate, String comment) {
    }

    @Override
    public void onNegativeButtonClicked() {
    }

    @Override
    public void onNeutralButtonClicked() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop ends any speech in progress, then shutdown releases the engine. Both run only when
        // an engine exists.
        if (mTts != null) {
            Log.v(TAG, "onDestroy: shutdown TTS");
            mTts.stop();
            mTts.shutdown();
        }
    }

    /**
     * Asks the server for a notice for the session's userid on every onResume, behind an
     * uncancelable progress dialog. A reply with error 0 arms specialNotice and builds
     * noticeIntent carrying the whole body as "noticeData". A nonzero error shows the server's
     * error report, and HTTP errors or failures are only logged, which leaves the flag at the 0
     * set by onResume. Every path dismisses the dialog.
     */
    private void loadSpecialNotice() {
        final MaterialDialog dialog = new MaterialDialog.Builder(MainActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        mApiService.getSpecialNotice(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<SpecialNoticeModel>() {
            @Override
            public void onResponse(Call<SpecialNoticeModel> call, Response<SpecialNoticeModel> response) {
                if (response.isSuccessful()) {
                    // For example, a reply whose getError() is 0 makes the next tap on any entry
                    // open NoticePopupActivity, while a reply with 1 only shows a toast and taps
                    // work normally.
                    if(response.body().getError() == 0){
                        specialNotice = 1;
                         noticeIntent = new Intent(MainActivity.this, NoticePopupActivity.class);
                        noticeIntent.putExtra("noticeData",response.body());
                    }else{
                        Toast.makeText(MainActivity.this, ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    int statusCode = response.code();
                    Log.e("rees_SERVICE", "" + statusCode);
                }
                // Dismissed after every successful or HTTP-error reply, so the progress dialog
                // from onResume is not left on screen.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<SpecialNoticeModel> call, Throwable t) {
                dialog.dismiss();
                // A network failure only logs, so taps keep going to their own entries.
                Log.e("res_SERVICE ", "" + t.getMessage());
            }
        });
    }

    /**
     * Launches the app named by Constants.BUS_FINDER_APP_PACKAGE when AppUtils reports it
     * installed, or else opens its store listing. The outer catch drops any exception, such as one
     * from a null launch intent, so a failed attempt simply shows nothing.
     */
    private void openBusFinderApp(){
        try {
            if (AppUtils.isAppInstalled(this, Constants.BUS_FINDER_APP_PACKAGE)) {
                    Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(Constants.BUS_FINDER_APP_PACKAGE);
                    startActivity(LaunchIntent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+Constants.BUS_FINDER_APP_PACKAGE));
                // The store app package is tried first. If no activity matches, clearing the
                // package lets any app that handles the https address open it.
                intent.setPackage("com.android.vending");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    intent.setPackage(null);
                    startActivity(intent);
                }
            }
        } catch (Exception ignored) {
        }
    }

}
