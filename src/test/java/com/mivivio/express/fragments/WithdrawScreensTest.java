package com.mivivio.express.fragments;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.MainActivity;
import com.mivivio.express.activity.MemberReportLoadActivity;
import com.mivivio.express.activity.WithdrwMethodCall.WithdrwAcceptMethodCall;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;

/**
 * The withdraw screens that MemberReportLoadActivity shows: FRGID 33 with the method's id and
 * "old"/"new" (opened from the Withdraw Accept tile's method list), 05 and 36.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class WithdrawScreensTest {
    /**
     * The New and Old buttons of a payment method lead to the first two list endpoints, the accept
     * button posts to DECIDE, ACCEPTED backs report 36 and REPORT backs report 05.
     */
    private static final String NEW_LIST = "api/agent_withdraw_accept_new.php";
    private static final String OLD_LIST = "api/agent_withdraw_accept.php";
    private static final String DECIDE = "api/agent_withdraw_accept2.php";
    private static final String ACCEPTED = "api/agent_withdraw_accepts.php";
    private static final String REPORT = "api/withdraw_report.php";
    /**
     * Two pending requests as the list endpoints return them; the second row's id is what the
     * accept button must post, and two rows make the next page start at offset 2.
     */
    private static final String REQUESTS = "{'error':0,'agent_result':["
            + "{'id':'71','name':'Amina Rahman','time':'2026-03-01 10:00','method':'bKash','withdraw':'500','account':'01711111111'},"
            + "{'id':'72','name':'Karim Uddin','time':'2026-03-02 11:00','method':'bKash','withdraw':'800','account':'01722222222'}]}";
    /**
     * Gives each test its own directory for the backend's files, removed after the test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() {
        // A new backend per test, so answers and recorded requests from one test are not seen by
        // the next; signIn stores the member id that the screens later send as member_id, user_id
        // or user_name.
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        // Stops this test's server before the next test builds its own.
        backend.server.stop();
    }

    /**
     * The host picks its screen from the FRGID extra; used for the screens that are opened without
     * going through the method list.
     */
    private static Intent report(String frgId) {
        return new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", frgId);
    }

    /** Opens the host, answers its first page, then lets binding the last row ask for the next one. */
    private MemberReportLoadActivity show(Intent intent, String path, String firstPage, String nextPage) throws Exception {
        // Queued before create so the first page request finds its answer.
        backend.answer(path, firstPage);
        // Only create and start here; resume is held back until the second page's answer is
        // queued.
        ActivityController<MemberReportLoadActivity> controller = Robolectric.buildActivity(MemberReportLoadActivity.class, intent).create().start();
        // Checks that the first page has been served, so the answer queued next goes to the
        // request that follows it.
        backend.served(path, 1);
        // Queued before resume because showing the list binds its last row, which is what asks for
        // the next page.
        backend.answer(path, nextPage);
        MemberReportLoadActivity host = controller.resume().visible().get();
        // Waits for the first request to be recorded, runs the main looper for 100 ms so its
        // answer is bound into rows, then waits for the page request that binding the last row
        // sends.
        backend.await(path, 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        backend.await(path, 2);
        return host;
    }

    /** The Withdraw Accept tile lists the payment methods; a method's "New"/"Old" opens report 33. */
    private Intent chooseMethod(int clickId) throws Exception {
        // The method list's first row carries ID 6, which later appears as the method field of
        // every report 33 request in these tests.
        backend.answer("api/online_payment.php", "{'error':0,'payments':[{'ID':'6','Method':'bKash'},{'ID':'7','Method':'Rocket'}]}");
        Intent trans = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("dashItem", "trans");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, trans).setup().get();
        RecyclerView tiles = main.findViewById(R.id.dashBoardRecycler);
        // The tile list is measured and laid out by hand, 5000 pixels tall, so position 5 has a
        // bound view holder; findViewHolderForAdapterPosition returns null for positions not laid
        // out.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 480, 5000);
        View tile = tiles.findViewHolderForAdapterPosition(5).itemView;
        // Fails early if position 5 is not the Withdraw Accept tile, before clicking it.
        assertEquals("Withdraw Accept", ((TextView) tile.findViewById(R.id.dashItemTitle)).getText().toString());
        tile.performClick();
        // The click only records the intent; Robolectric does not start the next activity, so it
        // is built here from getNextStartedActivity().
        WithdrwAcceptMethodCall methods = Robolectric.buildActivity(WithdrwAcceptMethodCall.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("M100", backend.await("api/online_payment.php", 1).get(0).fields.get("member_id"));
        RecyclerView list = methods.findViewById(R.id.select_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // clickId picks New or Old on the first method row; the intent that click starts is
        // returned for show() to open.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(clickId).performClick();
        return shadowOf(methods).getNextStartedActivity();
    }

    @Test
    public void acceptsAWithdrawRequestOfTheChosenMethod() throws Exception {
        // The next page answers with error 1, which ends paging and shows its error_report as a
        // toast.
        MemberReportLoadActivity host = show(chooseMethod(R.id.click_new), NEW_LIST, REQUESTS, "{'error':1,'error_report':'No more requests'}");
        assertEquals("Withdraw Accept", host.getSupportActionBar().getTitle().toString());
        List<BackendStandIn.Request> asked = backend.requests(NEW_LIST);
        // First page: offset 0, size 20, method 6 from the chosen row, empty search. Second page:
        // offset 2, the two rows already shown, with size 10.
        assertEquals("0,20", asked.get(0).fields.get("limit"));
        assertEquals("6", asked.get(0).fields.get("method"));
        assertEquals("", asked.get(0).fields.get("search"));
        assertEquals("2,10", asked.get(1).fields.get("limit"));
        assertEquals("No more requests", ShadowToast.getTextOfLatestToast());

        RecyclerView list = host.findViewById(R.id.withdrawAcceptRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Karim Uddin", ((TextView) second.findViewById(R.id.withdrawAcceptName)).getText().toString());
        // Rows start collapsed; clicking the title row expands the details.
        assertEquals(View.GONE, second.findViewById(R.id.expandableLayout).getVisibility());
        second.findViewById(R.id.titleLayout).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Looked up again after idling, since the click rebinds position 1.
        View opened = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, opened.findViewById(R.id.expandableLayout).getVisibility());
        assertEquals("A/C : 01722222222", ((TextView) opened.findViewById(R.id.withdrawAcceptAcc)).getText().toString());

        // Queued before the click so the accept request gets an answer.
        backend.answer(DECIDE, "{'error':0,'error_report':'Accepted'}");
        opened.findViewById(R.id.withdrawAcceptAccept).performClick();
        Map<String, String> decided = backend.await(DECIDE, 1).get(0).fields;
        // The post names request 72, the second row's id, with condition 1 from the accept button,
        // for the signed-in member.
        assertEquals("72", decided.get("id"));
        assertEquals("1", decided.get("condition"));
        assertEquals("M100", decided.get("user_id"));
        // The list is then loaded again from the start (the third request came from rebinding the
        // expanded last row).
        assertEquals("0,20", backend.await(NEW_LIST, 4).get(3).fields.get("limit"));
    }

    @Test
    public void searchesTheOldListWithMoreThanTwoLetters() throws Exception {
        // The Old button of the same first row, so method 6 again.
        MemberReportLoadActivity host = show(chooseMethod(R.id.click_old), OLD_LIST, REQUESTS, "{'error':1,'error_report':'No more requests'}");
        EditText search = host.findViewById(R.id.et_withdrawAcceptSearch);
        // Two letters are refused with an error on the field and nothing is sent; five letters are
        // sent.
        search.setText("Ka");
        host.findViewById(R.id.img_withdrawAcceptSearch).performClick();
        assertEquals("Error!", search.getError().toString());
        search.setText("Karim");
        host.findViewById(R.id.img_withdrawAcceptSearch).performClick();
        // The search is the third request, after the first page and the next-page request from
        // show(); it restarts at offset 0 and keeps the chosen method.
        Map<String, String> asked = backend.await(OLD_LIST, 3).get(2).fields;
        assertEquals("Karim", asked.get("search"));
        assertEquals("6", asked.get("method"));
        assertEquals("0,20", asked.get("limit"));
    }

    @Test
    public void pagesThroughTheWithdrawReport() throws Exception {
        MemberReportLoadActivity host = show(report("05"), REPORT, "{'error':0,'report':["
                + "{'agent':'bKash','request':'500','charge':'10','status':'Paid','withdraw':'490','number':'01711111111','date':'2026-03-01','time':'10:00','method':'bKash'},"
                + "{'agent':'Bank','request':'1000','charge':'20','status':'Pending','withdraw':'980','number':'0012345','date':'2026-03-04','time':'12:30','method':'Bank Account'}]}",
                "{'error':1}");
        List<BackendStandIn.Request> asked = backend.requests(REPORT);
        assertEquals("M100", asked.get(0).fields.get("user_name"));
        assertEquals("secret", asked.get(0).fields.get("password"));
        // Report 05 advances by page size, not by rows received: 0,10 then 10,10, though only two
        // rows came back.
        assertEquals("0,10", asked.get(0).fields.get("limit"));
        assertEquals("10,10", asked.get(1).fields.get("limit"));
        // That error 1 answer carries no error_report, so the screen shows this fixed message
        // instead.
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());
        RecyclerView list = host.findViewById(R.id.rv_WithdrawReport);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Row texts put fixed prefixes before the server's values.
        assertEquals("Status: Pending", ((TextView) second.findViewById(R.id.txt_rowWithdrawReport_Status)).getText().toString());
        assertEquals("Method: Bank Account", ((TextView) second.findViewById(R.id.txt_rowWithdrawReport_Method)).getText().toString());
    }

    @Test
    public void listsAcceptedWithdrawalsAndSearchesThem() throws Exception {
        MemberReportLoadActivity host = show(report("36"), ACCEPTED, "{'error':0,'agent_result':["
                + "{'name':'Amina Rahman','withdraw':'500','status':'Accepted','method':'bKash','time':'2026-03-01','account':'01711111111'},"
                + "{'name':'Karim Uddin','withdraw':'800','status':'Accepted','method':'Rocket','time':'2026-03-02','account':'01722222222'}]}",
                "{'error':1,'error_report':'No more data'}");
        List<BackendStandIn.Request> asked = backend.requests(ACCEPTED);
        assertEquals("0,10", asked.get(0).fields.get("limit"));
        // Report 36 advances by rows received: two rows, so the second page is 2,10.
        assertEquals("2,10", asked.get(1).fields.get("limit"));
        assertEquals("No more data", ShadowToast.getTextOfLatestToast());
        RecyclerView list = host.findViewById(R.id.acceptedWithdrawRecycler);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // SL counts from 1, so position 1 shows 2.
        assertEquals("SL: 2", ((TextView) second.findViewById(R.id.acceptWithdrawSl)).getText().toString());
        assertEquals("A/C: 01722222222", ((TextView) second.findViewById(R.id.acceptWithdrawAcc)).getText().toString());

        EditText search = host.findViewById(R.id.et_acceptedWithdrawSearch);
        // Same rule as the old list: two letters give an error on the field, five are sent as the
        // third request.
        search.setText("Am");
        host.findViewById(R.id.img_acceptedWithdrawSearch).performClick();
        assertEquals("Error!", search.getError().toString());
        search.setText("Amina");
        host.findViewById(R.id.img_acceptedWithdrawSearch).performClick();
        assertEquals("Amina", backend.await(ACCEPTED, 3).get(2).fields.get("search"));
    }
}
