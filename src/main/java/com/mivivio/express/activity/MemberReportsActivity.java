/*
 * Turns the reports menu into a launcher. onCreate sets up the layout and title, then calls open
 * once per report tile, and every tap ends in MemberReportLoadActivity with a two-digit FRGID
 * extra. No request is made here; the receiving screen decides what to load, so the FRGID strings
 * are the whole contract between the two screens.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.mivivio.express.R;

import butterknife.ButterKnife;

/**
 * Member reports menu: each tile opens its report in MemberReportLoadActivity under the FRGID that
 * host gives that report ("01" binary tree ... "18" games report).
 */
public class MemberReportsActivity extends AppCompatActivity {

    /**
     * Tiles are declared in the order of their FRGIDs, from the tree tile ("01") to the games tile
     * ("18"); onCreate gives each one its listener through open.
     */
    CardView cardViewTree;
    CardView cardViewTeamInfo;
    CardView cardViewIncomeBalace;
    CardView cardViewGeneration;
    CardView cardViewWithdrawReport;
    CardView cardViewFundTransferReport;
    CardView cardViewMatchingReport;
    CardView cardViewPurchaseCommission;
    CardView cardViewAutoClub;
    CardView cardViewProductList;
    CardView cardViewPurchaseReport;
    CardView cardViewStockReport;
    CardView cardViewAgentCommission;
    CardView cardViewAgentWithdrawReport;
    CardView cardViewMemberPayment;
    CardView cardViewPIPClub;
    CardView cardViewAdminList;
    CardView cardViewGameReport;
    View viewTree;
    View viewTeamInfo;
    View viewIncomeBalance;
    View viewGeneration;
    View viewWithdrawReport;
    View viewFundTransferReport;
    View viewMatchingReport;
    View viewPurchaseCommission;
    View viewAutoClub;
    View viewProductList;
    View viewPurchaseReport;
    View viewStockReport;
    View viewAgentCommission;
    View viewAgentWithdrawReport;
    View viewMemberPayment;
    View viewPipClub;
    View viewAdminList;
    View viewGameReport;
    TextView textViewTree;
    TextView textViewTeamInfo;
    TextView textViewIncomeBalance;
    TextView textViewGeneration;
    TextView textViewWithdrawReport;
    TextView textViewFundTransferReport;
    TextView textViewMatchingReport;
    TextView textViewPurchaseCommission;
    TextView textViewAutoClub;
    TextView textViewProductList;
    TextView textViewPurchaseReport;
    TextView textViewStockReport;
    TextView textViewAgentCommission;
    TextView textViewAgentWithdrawReport;
    TextView textViewMemberPayment;
    TextView textViewPipClub;
    TextView textViewAdminList;
    TextView textViewGameReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_reports);
        ButterKnife.bind(this);
        // A theme can leave the screen without an action bar, so the title is set only when one
        // exists; calling setTitle on null would throw.
        if (getSupportActionBar() != null) getSupportActionBar().setTitle("Reports");
        // Each FRGID is zero-padded to two digits ("01", not "1") to match the strings the report
        // loader receives; changing a tile's code changes which report it opens.
        open(cardViewTree, "01");
        open(cardViewTeamInfo, "02");
        open(cardViewIncomeBalace, "03");
        open(cardViewGeneration, "04");
        open(cardViewWithdrawReport, "05");
        open(cardViewFundTransferReport, "06");
        open(cardViewMatchingReport, "07");
        open(cardViewPurchaseCommission, "08");
        open(cardViewAutoClub, "09");
        open(cardViewProductList, "10");
        open(cardViewPurchaseReport, "11");
        open(cardViewStockReport, "12");
        open(cardViewAgentCommission, "13");
        open(cardViewAgentWithdrawReport, "14");
        open(cardViewMemberPayment, "15");
        open(cardViewPIPClub, "16");
        open(cardViewAdminList, "17");
        open(cardViewGameReport, "18");
    }

    /**
     * Attaches a listener that builds a fresh Intent on every tap. The lambda captures frgId, so
     * each tile keeps its own code; for example, a tap on cardViewStockReport always sends FRGID
     * "12". The tile must be non-null when this runs, because setOnClickListener is called on it
     * directly.
     */
    private void open(View tile, String frgId) {
        tile.setOnClickListener(v -> {
            Intent goMemberReportLoadActivity = new Intent(this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", frgId);
            startActivity(goMemberReportLoadActivity);
        });
    }
}
