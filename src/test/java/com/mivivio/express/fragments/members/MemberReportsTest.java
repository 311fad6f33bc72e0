package com.mivivio.express.fragments.members;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.MemberReportLoadActivity;
import com.mivivio.express.activity.PurchaseDetailsActivity;
import com.mivivio.express.activity.ReportDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MemberReportsTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;
    private MemberReportLoadActivity host;

    @Before
    public void setUp() {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /** Opens the report as its tile does: MemberReportLoadActivity with the report's FRGID. */
    private View show(String frgId) {
        host = report(frgId).setup().get();
        return host.getSupportFragmentManager().findFragmentById(R.id.fl_MemberReportLoad).getView();
    }

    private static ActivityController<MemberReportLoadActivity> report(String frgId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", frgId);
        return Robolectric.buildActivity(MemberReportLoadActivity.class, open);
    }

    /**
     * Opens a paged report whose first page is {@code page}; the list asks for the next page as soon
     * as it is laid out, and that one says the list ended.
     */
    private View paged(String frgId, String path, String page) throws Exception {
        backend.answer(path, page);
        ActivityController<MemberReportLoadActivity> controller = report(frgId).create().start();
        backend.served(path, 1);
        backend.answer(path, "{'error':1}");
        host = controller.resume().visible().get();
        backend.await(path, 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        backend.await(path, 2);
        return host.getSupportFragmentManager().findFragmentById(R.id.fl_MemberReportLoad).getView();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void pipClubReportPagesUntilTheServerSaysItEnded() throws Exception {
        String path = "api/pip_club.php";
        View view = paged("16", path, "{'error':0,'report':[{'serial':'1','date':'2026-01-05','amount':'500'},"
                + "{'serial':'2','date':'2026-02-05','amount':'750'}]}");
        List<BackendStandIn.Request> sent = backend.requests(path);

        assertEquals("M100", sent.get(0).fields.get("user_name"));
        assertEquals("0,10", sent.get(0).fields.get("limit"));
        assertEquals("10,10", sent.get(1).fields.get("limit"));
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());
        RecyclerView list = view.findViewById(R.id.rv_PipClubReport);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("750", text(list, 1, R.id.txt_rowPIPClub_Amount));
    }

    @Test
    public void otherPagedReportsShowTheirRows() throws Exception {
        View autoClub = onePage("09", "api/auto_club.php",
                "{'error':0,'report':[{'serial':'1','date':'2026-01-05','amount':'900'}]}");
        assertEquals("900", text(autoClub.findViewById(R.id.rv_autoClubList), 0, R.id.txt_rowAutoClubAmountTk));
        assertEquals("Member M100", ((TextView) autoClub.findViewById(R.id.txt_AutoClubCompanyName)).getText().toString());

        View matching = onePage("07", "api/matching_list.php", "{'error':0,'a_carry':'3','b_carry':'1',"
                + "'rest_matching':'2','report':[{'Serial':'1','Matching':'4','Date':'2026-01-09','Per_Matching':'100','Amount':'400'}]}");
        assertEquals("400", text(matching.findViewById(R.id.rv_matchingList), 0, R.id.txt_rowMatchingTotalAmountTk));
        assertEquals(true, ((TextView) matching.findViewById(R.id.txt_MatchingRepoHeadings)).getText().toString().contains("A CARRY: 3"));

        View rePurchase = onePage("08", "api/repurchase_income.php",
                "{'error':0,'report':[{'serial':'1','date':'2026-01-10','title':'Shop','from':'M205','amount':'35'}]}");
        assertEquals("Amount: 35", text(rePurchase.findViewById(R.id.rv_rePurchaseComm), 0, R.id.row_rePurchaseComm_Amount));
    }

    /** Shows a paged report whose first page is {@code page} and whose second page says the list ended. */
    private View onePage(String frgId, String path, String page) throws Exception {
        View view = paged(frgId, path, page);
        assertEquals("10,10", backend.requests(path).get(1).fields.get("limit"));
        return view;
    }

    @Test
    public void transferReportAsksForTheChosenMethodAndOpensATransfer() throws Exception {
        // The second method is switched off, so the spinner offers ids 1 and 3; the report type is
        // the spinner position plus one.
        backend.answer("api/fund_transfer_method2.php", "{'forms':[{'Name':'Point_Transfer','id':'1','on':'1'},"
                + "{'Name':'Shop','id':'2','on':'0'},{'Name':'Agent_Transfer','id':'3','on':'1'}]}");
        backend.answer("api/transfer_report.php", "{'error':0,'report':[{'serial':'1','from':'M100','to':'M300',"
                + "'amount':'250','date':'2026-03-01','time':'10:00','trn_id':'T77'}]}");
        View view = show("06");
        backend.await("api/fund_transfer_method2.php", 1);
        backend.await("api/transfer_report.php", 1);
        android.widget.Spinner spinner = view.findViewById(R.id.spnr_FundTransferReport);
        assertEquals(2, spinner.getCount());
        assertEquals("Agent Transfer", spinner.getItemAtPosition(1));

        RecyclerView list = view.findViewById(R.id.rv_fundTransfer);
        assertEquals("To: M300", text(list, 0, R.id.tv_rowFundTransferRepo_To));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ReportDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("T77", opened.getStringExtra("trnId"));

        // Paging goes on while the server keeps answering rows; a new choice starts again at 0.
        backend.answer("api/transfer_report.php", "{'error':1}");
        spinner.setSelection(1);
        List<BackendStandIn.Request> sent = backend.await("api/transfer_report.php", backend.requests("api/transfer_report.php").size() + 1);
        assertEquals("1", sent.get(0).fields.get("type"));
        BackendStandIn.Request chosen = sent.stream().filter(r -> "2".equals(r.fields.get("type"))).findFirst().get();
        assertEquals("0,10", chosen.fields.get("limit"));
    }

    @Test
    public void purchaseReportOpensAVouchersProducts() throws Exception {
        View view = paged("11", "api/purchase_list.php", "{'error':0,'report':[{'serial':'1','date':'2026-04-01','unit':'12','amount':'1,200','voucher':'V9'},"
                + "{'serial':'2','date':'2026-04-02','unit':'5','amount':'500','voucher':'V10'}]}");
        List<BackendStandIn.Request> sent = backend.requests("api/purchase_list.php");
        assertEquals("0,10", sent.get(0).fields.get("limit"));
        assertEquals("1", sent.get(0).fields.get("category"));
        RecyclerView list = view.findViewById(R.id.rv_purchaseListReport);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("V9", opened.getStringExtra("voucher"));

        backend.answer("api/voucher_report.php", "{'error':0,'report':[{'serial':'1','name':'Soap','qnt':'3','amount':'1,250'},"
                + "{'serial':'2','name':'Oil','qnt':'1','amount':'180'}]}");
        PurchaseDetailsActivity details = Robolectric.buildActivity(PurchaseDetailsActivity.class, opened).setup().get();
        assertEquals("V9", backend.await("api/voucher_report.php", 1).get(0).fields.get("voucher"));
        RecyclerView products = details.findViewById(R.id.rv_purchaseDetails);
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("3750", text(products, 0, R.id.purchasePrice));
    }

    @Test
    public void pointChartShowsIncomeExpenseAndBalance() throws Exception {
        backend.answer("api/accounts_income.php", "{'error':0,'incomes':[{'title':'Matching Bonus','amount':'400'},{'title':'Club Bonus','amount':'90'}]}");
        backend.answer("api/accounts_expense.php", "{'error':0,'expense':[{'title':'Withdrawal','amount':'300'}]}");
        backend.answer("api/accounts.php", "{'error':0,'balance':[{'title':'Balance','amount':'190'}]}");
        View view = show("03");
        backend.await("api/accounts_income.php", 1);
        backend.await("api/accounts_expense.php", 1);
        assertEquals("M100", backend.await("api/accounts.php", 1).get(0).fields.get("id"));

        RecyclerView income = view.findViewById(R.id.rv_incomeBlance);
        assertEquals(2, income.getAdapter().getItemCount());
        assertEquals("Club Bonus", text(income, 1, R.id.tv_rowAccountIncome_Title));
        assertEquals("300", text(view.findViewById(R.id.rv_expenseBlance), 0, R.id.tv_rowAccountIncome_Amount));
        assertEquals("190", text(view.findViewById(R.id.rv_accountBlance), 0, R.id.tv_rowAccountIncome_Amount));
    }
}
