/*
 * Checks that the recharge, banking and package screens each ask load_report.php for their own
 * report type and page through the reply. setUp sets a two-row answer. openReport clicks a
 * screen's report tab, waits for the first request, then switches the answer to error 1. It idles
 * so that binding the last row requests the next page, then restores the two-row answer. The
 * before count lets several screens in one test share the backend's request log.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;

/** The recharge, banking and package screens each show their own report, one type of load_report.php. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class WalletReportsTest {
    /**
     * Every screen in this class reads the same endpoint and differs only in the type field it
     * sends.
     */
    private static final String REPORT = "api/load_report.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        // Two rows, fewer than the page size of 10, so a single bind of the list reaches its last
        // row.
        backend.answer(REPORT, "{'error':0,'report':["
                + "{'amount':'150','mobile':'01812345678','status':'Done','date':'2026-03-01'},"
                + "{'amount':'98','mobile':'01912345678','status':'Pending','date':'2026-03-02'}]}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void theRechargeReportPagesThroughTheUsersRecharges() throws Exception {
        MobileTopupActivity screen = Robolectric.buildActivity(MobileTopupActivity.class).setup().get();
        List<BackendStandIn.Request> sent = openReport(screen, R.id.mobileTopupReport, 0);
        assertEquals("1", sent.get(0).fields.get("type"));
        assertEquals("M100", sent.get(0).fields.get("user_id"));
        // limit is "offset,count": the first page asks for 0,10, and the request made when the
        // last row binds asks for 10,10.
        assertEquals("0,10", sent.get(0).fields.get("limit"));
        assertEquals("10,10", sent.get(1).fields.get("limit"));
        // The error 1 answer to the second page produces this toast.
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());

        RecyclerView list = screen.findViewById(R.id.topUpReportRecycler);
        // The failed second page adds nothing, so the list keeps the first page's two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Mobile: 01912345678", ((TextView) second.findViewById(R.id.topupReportMobile)).getText().toString());
        assertEquals("Status: Pending", ((TextView) second.findViewById(R.id.topupReportStatus)).getText().toString());

        // Back on the recharge tab the country grid shows again.
        screen.findViewById(R.id.mobileTopupRecharge).performClick();
        // Idling lets the tab's fragment swap run before the grid is read.
        ShadowLooper.idleMainLooper();
        // The recharge grid shows exactly one country.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.flagRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void theBankingAndPackageScreensAskForTheirOwnReportType() throws Exception {
        MobileBankingActivity banking = Robolectric.buildActivity(MobileBankingActivity.class).setup().get();
        // Banking sends type 3, and opening its report hides the flags panel until the send tab is
        // chosen again.
        assertEquals("3", openReport(banking, R.id.mobileBankingReport, 0).get(0).fields.get("type"));
        assertEquals(View.GONE, banking.findViewById(R.id.mobileBankingFlags).getVisibility());
        assertEquals(2, ((RecyclerView) banking.findViewById(R.id.topUpReportRecycler)).getAdapter().getItemCount());
        banking.findViewById(R.id.mobileBankingSend).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banking.findViewById(R.id.mobileBankingFlags).getVisibility());

        MobilePakageActivity packages = Robolectric.buildActivity(MobilePakageActivity.class).setup().get();
        // The banking screen already made two report requests in this backend, so the package
        // screen's first request is number 3, at index 2. Packages send type 2.
        assertEquals("2", openReport(packages, R.id.mobilePakageReport, 2).get(2).fields.get("type"));
        assertEquals(View.GONE, packages.findViewById(R.id.mobilePakageOperators).getVisibility());
    }

    /** Opens the report tab; {@code before} report requests were made earlier in the test. */
    private List<BackendStandIn.Request> openReport(AppCompatActivity screen, int reportButton, int before) throws Exception {
        screen.findViewById(reportButton).performClick();
        // Forces the report fragment to attach now, so its first request goes out before the test
        // waits for it.
        screen.getSupportFragmentManager().executePendingTransactions();
        backend.served(REPORT, before + 1);
        // Binding the last row asks for the next page; the server then says the list has ended.
        backend.answer(REPORT, "{'error':1}");
        // Waits until the first page request has arrived, before any rows are bound.
        backend.await(REPORT, before + 1);
        // Running the looper for 100 ms lets the first reply be delivered and the rows be bound.
        // Binding the last row sends the second request.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The returned list holds every request to the endpoint so far, in the order they arrived.
        List<BackendStandIn.Request> sent = backend.await(REPORT, before + 2);
        // Puts back the two-row answer so the next openReport call in the same test starts from
        // the state setUp left.
        backend.answer(REPORT, "{'error':0,'report':["
                + "{'amount':'150','mobile':'01812345678','status':'Done','date':'2026-03-01'},"
                + "{'amount':'98','mobile':'01912345678','status':'Pending','date':'2026-03-02'}]}");
        return sent;
    }
}
