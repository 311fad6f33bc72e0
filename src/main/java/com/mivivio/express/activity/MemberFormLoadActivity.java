/*
 * Hosts one of many member forms in a single container: onCreate reads the "FRGID" string extra
 * from the launching Intent, picks the matching fragment and toolbar title, and places the
 * fragment in the container through replaceFragment. Some branches also copy other Intent extras
 * into fields, which fragments can read back through the DataProviderFromActivity getters. A flag
 * set only while onCreate runs with saved state makes replaceFragment skip its transaction, so the
 * fragment the fragment manager restores stays in place. Activity results are forwarded to
 * whatever fragment fills the container, and the back key and the toolbar's up arrow both close
 * the activity with a fade.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mivivio.express.CallBack.DataProviderFromActivity;
import com.mivivio.express.R;
import com.mivivio.express.activity.part3.PointConvertPartThreeFragment;
import com.mivivio.express.fragments.AdsPointTransferFragment;
import com.mivivio.express.fragments.AgentWonFundTransferFragment;
import com.mivivio.express.fragments.WonFundTransferFragment;
import com.mivivio.express.fragments.members.AgentWithdrawFormFragment;
import com.mivivio.express.fragments.members.FundTransferFragment;
import com.mivivio.express.fragments.members.GamesFragment;
import com.mivivio.express.fragments.members.JoiningFormFragment;
import com.mivivio.express.fragments.members.MemberPaymentFormFragment;
import com.mivivio.express.fragments.members.MemberProductTransferFragment;
import com.mivivio.express.fragments.members.MemberRenewFormFragment;
import com.mivivio.express.fragments.members.PaymentFragment;
import com.mivivio.express.fragments.messages.MessageFragment;
import com.mivivio.express.fragments.settings.EarntoCwalletTransferFragment;
import com.mivivio.express.store.AppSessionManager;

public class MemberFormLoadActivity extends AppCompatActivity implements DataProviderFromActivity {
    /**
     * Stays "0" unless the "01" branch overwrites it with the USERID extra, which is null when
     * that extra is missing.
     */
    private String storeUserID = "0";
    /**
     * Same default as storeUserID; the "01" branch replaces it with the USERTYPE extra and then
     * calls equals on it, so that branch needs the extra to be present.
     */
    private String storeUserType = "0";
    /**
     * Set only in the "01" branch when the user type is "2"; for any other launch
     * getUserPlacementID returns null.
     */
    private String storePlacementID;
    /**
     * Filled from the PLACEHAND extra under the same condition as storePlacementID.
     */
    private String storePlacementHand;
    private AppSessionManager appSessionManager;
    /**
     * Set only in the "32" branch and only when the msg_id extra is present; otherwise getMsgId
     * returns null.
     */
    private String msgId;
    private String source;
    /**
     * True only while onCreate runs with saved state; replaceFragment returns early while it is
     * set.
     */
    private boolean restoringFragment = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_form_load);
        //-------------------- For notification bar color change--------------------------------------
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so this flag is added first; both calls need API 21, hence the version
            // check.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.md_blue_200));
        }
        appSessionManager = new AppSessionManager(this);

        Toolbar myToolbar = findViewById(R.id.toolbar_memberFormLoad);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            // The up arrow shown here is handled in onOptionsItemSelected, which closes the
            // activity rather than stepping back through fragments.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Intent getFragmentReference = getIntent();

        // FRGID must be present, since equals is called on it below; an id that matches no branch
        // leaves the container empty and the toolbar title at its default.
        String frgReferenceId = getFragmentReference.getStringExtra("FRGID");
        // Read here and handed on only to JoiningFormFragment in the "01" branch.
        String source = getFragmentReference.getStringExtra("source");

        // On recreation the branches below still set the title and refill the fields from the same
        // Intent, but replaceFragment adds no new fragment while this is true.
        restoringFragment = savedInstanceState != null;
        if (frgReferenceId.equals("01")) {
            storeUserID = getFragmentReference.getStringExtra("USERID");

            storeUserType = getFragmentReference.getStringExtra("USERTYPE");

            // Placement values are read only for user type "2"; for a type of, say, "1" both
            // placement fields stay null.
            if (storeUserType.equals("2")) {
                storePlacementID = getFragmentReference.getStringExtra("PLACEID");
                storePlacementHand = getFragmentReference.getStringExtra("PLACEHAND");
            }

            Fragment jfFragment = new JoiningFormFragment(source);
            getSupportActionBar().setTitle("Register");
            replaceFragment(jfFragment);
            // The register form is shown with the action bar hidden, so the title set above is not
            // visible.
            getSupportActionBar().hide();
        } else if (frgReferenceId.equals("02")) {
            Fragment pFragment = new PaymentFragment();
            getSupportActionBar().setTitle("Payment Method");
            replaceFragment(pFragment);
        } else if (frgReferenceId.equals("03")) {
            Fragment wFrag = new AgentWithdrawFormFragment();
            getSupportActionBar().setTitle("Bonus Withdraw");
            replaceFragment(wFrag);
        } else if (frgReferenceId.equals("335")) {
            Fragment pointConvertFragment = new PointConvertPartThreeFragment();
            getSupportActionBar().setTitle("Point Convert(Page 3)");
            replaceFragment(pointConvertFragment);
        } else if (frgReferenceId.equals("04")) {
            Fragment ftFragment = new FundTransferFragment();
            getSupportActionBar().setTitle("Point transfer to anybody");
            replaceFragment(ftFragment);
        } else if (frgReferenceId.equals("05")) {
            Fragment memberRenewFormFragment = new MemberRenewFormFragment();
            getSupportActionBar().setTitle("Renew");
            replaceFragment(memberRenewFormFragment);
        } else if (frgReferenceId.equals("06")) {
            Fragment productTransferFragment = new MemberProductTransferFragment();
            getSupportActionBar().setTitle("Product Transfer");
            replaceFragment(productTransferFragment);

        } else if (frgReferenceId.equals("07")) {
            // Same fragment class as the "03" branch; only the toolbar title differs.
            Fragment withdrawFormFragment = new AgentWithdrawFormFragment();
            getSupportActionBar().setTitle("Withdraw");
            replaceFragment(withdrawFormFragment);
        } else if (frgReferenceId.equals("08")) {
            Fragment memberPaymentFormFragment = new MemberPaymentFormFragment();
            getSupportActionBar().setTitle("Member Payment");
            replaceFragment(memberPaymentFormFragment);
        } else if (frgReferenceId.equals("09")) {
            Fragment gFragment = new GamesFragment();
            getSupportActionBar().setTitle("Games");
            replaceFragment(gFragment);
        } else if (frgReferenceId.equals("30")) {
            Fragment gFragment = new WonFundTransferFragment();
            getSupportActionBar().setTitle("Self Point Transfer");
            replaceFragment(gFragment);
        } else if (frgReferenceId.equals("202")) {
            Fragment gFragment = new AdsPointTransferFragment();
            getSupportActionBar().setTitle("Ads Point Transfer");
            replaceFragment(gFragment);
        } else if (frgReferenceId.equals("32")) {
            // Leaves msgId null when the launching Intent carries no msg_id extra.
            if (getIntent().getStringExtra("msg_id") != null) {
                msgId = getIntent().getStringExtra("msg_id");
            }
            Fragment gFragment = new MessageFragment();
            getSupportActionBar().setTitle("Message");
            // Only the message form changes the action bar background; a color resource passed to
            // getDrawable yields a plain ColorDrawable.
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.md_light_blue_A400));
            replaceFragment(gFragment);
        } else if (frgReferenceId.equals("41")) {
            Fragment aFragment = new AgentWonFundTransferFragment();
            getSupportActionBar().setTitle("Agent Point Transfer");
            replaceFragment(aFragment);
        } else if (frgReferenceId.equals("42")) {
            Fragment aFragment = new EarntoCwalletTransferFragment();
            getSupportActionBar().setTitle("Earn point to C wallet ");
            replaceFragment(aFragment);
        }
        // Reset after the dispatch so that any later call to the public replaceFragment does
        // perform its transaction.
        restoringFragment = false;
    }


    /**
     * Replaces whatever fills the container with the given fragment and records the step on the
     * back stack under the fragment's toString text.
     */
    public void replaceFragment(Fragment fragment) {
        if (restoringFragment) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_FromLoadContainer, fragment);
        fragmentTransaction.addToBackStack(fragment.toString());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit only schedules the transaction, so the new fragment is attached after the current
        // call returns, not at this line.
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here; every other item goes to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Called right after finish so the fade pair replaces the default closing
                // animation for this exit.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the whole activity in one step; every other key returns false
        // without calling super, so the default key handling does not run for them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return false;
    }

    @Override
    public String getUserID() {

        // Returns "0" for every launch except "01", where it returns the USERID extra.
        return storeUserID;
    }

    @Override
    public String getUserType() {

        // Returns "0" outside the "01" branch; in that branch, "2" is the value that also fills
        // the placement fields.
        return storeUserType;
    }

    @Override
    public String getUserPlacementID() {
        return storePlacementID;
    }

    @Override
    public String getUserPlacementHand() {
        return storePlacementHand;
    }

    @Override
    public String getMsgId() {
        // Non-null only after a "32" launch that carried msg_id.
        return msgId;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the result on to the fragment currently shown in the container
        Fragment frg;
        frg = getSupportFragmentManager().findFragmentById(R.id.fl_FromLoadContainer);
        // When the container is empty, as after an unknown FRGID, the result is dropped without
        // further handling.
        if (frg != null) {
            frg.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
