/*
 * Hosts a bottom-navigation screen that swaps one fragment at a time into the flFragment
 * container. onCreate runs initVariable, initView and initFunc in that order: the first reads the
 * user's categoryType from the session, the second finds the navigation view, and the third picks
 * the start tab, shows or hides the agent tab and wires tab taps to fragment swaps. The activity
 * also hands a Facebook URL to fragments through getFbUrl, taken from the launching intent's
 * "fbUrl" extra. It asks for confirmation before closing on back.
 */
package com.mivivio.express.newdesign;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivivio.express.CallBack.FbUrlProvider;
import com.mivivio.express.R;
import com.mivivio.express.fragments.ProfileFragment;
import com.mivivio.express.newdesign.fragment.NewAgentFragment;
import com.mivivio.express.newdesign.fragment.NewHomeFragment;
import com.mivivio.express.newdesign.fragment.NewOthersFragment;
import com.mivivio.express.newdesign.fragment.NewServiceFragment;
import com.mivivio.express.store.AppSessionManager;

public class NewHomeActivity extends AppCompatActivity implements FbUrlProvider {
    BottomNavigationView bottomNavigationView;
    AppSessionManager appSessionManager;
    String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);
        initVariable();
        initView();
        initFunc();
    }

    private void initVariable() {
        // Drawing system bar backgrounds must be enabled for setStatusBarColor to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        appSessionManager = new AppSessionManager(this);
        // When the session has no categoryType, userType stays null; the else branch only logs
        // that null, and initFunc then hides the agent tab.
        if (appSessionManager.getUserDetails().get("categoryType") != null) {
            userType = appSessionManager.getUserDetails().get("categoryType");
        } else {
            Log.d("USERTYPE", String.valueOf(userType));

        }
    }


    private void initView() {
        bottomNavigationView = findViewById(R.id.bottomNavigationView);

    }

    private void initFunc() {
        // A fragment already in flFragment means the activity is being recreated and the fragment
        // manager restored it; a fresh start has none.
        boolean isFreshStart = getSupportFragmentManager().findFragmentById(R.id.flFragment) == null;
        if (isFreshStart) {
            // Runs before the listener below is attached, so it only marks the home tab and does
            // not swap fragments; gotoHomeFragment is called separately.
            bottomNavigationView.setSelectedItemId(R.id.home);
        }
        MenuItem menuItemToHide = bottomNavigationView.getMenu().findItem(R.id.agent);

        // The agent tab is only shown for category type "1"
        if ("1".equals(userType)) {
            menuItemToHide.setVisible(true);

        } else {
            menuItemToHide.setVisible(false);
        }


        // On recreation no fragment is swapped, but fbUrl is reloaded from the intent, since the
        // new instance's field starts empty while a restored fragment may still call getFbUrl.
        if (isFreshStart) {
            gotoHomeFragment();
        } else {
            fbUrl = getIntent().getStringExtra("fbUrl");
        }

        // Every branch returns true so the tapped item shows as selected; an unknown id falls back
        // to the home fragment.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.home:
                    gotoHomeFragment();
                    return true;

                case R.id.service:
                    gotoServiceFragment();
                    return true;

                case R.id.profile:
                    gotoAccountFragment();
                    return true;
                case R.id.agent:
                    gotoAgentFragment();
                    return true;
                case R.id.other:
                    gotoOthersFragment();
                    return true;

                default:
                    gotoHomeFragment();
                    return true;
            }
        });

    }

    //Home Fragment
    public void gotoHomeFragment() {
        // Each goto method builds a new fragment and replaces whatever is in flFragment without
        // adding to the back stack, so tab switches leave no history to pop.
        NewHomeFragment tradeFragment = new NewHomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, tradeFragment).commit();
    }

    //Service Fragment
    public void gotoServiceFragment() {

        NewServiceFragment tradeFragment = new NewServiceFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, tradeFragment).commit();
    }

    //Others Fragment
    public void gotoOthersFragment() {
        NewOthersFragment tradeFragment = new NewOthersFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, tradeFragment).commit();
    }

    //Account Fragment
    public void gotoAccountFragment() {
        // fbUrl is refreshed from the intent before ProfileFragment is created, so the fragment
        // sees it through getFbUrl; it becomes null if the extra is absent.
        String fbUrls = getIntent().getStringExtra("fbUrl");
        fbUrl = fbUrls;
        ProfileFragment profileFragment = new ProfileFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, profileFragment).commit();
    }

    //Agent Fragment
    public void gotoAgentFragment() {
        NewAgentFragment tradeFragment = new NewAgentFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, tradeFragment).commit();
    }

    //Facebook Interfaces
    private String fbUrl = "";

    @Override
    public String getFbUrl() {
        return fbUrl;
    }


    @Override
    public void onBackPressed() {
        // Back never pops fragments: it shows a yes/no dialog, where yes finishes the activity and
        // no just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();


                    }
                }).create().show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow to the same exit dialog and reports it handled.
        onBackPressed();
        return true;
    }
}
