/*
 * Shows one report, list or settings screen, chosen by the "FRGID" string extra of the launching
 * intent. onCreate maps that code to a fragment and a toolbar title, and replaceFragment puts the
 * fragment into the activity's frame container. The restoringFragment flag is raised while
 * onCreate runs after a recreation, so the fragment the fragment manager already restored is not
 * replaced by a new one. The activity also implements FbUrlProvider and hands out a URL that only
 * code "19" copies from the intent. The toolbar home arrow, the back key and onBackPressed all
 * close the whole activity rather than stepping back through fragments.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mivivio.express.CallBack.FbUrlProvider;
import com.mivivio.express.R;
import com.mivivio.express.activity.part3.GenerationFragmentThirdPart;
import com.mivivio.express.activity.part3.RankGalleryThreeFragment;
import com.mivivio.express.activity.part3.SalesReportThirdFragment;
import com.mivivio.express.fragments.AboutCompanyFragment;
import com.mivivio.express.fragments.AboutUsFragment;
import com.mivivio.express.fragments.AcceptedWithdrawFragment;
import com.mivivio.express.fragments.AdViewFragment;
import com.mivivio.express.fragments.JoinRequestFragment;
import com.mivivio.express.fragments.MigrationFragments;
import com.mivivio.express.fragments.NoticeFragment;
import com.mivivio.express.fragments.ProfileFragment;
import com.mivivio.express.fragments.RankGalleryFragment;
import com.mivivio.express.fragments.SalesReportFragment;
import com.mivivio.express.fragments.SpecialProductReportFragment;
import com.mivivio.express.fragments.SpecialProductRequestFragment;
import com.mivivio.express.fragments.TopupReportFragment;
import com.mivivio.express.fragments.TrackingListFragment;
import com.mivivio.express.fragments.UniTreeFragment2;
import com.mivivio.express.fragments.WithdrawAcceptFragment;
import com.mivivio.express.fragments.genarationSecond.GenerationFragmentSecondPart;
import com.mivivio.express.fragments.joinAcceptReq.JoinRequestStatusFragment;
import com.mivivio.express.fragments.members.AdminListFragment;
import com.mivivio.express.fragments.members.AgentCommissionFragment;
import com.mivivio.express.fragments.members.AgentWithdrawReportFragment;
import com.mivivio.express.fragments.members.AutoClubFragment;
import com.mivivio.express.fragments.members.FundTransferReportFragment;
import com.mivivio.express.fragments.members.GamesReportFragment;
import com.mivivio.express.fragments.members.GenerationFragment;
import com.mivivio.express.fragments.members.IncomeBalanceFragment;
import com.mivivio.express.fragments.members.MatchingReportFragment;
import com.mivivio.express.fragments.members.MemberPaymentFragment;
import com.mivivio.express.fragments.members.PIPClubFragment;
import com.mivivio.express.fragments.members.PointConvertRequestFragment;
import com.mivivio.express.fragments.members.ProductListFragment;
import com.mivivio.express.fragments.members.PurchaseReportFragment;
import com.mivivio.express.fragments.members.RePurchaseCommissionFragment;
import com.mivivio.express.fragments.members.StockReportFragment;
import com.mivivio.express.fragments.members.TeamInfoFragment;
import com.mivivio.express.fragments.members.TreeFragment;
import com.mivivio.express.fragments.members.WithdrawReportFragment;
import com.mivivio.express.fragments.settings.AppSettingsFragment;
import com.mivivio.express.store.AppSessionManager;

public class MemberReportLoadActivity extends AppCompatActivity  implements FbUrlProvider {

    private AppSessionManager appSessionManager;
    /**
     * Returned by getFbUrl. It stays the empty string unless code "19" overwrites it from the
     * "fbUrl" extra, which gives null when the intent lacks that extra.
     */
    private String fbUrl = "";
    private int check = 0;
    /**
     * True only between the start and the end of onCreate when a saved state exists;
     * replaceFragment checks it to skip adding a fragment.
     */
    private boolean restoringFragment = false;

    /**
     * Argument bundle for the fragment being opened; in onCreate only code "33" puts values into
     * it, under the keys "Id" and "name".
     */
    Bundle bundle = new Bundle();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_report_load);
        Log.d("MemberReportLoadA::","onCreate");
        // Status bar colouring needs API 21, and the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag must
        // be set for setStatusBarColor to have any visible effect.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.md_blue_200));
        }

        appSessionManager = new AppSessionManager(MemberReportLoadActivity.this);
        Toolbar myToolbar = findViewById(R.id.toolbar_memberReporstLoad);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Default title, kept when the code matches none of the branches below; in that case no
        // fragment is added and the container stays empty.
        getSupportActionBar().setTitle("Reports");

        Intent getFragmentReference = getIntent();
        // The caller must supply FRGID, because the branch chain calls equals on it directly and a
        // missing extra would fail there.
        String frgReferenceId = getFragmentReference.getStringExtra("FRGID");

        // These two extras are read for every launch but are forwarded only to the withdraw-accept
        // screen (code "33").
        final String methodId = getFragmentReference.getStringExtra("select_id");
        final String methodname = getFragmentReference.getStringExtra("method_name");


        // Set before the branch chain so that every replaceFragment call in it returns early when
        // the activity is being recreated. The setTitle calls are not guarded, so after a rotation
        // the title is applied again while the restored fragment stays in place.
        restoringFragment = savedInstanceState != null;
        // Codes are compared as exact strings, so "01" opens the tree screen but "1" matches
        // nothing and leaves the default "Reports" title with no fragment.
        if (frgReferenceId.equals("01")){
            TreeFragment tFragment = new TreeFragment();
            getSupportActionBar().setTitle("Binary Tree");
            replaceFragment(tFragment);
        }
        else if(frgReferenceId.equals("02")){
            TeamInfoFragment tiFragment =  new TeamInfoFragment();
            getSupportActionBar().setTitle("Team Info.");
            replaceFragment(tiFragment);
        }
        else if(frgReferenceId.equals("03")){
            IncomeBalanceFragment ibFragment = new IncomeBalanceFragment();
            getSupportActionBar().setTitle("Point Chart");
            replaceFragment(ibFragment);
        }
        else if(frgReferenceId.equals("04")){
            GenerationFragment gFragment =  new GenerationFragment();

            getSupportActionBar().setTitle("My Team");
            replaceFragment(gFragment);
        }
        else if(frgReferenceId.equals("808")){
            GenerationFragmentSecondPart gFragment =  new GenerationFragmentSecondPart();
            getSupportActionBar().setTitle("My Sales(Second Part)");
            replaceFragment(gFragment);
        }

        else if(frgReferenceId.equals("308")){
            GenerationFragmentThirdPart gFragment =  new GenerationFragmentThirdPart();
            getSupportActionBar().setTitle("My Sales(Third Part)");
            replaceFragment(gFragment);
        }
        else if(frgReferenceId.equals("05")){
            WithdrawReportFragment wrFragment = new WithdrawReportFragment();
            getSupportActionBar().setTitle("Withdraw Report");
            replaceFragment(wrFragment);
        }
        else if(frgReferenceId.equals("06")){
            FundTransferReportFragment ftrFragment = new FundTransferReportFragment();
            getSupportActionBar().setTitle("Point Transfer Report");
            replaceFragment(ftrFragment);
        }
        else if(frgReferenceId.equals("07")){
            MatchingReportFragment matchingReportFragment = new MatchingReportFragment();
            getSupportActionBar().setTitle("Matching Report");
            replaceFragment(matchingReportFragment);
        }
        else if(frgReferenceId.equals("08")){
            RePurchaseCommissionFragment rePurchaseCommissionFragment = new RePurchaseCommissionFragment();
            getSupportActionBar().setTitle("Re-Purchase Commission");
            replaceFragment(rePurchaseCommissionFragment);
        }
        else if(frgReferenceId.equals("09")){
            AutoClubFragment autoClubFragment = new AutoClubFragment();
            getSupportActionBar().setTitle("Auto Club");
            replaceFragment(autoClubFragment);
        }
        else if(frgReferenceId.equals("10")){
            ProductListFragment productListFragment = new ProductListFragment();
            getSupportActionBar().setTitle("Product List");
            replaceFragment(productListFragment);
        }
        else if(frgReferenceId.equals("11")){
            PurchaseReportFragment purchaseReportFragment = new PurchaseReportFragment();
            getSupportActionBar().setTitle("Purchase Report");
            replaceFragment(purchaseReportFragment);
        }
        else if(frgReferenceId.equals("12")){
            StockReportFragment stockReportFragment = new StockReportFragment();
            getSupportActionBar().setTitle("Stock Report");
            replaceFragment(stockReportFragment);
        }
        else if(frgReferenceId.equals("13")){
            AgentCommissionFragment agentCommissionFragment = new AgentCommissionFragment();
            getSupportActionBar().setTitle("Agent Commission");
            replaceFragment(agentCommissionFragment);
        }
        else if(frgReferenceId.equals("14")){
            AgentWithdrawReportFragment agentWithdrawReportFragment = new AgentWithdrawReportFragment();
            getSupportActionBar().setTitle("Agent Withdraw Report");
            replaceFragment(agentWithdrawReportFragment);
        }
        else if(frgReferenceId.equals("15")){
            MemberPaymentFragment memberPaymentFragment = new MemberPaymentFragment();
            getSupportActionBar().setTitle("Member Payment");
            replaceFragment(memberPaymentFragment);
        }
        else if(frgReferenceId.equals("16")){
            PIPClubFragment pipClubFragment = new PIPClubFragment();
            getSupportActionBar().setTitle("PIP Club");
            replaceFragment(pipClubFragment);
        }
        else if(frgReferenceId.equals("17")){
            AdminListFragment adminListFragment = new AdminListFragment();
            getSupportActionBar().setTitle("Help Line");
            replaceFragment(adminListFragment);
        }

        else if(frgReferenceId.equals("18")){
            GamesReportFragment grFragment =  new GamesReportFragment();
            getSupportActionBar().setTitle("Games");
            replaceFragment(grFragment);
        }
        else if(frgReferenceId.equals("19")){
            // Assigned before replaceFragment, so getFbUrl returns this value once the profile
            // screen is attached. Because this line is not guarded by restoringFragment, the URL
            // is also restored on recreation, as long as the original intent is redelivered.
            fbUrl = getIntent().getStringExtra("fbUrl");
            ProfileFragment profileFragment = new ProfileFragment();
            getSupportActionBar().setTitle("About You");
            replaceFragment(profileFragment);

        }
        else if(frgReferenceId.equals("20")){
            AdViewFragment settingsFragment = new AdViewFragment();
            getSupportActionBar().setTitle("Ads");
            replaceFragment(settingsFragment);
        }
        else if(frgReferenceId.equals("21")){
            AboutUsFragment aboutUsFragment = new AboutUsFragment();
            getSupportActionBar().setTitle("About Developers");
            replaceFragment(aboutUsFragment);
        }
        else if(frgReferenceId.equals("22")){
            AboutCompanyFragment aboutCompanyFragment = new AboutCompanyFragment();
            getSupportActionBar().setTitle("Mission Vision");
            replaceFragment(aboutCompanyFragment);
        }
        else if(frgReferenceId.equals("31")){
            NoticeFragment aboutCompanyFragment = new NoticeFragment();
            getSupportActionBar().setTitle("Notice");
            replaceFragment(aboutCompanyFragment);
        }
        else if(frgReferenceId.equals("33")){

            WithdrawAcceptFragment withdrawAcceptFragment = new WithdrawAcceptFragment();
            getSupportActionBar().setTitle("Withdraw Accept");
            // methodId and methodname may be null if the caller left out "select_id" or
            // "method_name"; putString stores the null, and the fragment receives it under the
            // same keys.
            bundle.putString("Id",methodId);
            bundle.putString("name",methodname);

            // Arguments must be set before the fragment is committed, which is why this call comes
            // before replaceFragment.
            withdrawAcceptFragment.setArguments(bundle);
            replaceFragment(withdrawAcceptFragment);
        }
        else if(frgReferenceId.equals("34")){
            RankGalleryFragment rankGalleryFragment = new RankGalleryFragment();
            getSupportActionBar().setTitle("Rank Gallery");
            replaceFragment(rankGalleryFragment);
        }
        else if(frgReferenceId.equals("325")){
            RankGalleryThreeFragment rankGalleryFragment3 = new RankGalleryThreeFragment();
            getSupportActionBar().setTitle("Business Partner Gallery Three");
            replaceFragment(rankGalleryFragment3);
        }
        else if(frgReferenceId.equals("35")){
            TrackingListFragment trackNowFragment = new TrackingListFragment();
            getSupportActionBar().setTitle("Tracking");
            replaceFragment(trackNowFragment);
        }
        else if(frgReferenceId.equals("36")){
            AcceptedWithdrawFragment fragment = new AcceptedWithdrawFragment();
            getSupportActionBar().setTitle("Accepted Withdraw");
            replaceFragment(fragment);
        }
        else if(frgReferenceId.equals("301")){
            JoinRequestFragment fragment = new JoinRequestFragment();
            getSupportActionBar().setTitle("Order Page 3");
            replaceFragment(fragment);
        }
        else if(frgReferenceId.equals("3001")){
            SpecialProductRequestFragment fragment = new SpecialProductRequestFragment();
            getSupportActionBar().setTitle("Special Product  Request");
            replaceFragment(fragment);
        }
        else if(frgReferenceId.equals("302")){
            JoinRequestStatusFragment fragment = new JoinRequestStatusFragment();
            getSupportActionBar().setTitle("Order Report Page 3");
            replaceFragment(fragment);
        }
        else if(frgReferenceId.equals("3002")){
            SpecialProductReportFragment fragment = new SpecialProductReportFragment();
            getSupportActionBar().setTitle("Special Product Report");
            replaceFragment(fragment);
        }
        else if(frgReferenceId.equals("37")){
            SalesReportFragment fragment = new SalesReportFragment();
            getSupportActionBar().setTitle("Sales Report One");
            replaceFragment(fragment);
        }
        else if(frgReferenceId.equals("38")){
            MigrationFragments fragment = new MigrationFragments();
            getSupportActionBar().setTitle("Renew Now");
            replaceFragment(fragment);
        }
        else if(frgReferenceId.equals("39")){
            AppSettingsFragment settingsFragment = new AppSettingsFragment();
            getSupportActionBar().setTitle("Contact Backup");
            replaceFragment(settingsFragment);
        }
        else if(frgReferenceId.equals("40")){
            UniTreeFragment2 fragment2 = new UniTreeFragment2();
            getSupportActionBar().setTitle("Sales Report Two");
            replaceFragment(fragment2);
        }
        else if(frgReferenceId.equals("348")){
            SalesReportThirdFragment fragment3 = new SalesReportThirdFragment();
            getSupportActionBar().setTitle("Sales Report Three");
            replaceFragment(fragment3);
        }
        else if(frgReferenceId.equals("999")){
            PointConvertRequestFragment pfragment2 = new PointConvertRequestFragment();
            getSupportActionBar().setTitle("Point Convert Request");
            replaceFragment(pfragment2);
        }
        else if(frgReferenceId.equals("896")){
            TopupReportFragment tp = new TopupReportFragment();
            getSupportActionBar().setTitle("Recharge report");
            replaceFragment(tp);
        }
        // Lowered again so that replaceFragment calls made after onCreate, for example from a
        // hosted fragment, commit normally.
        restoringFragment = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Replaces whatever fragment is in fl_MemberReportLoad with the given one and records the
     * change on the back stack. It does nothing while restoringFragment is true, so during
     * recreation the previously shown fragment survives and no duplicate is stacked on top of it.
     */
    public void replaceFragment(Fragment fragment) {
        if (restoringFragment) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager(); // For AppCompat use getSupportFragmentManager
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding the new one, so the
        // container holds at most one fragment from this method.
        fragmentTransaction.replace(R.id.fl_MemberReportLoad, fragment);
        // The back-stack entry is named by the fragment's toString value. onBackPressed finishes
        // the activity instead of popping, so these entries are never walked back one at a time.
        fragmentTransaction.addToBackStack(fragment.toString());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit is asynchronous; the fragment is attached on a later pass of the main thread, not
        // before this method returns.
        fragmentTransaction.commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate ends the activity instead of navigating to a declared
        // parent screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Called after finish so that the fade-out replaces the default closing animation.
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled on key-down, finishing with a fade before the key-up ever reaches
        // onKeyUp. Any other key returns false, which reports it as unhandled here without passing
        // it to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK){
               finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
        }
        return false;
    }


    @Override
    public String getFbUrl() {
        return fbUrl;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent objEvent)
    {
        switch(keyCode)
        {
            // Routes a back key-up to onBackPressed, which also finishes the activity, so a back
            // press closes it whichever of the two key callbacks runs.
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            default:
                return super.onKeyUp(keyCode, objEvent);
        } // end switch
    }
    @Override
    public void onBackPressed() {
            finish();
        }

}
