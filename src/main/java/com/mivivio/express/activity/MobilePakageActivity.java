/*
 * Uses the same switching pattern as the banking screen. The operators view holds the operator
 * buttons; it is hidden while a report fragment fills the container, and shown again, with the
 * fragment removed, on Buy. Each operator button is wired once in onCreate through operator, which
 * fixes its code at that moment. Nothing is fetched here; the details screen receives only the
 * code.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.mivivio.express.R;
import com.mivivio.express.fragments.MobilePakageReportFragment;

/**
 * Internet package screen: one button per operator opens MobilePakageDetailsActivity with that
 * operator's code ("operatorId", the codes TopUpActivity and PakageBuyActivity send), and the
 * package report (MobilePakageReportFragment).
 */
public class MobilePakageActivity extends AppCompatActivity {

    private View operators;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_pakage);

        Toolbar toolbar = findViewById(R.id.mobilePakageToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Mobile Package");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        operators = findViewById(R.id.mobilePakageOperators);
        // Codes are the strings "1" to "5" in this fixed order; the details screen reads them as
        // strings, so renumbering here changes which operator it shows.
        operator(R.id.operatorGrameenphone, "1");
        operator(R.id.operatorRobi, "2");
        operator(R.id.operatorBanglalink, "3");
        operator(R.id.operatorAirtel, "4");
        operator(R.id.operatorTeleTalk, "5");

        findViewById(R.id.mobilePakageBuy).setOnClickListener(v -> {
            Fragment report = getSupportFragmentManager().findFragmentById(R.id.mobilePakageContainer);
            if (report != null) {
                getSupportFragmentManager().beginTransaction().remove(report).commit();
            }
            operators.setVisibility(View.VISIBLE);
        });
        // replace, not add, so repeated taps on Report keep a single fragment in the container.
        findViewById(R.id.mobilePakageReport).setOnClickListener(v -> {
            operators.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mobilePakageContainer, new MobilePakageReportFragment()).commit();
        });
    }

    /**
     * The lambda captures operatorId, so each button sends its own code on every tap. The buttonId
     * must exist in the layout, or findViewById returns null and the call fails here.
     */
    private void operator(int buttonId, String operatorId) {
        findViewById(buttonId).setOnClickListener(v -> {
            Intent intent = new Intent(this, MobilePakageDetailsActivity.class);
            intent.putExtra("operatorId", operatorId);
            startActivity(intent);
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
