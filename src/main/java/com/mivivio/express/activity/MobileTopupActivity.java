/*
 * Unlike the sibling screens, both modes here are fragments in one container, swapped by show, and
 * the flag fragment is the starting view.
 */
package com.mivivio.express.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.mivivio.express.R;
import com.mivivio.express.fragments.TopupFlagFragment;
import com.mivivio.express.fragments.TopupReportFragment;

/**
 * Mobile recharge screen: the country grid (TopupFlagFragment) that leads to TopUpActivity, and the
 * recharge report (TopupReportFragment).
 */
public class MobileTopupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_topup);

        Toolbar toolbar = findViewById(R.id.mobileTopupToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Mobile Recharge");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.mobileTopupRecharge).setOnClickListener(v -> show(new TopupFlagFragment()));
        findViewById(R.id.mobileTopupReport).setOnClickListener(v -> show(new TopupReportFragment()));
        // Runs only on first creation. After recreation the fragment manager restores whichever
        // fragment was showing, and a new one here would replace it and lose its state.
        if (savedInstanceState == null) {
            show(new TopupFlagFragment());
        }
    }

    /**
     * replace drops the current fragment, so each button tap builds a fresh instance. Nothing goes
     * on the back stack, so Back leaves the activity.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.mobileTopupContainer, fragment).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
