/*
 * Drives two member report screens through MemberReportLoadActivity, each opened with the FRGID
 * its tile passes, against canned JSON answers from a local test backend signed in as M100. The
 * transfer-report test checks three things: the method list drops switched-off methods, a row tap
 * opens the transaction details, and a new method choice restarts paging with a type derived from
 * the spinner position. The point-chart test checks that the income, expense and balance answers
 * fill three separate lists. Each test awaits the endpoint's requests before reading views, and
 * tearDown stops the backend's server.
 */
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

import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MemberReportsTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;
    /**
     * Kept in a field so the transfer test can read, from this host's shadow, the activities it
     * starts after show returns.
     */
    private MemberReportLoadActivity host;

    @Before
    public void setUp() {
        // Built per test on the rule's temporary folder, so each test starts with its own canned
        // answers and recorded requests.
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /** Opens the report as its tile does: MemberReportLoadActivity with the report's FRGID. */
    private View show(String frgId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", frgId);
        host = Robolectric.buildActivity(MemberReportLoadActivity.class, open).setup().get();
        // The report fragment sits in fl_MemberReportLoad, and the tests search its root view for
        // spinners and lists.
        return host.getSupportFragmentManager().findFragmentById(R.id.fl_MemberReportLoad).getView();
    }

    private static String text(RecyclerView list, int position, int id) {
        // Works only for rows the list has already bound: findViewHolderForAdapterPosition returns
        // null otherwise, and this line would throw.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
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
        // Two entries, not three, because Shop has on '0'; position 1 shows Agent_Transfer with
        // its underscore turned into a space.
        assertEquals(2, spinner.getCount());
        assertEquals("Agent Transfer", spinner.getItemAtPosition(1));

        RecyclerView list = view.findViewById(R.id.rv_fundTransfer);
        assertEquals("To: M300", text(list, 0, R.id.tv_rowFundTransferRepo_To));
        // The row tap starts ReportDetailsActivity; Robolectric only records the start, so the
        // intent is read back from the host's shadow.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ReportDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("T77", opened.getStringExtra("trnId"));

        // Paging goes on while the server keeps answering rows; a new choice starts again at 0.
        backend.answer("api/transfer_report.php", "{'error':1}");
        spinner.setSelection(1);
        // Waits for one request beyond those already recorded, which is the one the new selection
        // causes.
        List<BackendStandIn.Request> sent = backend.await("api/transfer_report.php", backend.requests("api/transfer_report.php").size() + 1);
        // The first recorded request came from the initial selection at position 0, so its type is
        // 0 + 1 = "1".
        assertEquals("1", sent.get(0).fields.get("type"));
        // Selecting position 1 gives type 2, although that entry's id is 3, because the type
        // follows the position and not the method id.
        BackendStandIn.Request chosen = sent.stream().filter(r -> "2".equals(r.fields.get("type"))).findFirst().get();
        // The new choice resets the limit to "0,10", the first page.
        assertEquals("0,10", chosen.fields.get("limit"));
    }

    @Test
    public void pointChartShowsIncomeExpenseAndBalance() throws Exception {
        backend.answer("api/accounts_income.php", "{'error':0,'incomes':[{'title':'Matching Bonus','amount':'400'},{'title':'Club Bonus','amount':'90'}]}");
        backend.answer("api/accounts_expense.php", "{'error':0,'expense':[{'title':'Withdrawal','amount':'300'}]}");
        backend.answer("api/accounts.php", "{'error':0,'balance':[{'title':'Balance','amount':'190'}]}");
        View view = show("03");
        backend.await("api/accounts_income.php", 1);
        backend.await("api/accounts_expense.php", 1);
        // The balance request carries the signed-in member id in its id field.
        assertEquals("M100", backend.await("api/accounts.php", 1).get(0).fields.get("id"));

        RecyclerView income = view.findViewById(R.id.rv_incomeBlance);
        assertEquals(2, income.getAdapter().getItemCount());
        assertEquals("Club Bonus", text(income, 1, R.id.tv_rowAccountIncome_Title));
        // The expense and balance rows reuse the income row's amount view id, so the same helper
        // reads all three lists.
        assertEquals("300", text(view.findViewById(R.id.rv_expenseBlance), 0, R.id.tv_rowAccountIncome_Amount));
        assertEquals("190", text(view.findViewById(R.id.rv_accountBlance), 0, R.id.tv_rowAccountIncome_Amount));
    }
}
