/*
 * Builds a three-column grid of menu tiles and opens another screen when a tile is tapped. Which
 * tiles appear depends on the "dashItem" string extra. onCreate sets up the status bar and
 * toolbar, then calls getDashboardItemList, which sets the toolbar title and appends DashModel
 * entries to dashboardItemList. The adapter is built from that list and hands taps back to
 * onNewItemClick. That method reads the tapped entry's numeric id and starts the matching
 * activity, often with an "FRGID" string extra. The destination depends on each tile's id, not its
 * grid position, so reordering entries in a case does not change where a tile leads.
 */
package com.mivivio.express.newdesign.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.activity.AdPost;
import com.mivivio.express.activity.AgricultureActivity;
import com.mivivio.express.activity.AirBusTicketActivity;
import com.mivivio.express.activity.AlQuranActivity;
import com.mivivio.express.activity.COVID19Activity;
import com.mivivio.express.activity.ContactBackupActivity;
import com.mivivio.express.activity.CwalletActivity;
import com.mivivio.express.activity.EcommerceShoppingActivity;
import com.mivivio.express.activity.FundTransferActivity;
import com.mivivio.express.activity.GamesMainActivity;
import com.mivivio.express.activity.JoiningPart2Activity;
import com.mivivio.express.activity.LoginActivity;
import com.mivivio.express.activity.MemberFormLoadActivity;
import com.mivivio.express.activity.MemberReportLoadActivity;
import com.mivivio.express.activity.MobileBankingActivity;
import com.mivivio.express.activity.MobilePakageActivity;
import com.mivivio.express.activity.MobileTopupActivity;
import com.mivivio.express.activity.PollCompetitionActivity;
import com.mivivio.express.activity.ProductAcceptActivity;
import com.mivivio.express.activity.ProductListActivity;
import com.mivivio.express.activity.ProductStatusActivity;
import com.mivivio.express.activity.ProductToDeliveryActivity;
import com.mivivio.express.activity.ProfessionsActivity;
import com.mivivio.express.activity.QrCodeActivity;
import com.mivivio.express.activity.RideSharingActivity;
import com.mivivio.express.activity.ShopFundTransferActivity;
import com.mivivio.express.activity.SisterConcernActivity;
import com.mivivio.express.activity.SpecialProduct.SpecialProductActivity;
import com.mivivio.express.activity.TrainingActivity;
import com.mivivio.express.activity.TravelMainActivity;
import com.mivivio.express.activity.VideoActivity;
import com.mivivio.express.activity.VoucherListActivity;
import com.mivivio.express.activity.WeatherActivity;
import com.mivivio.express.activity.WithdrwMethodCall.WithdrwAcceptMethodCall;
import com.mivivio.express.activity.allservice.servicelist.SRVAccountActivity;
import com.mivivio.express.activity.news.NewsDashboardActivity;
import com.mivivio.express.activity.part3.BalancePart3Activity;
import com.mivivio.express.activity.part3.JoiningPart3Activity;
import com.mivivio.express.newdesign.adapter.NewShopAdapter;
import com.mivivio.express.newdesign.other.NewShopItemClickListener;
import com.mivivio.express.newdesign.utility.DashModel;
import com.mivivio.express.profession.activity.ProfessionHomeNew;

import java.util.ArrayList;

/**
 * The activity is its own tile click listener: onCreate passes it to the adapter through
 * SetOnClick, so taps reported by the adapter arrive in onNewItemClick.
 */
