/*
 * Two views share one screen, the flag grid and a fragment container, and the Send and Report
 * buttons switch between them. The grid's adapter calls onDashBoardItem with a position that is
 * looked up in flagModelList, so the list and the adapter must hold the same rows in the same
 * order. Fragment transactions are not added to the back stack, so Back or Up leaves the activity
 * rather than returning from the report to the grid.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.adapter.FlagAdapter;
import com.mivivio.express.fragments.MobileBankingReportFragment;
import com.mivivio.express.interfaces.OnDashboardClickListener;
import com.mivivio.express.model.FlagModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Mobile banking screen: the country grid that opens BdMobileBankingActivity with the country's
 * name and ISO code, and the mobile banking report (MobileBankingReportFragment).
 */
public class MobileBankingActivity extends AppCompatActivity implements OnDashboardClickListener {

    private RecyclerView flagRecycler;
    private List<FlagModel> flagModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_banking);

        Toolbar toolbar = findViewById(R.id.mobileBankingToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Mobile Banking");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only one country is listed, so the two-column grid shows a single tile. Adding a
        // FlagModel here is enough to add a country, because the click handler reads its title and
        // ISO code by position.
        flagModelList = new ArrayList<>();
        flagModelList.add(new FlagModel(R.drawable.bd, "Bangladesh", 1, "BD"));
        flagRecycler = findViewById(R.id.mobileBankingFlags);
        flagRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        flagRecycler.setAdapter(new FlagAdapter(this, flagModelList, this));

        findViewById(R.id.mobileBankingSend).setOnClickListener(v -> {
            // Removes whatever report is in the container before the grid shows again; when none
            // is there, findFragmentById returns null and only the visibility changes.
            Fragment report = getSupportFragmentManager().findFragmentById(R.id.mobileBankingContainer);
            if (report != null) {
                getSupportFragmentManager().beginTransaction().remove(report).commit();
            }
            flagRecycler.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.mobileBankingReport).setOnClickListener(v -> {
            // The grid is hidden first so it does not sit over the report; replace discards any
            // earlier report instance, so each tap starts a fresh fragment.
            flagRecycler.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mobileBankingContainer, new MobileBankingReportFragment()).commit();
        });
    }

    @Override
    public void onDashBoardItem(int position) {
        // For example, position 0 sends country "Bangladesh" and countryCode "BD".
        Intent intent = new Intent(this, BdMobileBankingActivity.class);
        intent.putExtra("country", flagModelList.get(position).getTitle());
        intent.putExtra("countryCode", flagModelList.get(position).getIsoCode());
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