public class NewShopActivity extends AppCompatActivity implements NewShopItemClickListener {
    RecyclerView shopList;
    /**
     * Filled once during onCreate and never cleared, so calling getDashboardItemList again would
     * append a second copy of the tiles. onNewItemClick indexes this list with the adapter
     * position, so it must hold the same entries, in the same order, that the grid shows.
     */
    ArrayList<DashModel> dashboardItemList = new ArrayList<>();
    NewShopAdapter shopAdapter;
    /**
     * Section key taken from the launching intent. Only "sales", "with", "history", "acc", "shop"
     * and "join" add tiles; any other value leaves the grid empty.
     */
    private String dashItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_new_shop);

        shopList = findViewById(R.id.shopList);

        // setStatusBarColor exists only from API 21. The DRAWS_SYSTEM_BAR_BACKGROUNDS flag lets
        // the window paint the bar so the colour shows. Older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_incomeDetailss);
        // This must run before getDashboardItemList, which calls getSupportActionBar().setTitle
        // with no null check of its own.
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            // Shows the up arrow in the toolbar; tapping it is handled by onSupportNavigateUp.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The caller must supply this extra. A missing extra gives null, and a switch on a null
        // String throws NullPointerException in getDashboardItemList.
        dashItem = getIntent().getStringExtra("dashItem");
        // Fills the list before the adapter is created, so the adapter starts with the complete
        // tile set and no change notification is needed afterwards.
        getDashboardItemList();

        shopAdapter = new NewShopAdapter(this, dashboardItemList);
        // Span count 3 sets the row width. The four-tile "history" and "join" sections fill one
        // row of three and put the fourth tile alone on a second row.
        shopList.setLayoutManager(new GridLayoutManager(this, 3));
        // Tells RecyclerView that adapter changes will not resize the view itself, so it can skip
        // some layout passes. The tile list is not changed after this point.
        shopList.setHasFixedSize(true);
        shopList.setAdapter(shopAdapter);
        // Registers the tap callback once the adapter is attached. It runs within onCreate, before
        // the user can touch the grid.
        shopAdapter.SetOnClick(this);


    }

    /**
     * Matches dashItem against fixed section keys. Each case sets the toolbar title and appends
     * tiles as DashModel(drawable, label, id). There is no default case, so an unknown key leaves
     * the title untouched and adds nothing. The third argument is the value onNewItemClick
     * dispatches on, so a new tile needs both an entry here and a matching branch there.
     */
    private void getDashboardItemList() {
        switch (dashItem) {
            case "sales":
                getSupportActionBar().setTitle("Sales");
                // Sales tiles all open MemberReportLoadActivity. Id 31 sends FRGID "37", id 808
                // sends "808" and id 308 sends "308". Labels and FRGID values are set separately,
                // so the tile text does not affect what is sent.
                dashboardItemList.add(new DashModel(R.drawable.ic_sales_report, "Page 1", 31));
                dashboardItemList.add(new DashModel(R.drawable.ic_my_team, "Page 2", 808));
                dashboardItemList.add(new DashModel(R.drawable.team_icon, "Page 3", 308));
                break;
            case "with":
                getSupportActionBar().setTitle("Bonus Withdraw");
                // Id 5 opens MemberFormLoadActivity with FRGID "03". Id 6 opens
                // MemberReportLoadActivity with FRGID "05". The two tiles of one section go to
                // different target activities.
                dashboardItemList.add(new DashModel(R.drawable.ic_withdraw_form, "Bonus Withdraw", 5));
                dashboardItemList.add(new DashModel(R.drawable.ic_agent_withdraw, "Withdraw Report", 6));
                break;
            case "history":
                getSupportActionBar().setTitle("Transfer");
                // Ids 22 and 202 open MemberFormLoadActivity with FRGID "30" and "202". Id 9 opens
                // the same form activity with "04", and id 10 opens MemberReportLoadActivity with
                // "06". FRGID is written literally in each branch and is not always the tile id:
                // id 22 sends "30".
                dashboardItemList.add(new DashModel(R.drawable.ic_won_transfer, "Self Point Transfer", 22));
                dashboardItemList.add(new DashModel(R.drawable.ic_withdraw, "Ads Point Transfer", 202));
                dashboardItemList.add(new DashModel(R.drawable.ic_fund_transfer, "Point transfer to Agent", 9));
                dashboardItemList.add(new DashModel(R.drawable.ic_fund, "Point transfer Report", 10));
                break;
            case "acc":
                getSupportActionBar().setTitle("Accounts");
                // The label keeps its trailing space as written. Id 2023 opens SRVAccountActivity,
                // id 1 opens NewIncomeActivity and id 3310 opens WalletsBalanceListActivity. The
                // last two are not imported, so they resolve from this activity's own package.
                dashboardItemList.add(new DashModel(R.drawable.accnew, "Service Ledger ", 2023));
                dashboardItemList.add(new DashModel(R.drawable.ic_account_status, "General Ledger", 1));
                dashboardItemList.add(new DashModel(R.drawable.ic_bank, "Wallets", 3310));
                break;

            case "shop":
                getSupportActionBar().setTitle("Shop");

                // Shop tiles open EcommerceShoppingActivity (28), VoucherListActivity (46) and
                // SpecialProductActivity (103), and none of these branches adds any extra.
                dashboardItemList.add(new DashModel(R.drawable.ic_e_commerce, "E-Commerce", 28));
                dashboardItemList.add(new DashModel(R.drawable.ic_voucher, "Invoices", 46));
                dashboardItemList.add(new DashModel(R.drawable.ic_purchase_commission, "Special Product Purchase", 103));
                break;
            case "join":
                getSupportActionBar().setTitle("Upgrade");
                // The leading spaces in these labels are part of the displayed text. Id 2 opens
                // the member form with four extras, 52 opens JoiningPart2Activity, 352 opens
                // JoiningPart3Activity, and 39 opens MemberReportLoadActivity with FRGID "38".
                dashboardItemList.add(new DashModel(R.drawable.ic_join, " Sign Up", 2));
                dashboardItemList.add(new DashModel(R.drawable.ic_join2, " Page 2", 52));
                dashboardItemList.add(new DashModel(R.drawable.ic_join3, " Page 3", 352));
                dashboardItemList.add(new DashModel(R.drawable.ic_migrate, "Renew Now", 39));
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the system back action, leaving this screen and
        // returning to the one below it on the back stack.
        onBackPressed();
        // Returning true tells the support action bar that the up navigation was handled here.
        return true;
    }

    /**
     * position indexes dashboardItemList directly, so it must be a valid index into that list or
     * get throws IndexOutOfBoundsException. The tapped entry's id is compared against a chain of
     * constants, and the first match starts its activity. An id with no branch does nothing.
     * Example: in the "with" section, tapping the second tile gives position 1, so get(1).getId()
     * is 6, and the id-6 branch opens MemberReportLoadActivity with FRGID "05".
     */
    @Override
    public void onNewItemClick(View view, int position) {
        // getId() is re-read from the list in every condition. A tile near the end of the chain
        // goes through all the earlier comparisons first.
        if (dashboardItemList.get(position).getId() == 0) {
            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "19");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 1) // General Ledger
        {
            Intent intent = new Intent(NewShopActivity.this, NewIncomeActivity.class);
            startActivity(intent);
        } else if (dashboardItemList.get(position).getId() == 2023) {
            startActivity(new Intent(NewShopActivity.this, SRVAccountActivity.class));
        } else if (dashboardItemList.get(position).getId() == 3310) {
            // Each branch starts the target on top of this screen without finishing it, so Back
            // from the target returns to the grid.
            startActivity(new Intent(NewShopActivity.this, WalletsBalanceListActivity.class));

        } else if (dashboardItemList.get(position).getId() == 331) {
            Intent intent = new Intent(NewShopActivity.this, BalancePart3Activity.class);
            startActivity(intent);
        } else if (dashboardItemList.get(position).getId() == 2) // Sign Up
        {
            Intent goMemberLoadActivity = new Intent(NewShopActivity.this, MemberFormLoadActivity.class);
            // All four extras are strings, so "01" keeps its leading zero and would not equal "1"
            // in a string comparison on the receiving side.
            goMemberLoadActivity.putExtra("FRGID", "01");
            goMemberLoadActivity.putExtra("USERTYPE", "0");
            // The three other extras are all the string "0". They are added only in this branch;
            // other form branches send FRGID alone.
            goMemberLoadActivity.putExtra("USERID", "0");
            goMemberLoadActivity.putExtra("source", "0");
            startActivity(goMemberLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 555) {
            Intent intent = new Intent(NewShopActivity.this, CwalletActivity.class);
            startActivity(intent);
        } else if (dashboardItemList.get(position).getId() == 3)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "02");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 991)
        {
            Intent fundTransferIntent = new Intent(NewShopActivity.this, FundTransferActivity.class);
            startActivity(fundTransferIntent);
        } else if (dashboardItemList.get(position).getId() == 4)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "01");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 5) // Bonus Withdraw
        {
            Intent goMemberLoadActivity = new Intent(NewShopActivity.this, MemberFormLoadActivity.class);
            // Form and report branches differ only by target class and FRGID. The same FRGID value
            // can reach both targets: "04" goes to the form for id 9 and to the report for id 8.
            goMemberLoadActivity.putExtra("FRGID", "03");
            startActivity(goMemberLoadActivity);

        } else if (dashboardItemList.get(position).getId() == 335)
        {
            Intent goMemberLoadActivity = new Intent(NewShopActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "335");
            startActivity(goMemberLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 6) // Withdraw Report
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "05");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 999)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "999");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 7)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "22");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 8)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "04");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 9) // Point transfer to Agent
        {

            Intent goMemberLoadActivity = new Intent(NewShopActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "04");
            startActivity(goMemberLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 567) // Fund Transfer Shop Wallet
        {
            Intent shopFundTransferIntent = new Intent(NewShopActivity.this, ShopFundTransferActivity.class);
            startActivity(shopFundTransferIntent);
        } else if (dashboardItemList.get(position).getId() == 10) // Point transfer Report
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "06");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 11) // Product Accept
        {
            Intent intent = new Intent(NewShopActivity.this, ProductAcceptActivity.class);
            startActivity(intent);
            // Called right after startActivity, this swaps the default window transition for the
            // app's fade pair, for this one transition only.
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } else if (dashboardItemList.get(position).getId() == 12) // Product To Delivery
        {
            Intent intent = new Intent(NewShopActivity.this, ProductToDeliveryActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } else if (dashboardItemList.get(position).getId() == 13) // Product Status
        {
            Intent productStatusIntent = new Intent(NewShopActivity.this, ProductStatusActivity.class);
            startActivity(productStatusIntent);

        } else if (dashboardItemList.get(position).getId() == 14)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "17");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 15) // Product List
        {
            Intent goProductList = new Intent(NewShopActivity.this, ProductListActivity.class);
            startActivity(goProductList);
            // Uses the platform's android.R.anim fade pair instead of the app's R.anim.fadein and
            // fadeout used in other branches.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (dashboardItemList.get(position).getId() == 17) { // Place An Ad
            startActivity(new Intent(NewShopActivity.this, AdPost.class));
            Toast.makeText(NewShopActivity.this, "Under Development!", Toast.LENGTH_SHORT).show();

        } else if (dashboardItemList.get(position).getId() == 18)
        {
            Intent goMemberLoadActivity = new Intent(NewShopActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "02");
            startActivity(goMemberLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 808)
        {
            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "808");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 308) {
            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "308");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 20) // Switch ID
        {
            // finish() comes first so this screen leaves the back stack and Back from the login
            // screen does not return here. The code after it still runs because finish only
            // schedules the close.
            finish();
            Intent goLoginActivity = new Intent(NewShopActivity.this, LoginActivity.class);
            startActivity(goLoginActivity);
            // The fade animation applies to the switch into LoginActivity, which is started after
            // this screen has been told to finish.
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } else if (dashboardItemList.get(position).getId() == 22) // Self Point Transfer
        {
            Intent goMemberLoadActivity = new Intent(NewShopActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "30");
            startActivity(goMemberLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 202) // Ads Point Transfer
        {
            Intent goMemberLoadActivity = new Intent(NewShopActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "202");
            startActivity(goMemberLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 23) { // News
            // News opens with no extras; NewsDashboardActivity gets only the plain intent.
            startActivity(new Intent(NewShopActivity.this, NewsDashboardActivity.class));
        } else if (dashboardItemList.get(position).getId() == 24) // Withdraw Accept
        {
            Intent withdrawMethodIntent = new Intent(NewShopActivity.this, WithdrwAcceptMethodCall.class);
            startActivity(withdrawMethodIntent);
        } else if (dashboardItemList.get(position).getId() == 25)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "34");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 325)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "325");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 26) {
            // Like most direct-launch branches, this one passes no extras and no custom animation.
            startActivity(new Intent(NewShopActivity.this, GamesMainActivity.class));
        } else if (dashboardItemList.get(position).getId() == 27)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "35");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 28) {
            Intent intent = new Intent(NewShopActivity.this, EcommerceShoppingActivity.class);
            startActivity(intent);
        } else if (dashboardItemList.get(position).getId() == 29) // Mobile Topup
        {
            Intent intent = new Intent(NewShopActivity.this, MobileTopupActivity.class);
            // Ids 29 and 37 are separate branches that both open MobileTopupActivity with no
            // extras, so either id reaches the same screen.
            startActivity(intent);
        } else if (dashboardItemList.get(position).getId() == 30)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "36");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 31)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "37");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 301)
        {
            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "301");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 3001)
        {
            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "3001");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 302)
        {
            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "302");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 3002)
        {
            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "3002");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 32) {
            Intent intent = new Intent(NewShopActivity.this, TrainingActivity.class);
            startActivity(intent);
        } else if (dashboardItemList.get(position).getId() == 33) {
            Intent intent = new Intent(NewShopActivity.this, ProfessionsActivity.class);
            startActivity(intent);
        } else if (dashboardItemList.get(position).getId() == 34) {
            Intent intent = new Intent(NewShopActivity.this, QrCodeActivity.class);
            startActivity(intent);
        } else if (dashboardItemList.get(position).getId() == 35) // MobileBanking
        {
            Intent intent = new Intent(NewShopActivity.this, MobileBankingActivity.class);
            // Mobile banking, package and top-up branches each build a bare intent. Any data those
            // screens need must come from somewhere other than this intent.
            startActivity(intent);
        } else if (dashboardItemList.get(position).getId() == 36) // Mobile Package
        {
            Intent intent = new Intent(NewShopActivity.this, MobilePakageActivity.class);
            startActivity(intent);
        } else if (dashboardItemList.get(position).getId() == 37) // Mobile Topup
        {
            Intent intent = new Intent(NewShopActivity.this, MobileTopupActivity.class);
            startActivity(intent);
        } else if (dashboardItemList.get(position).getId() == 38) // Ride sharing
        {
            startActivity(new Intent(NewShopActivity.this, RideSharingActivity.class));
        } else if (dashboardItemList.get(position).getId() == 103) // Special Product Purchase
        {
            // Reached from the "shop" section's third tile, id 103. SpecialProductActivity comes
            // from a subpackage import.
            startActivity(new Intent(NewShopActivity.this, SpecialProductActivity.class));
        } else if (dashboardItemList.get(position).getId() == 39) // Renew Now
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "38");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 40) // weather
        {
            // Plain launch of WeatherActivity; nothing from the tapped tile is passed on.
            startActivity(new Intent(NewShopActivity.this, WeatherActivity.class));
        } else if (dashboardItemList.get(position).getId() == 41)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "39");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 42) // Covid-19
        {
            Intent intent = new Intent(NewShopActivity.this, COVID19Activity.class);
            startActivity(intent);
        } else if (dashboardItemList.get(position).getId() == 44) // Contacts
        {
            // Contacts, poll and ticket branches are direct launches with no extras. Their ids 44,
            // 45 and 43 are checked in that order, which does not matter because every id matches
            // at most one branch.
            startActivity(new Intent(NewShopActivity.this, ContactBackupActivity.class));
        } else if (dashboardItemList.get(position).getId() == 45) // Poll Competition
        {
            startActivity(new Intent(NewShopActivity.this, PollCompetitionActivity.class));
        } else if (dashboardItemList.get(position).getId() == 43) // Air Bus Ticket Book
        {
            startActivity(new Intent(NewShopActivity.this, AirBusTicketActivity.class));
        } else if (dashboardItemList.get(position).getId() == 46) // Invoices
        {
            // The "Invoices" tile of the "shop" section (id 46) lands here and opens
            // VoucherListActivity.
            startActivity(new Intent(NewShopActivity.this, VoucherListActivity.class));
        } else if (dashboardItemList.get(position).getId() == 48)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "40");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 348)
        {

            Intent goMemberReportLoadActivity = new Intent(NewShopActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "348");
            startActivity(goMemberReportLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 49) {
            // no action for this item
        } else if (dashboardItemList.get(position).getId() == 50) // Al Quran Activity
        {
            Intent alQuranIntent = new Intent(NewShopActivity.this, AlQuranActivity.class);
            // The title and page address go to AlQuranActivity as the string extras "ACTION_TITLE"
            // and "ACTION_URL", so that screen receives both values from this intent.
            alQuranIntent.putExtra("ACTION_TITLE", "Al Quran");
            alQuranIntent.putExtra("ACTION_URL", "https://quranonline.net/");
            startActivity(alQuranIntent);
        } else if (dashboardItemList.get(position).getId() == 51) // Agriculture
        {
            startActivity(new Intent(NewShopActivity.this, AgricultureActivity.class));
        } else if (dashboardItemList.get(position).getId() == 52) // joining part 2
        {
            // Reached from the "join" section's " Page 2" tile; the " Page 3" tile (id 352) goes
            // to the next branch.
            startActivity(new Intent(NewShopActivity.this, JoiningPart2Activity.class));
        } else if (dashboardItemList.get(position).getId() == 352) // joining part 3
        {
            startActivity(new Intent(NewShopActivity.this, JoiningPart3Activity.class));
        } else if (dashboardItemList.get(position).getId() == 53) // Live TV
        {
            Toast.makeText(this, "Live TV is coming soon!", Toast.LENGTH_SHORT).show();
        } else if (dashboardItemList.get(position).getId() == 54) // Video
        {
            // Opens VideoActivity directly with no extras.
            startActivity(new Intent(NewShopActivity.this, VideoActivity.class));
        } else if (dashboardItemList.get(position).getId() == 59)
        {
            Intent goMemberLoadActivity = new Intent(NewShopActivity.this, MemberFormLoadActivity.class);
            // Ids 59 and 556 both open MemberFormLoadActivity, with FRGID "41" and "42". Neither
            // value matches its id.
            goMemberLoadActivity.putExtra("FRGID", "41");
            startActivity(goMemberLoadActivity);
        } else if (dashboardItemList.get(position).getId() == 556)
        {
            Intent goMemberLoadActivity = new Intent(NewShopActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "42");
            startActivity(goMemberLoadActivity);

        } else if (dashboardItemList.get(position).getId() == 404) // profession
        {
          // ProfessionHomeNew is imported from a separate profession package.
          Intent professionIntent = new Intent(NewShopActivity.this, ProfessionHomeNew.class);
            startActivity(professionIntent);
        } else if (dashboardItemList.get(position).getId() == 99) // travel
        {
            Intent travelIntent = new Intent(NewShopActivity.this, TravelMainActivity.class);
            // Travel opens TravelMainActivity with a bare intent.
            startActivity(travelIntent);
        } else if (dashboardItemList.get(position).getId() == 5005) // sister concern
        {
           // This is the last branch. No else follows, so an id matching none of the constants
           // falls through without starting anything or showing a message.
           Intent sIntent = new Intent(NewShopActivity.this, SisterConcernActivity.class);
            startActivity(sIntent);
        }
    }
}
