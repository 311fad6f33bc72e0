/*
 * Tests for several report screens that MemberReportLoadActivity reaches by FRGID. They cover the
 * rank gallery ("34"), the tracking list ("35") and its map, join requests ("301"), special
 * product requests ("3001") and report ("3002"), renew ("38") and the point-convert request form
 * ("999"). Each test answers the endpoints its screen calls, opens the host through open, and
 * waits for the requests. It then checks bound rows, the fields sent, and the toasts or started
 * activities. field reads private fields by reflection so the test can reach the map's markers.
 */
package com.mivivio.express.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.MemberReportLoadActivity;
import com.mivivio.express.activity.RankDetailsActivity;
import com.mivivio.express.activity.TrackNowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ReportFragmentsTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /** MainActivity's tiles (and the agent tab's) open the report host with the report's FRGID. */
    private MemberReportLoadActivity open(String frgId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", frgId);
        return Robolectric.buildActivity(MemberReportLoadActivity.class, intent).setup().get();
    }

    /**
     * Reads text from a view in a bound row. It throws if the row is not bound.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void rankGalleryOpensTheMembersOfARank() throws Exception {
        backend.answer("api/rank_gallery.php", "{'error':0,'rank_info':[{'rank':'Silver','member':'12'},{'rank':'Gold','member':'3'}]}");
        MemberReportLoadActivity host = open("34");
        backend.await("api/rank_gallery.php", 1);
        RecyclerView list = host.findViewById(R.id.rankRecycler);
        // The second rank is Gold with 3 members, shown through the generation row's ids.
        assertEquals("Gold", text(list, 1, R.id.txt_row_Generaton_GenerationName));
        assertEquals("3", text(list, 1, R.id.txt_row_Generaton_Person));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(RankDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped rank's name is passed as "rank".
        assertEquals("Gold", opened.getStringExtra("rank"));
    }

    @Test
    public void trackingListOpensAPersonsPlaceOnTheMap() throws Exception {
        String path = "api/track_list.php";
        backend.answer(path, "{'error':0,'geo_result':[{'name':'Salma','time':'09:10','image':'s.jpg','late':'23.81','long':'90.41'},"
                + "{'name':'Jamal','time':'09:40','image':'j.jpg','late':'22.36','long':'91.78'}]}");
        MemberReportLoadActivity host = open("35");
        // The first request must be served with the two-row answer before that answer is replaced.
        // The following request to the same path then gets error 1.
        backend.served(path, 1);
        backend.answer(path, "{'error':1}");
        backend.await(path, 1);
        List<BackendStandIn.Request> sent = backend.await(path, 2);
        // The first page asks for "0,10" and the next for "10,10", so the start moves on by 10
        // after the first page.
        assertEquals("0,10", sent.get(0).fields.get("limit"));
        assertEquals("10,10", sent.get(1).fields.get("limit"));

        RecyclerView list = host.findViewById(R.id.trackingListRecycler);
        // The second row is Jamal, shown with the prefix "User Name: ".
        assertEquals("User Name: Jamal", text(list, 1, R.id.trackListUserName));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(TrackNowActivity.class.getName(), opened.getComponent().getClassName());

        // The started intent is reused to build TrackNowActivity, so the activity gets the extras
        // the row tap put into it.
        TrackNowActivity map = Robolectric.buildActivity(TrackNowActivity.class, opened).setup().get();
        // Idles the main looper so posted work on the map screen runs before its fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the map fragment's private "map" field and then that object's "markers" list.
        Object googleMap = field(map.getSupportFragmentManager().findFragmentById(R.id.map_trackNow), "map");
        List<?> markers = (List<?>) field(googleMap, "markers");
        assertEquals(1, markers.size());
        LatLng position = (LatLng) field(markers.get(0), "position");
        // The single marker sits at Jamal's 'late' and 'long' values, 22.36 and 91.78, within
        // 1e-9.
        assertEquals(22.36, position.latitude, 1e-9);
        assertEquals(91.78, position.longitude, 1e-9);
    }

    @Test
    public void joinRequestsAreAcceptedOrRejected() throws Exception {
        backend.answer("api/join_request.php", "{'agent_result':[{'id':'J1'},{'id':'J2'}]}");
        backend.answer("api/join_request_accept.php", "{'error':0,'error_report':'Done'}");
        MemberReportLoadActivity host = open("301");
        // The join request list is fetched with limit "0,100".
        assertEquals("0,100", backend.await("api/join_request.php", 1).get(0).fields.get("limit"));
        RecyclerView list = host.findViewById(R.id.requestList);
        assertEquals("J2", text(list, 1, R.id.tv_rowJoinRequest_Id));

        // Reject is pressed on row 1, then accept on row 0. The awaited list keeps that order, so
        // index 0 is J2's rejection.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_rowJoinRequest_Reject).performClick();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_rowJoinRequest_Accept).performClick();
        List<BackendStandIn.Request> sent = backend.await("api/join_request_accept.php", 2);
        assertEquals("J2", sent.get(0).fields.get("id"));
        // Reject sends condition "2" and accept sends condition "1". The accept request also
        // carries user_id.
        assertEquals("2", sent.get(0).fields.get("condition"));
        assertEquals("J1", sent.get(1).fields.get("id"));
        assertEquals("1", sent.get(1).fields.get("condition"));
        assertEquals("M100", sent.get(1).fields.get("user_id"));
    }

    @Test
    public void specialProductRequestsAreAccepted() throws Exception {
        backend.answer("api/special_product_request.php", "{'agent_result':[{'id':'S1'},{'id':'S2'}]}");
        backend.answer("api/special_product_accept.php", "{'error':0}");
        MemberReportLoadActivity host = open("3001");
        backend.await("api/special_product_request.php", 1);
        RecyclerView list = host.findViewById(R.id.requestList);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_rowJoinRequest_Accept).performClick();
        BackendStandIn.Request accepted = backend.await("api/special_product_accept.php", 1).get(0);
        assertEquals("S2", accepted.fields.get("id"));
        // Accepting row 1 sends S2 with condition "1" to the special product accept endpoint.
        assertEquals("1", accepted.fields.get("condition"));
    }

    @Test
    public void specialProductReportListsAndSearches() throws Exception {
        backend.answer("api/special_product_report.php", "{'agent_result':[{'id':'S7'}]}");
        MemberReportLoadActivity host = open("3002");
        backend.await("api/special_product_report.php", 1);
        assertEquals("S7", text(host.findViewById(R.id.requestList), 0, R.id.tv_rowJoinRequestStatus_Id));
        ((SearchView) host.findViewById(R.id.sv_sendTo)).setQuery("S7", true);
        // setQuery with submit true, just above, runs the search. The last of the three report
        // requests carries the query under "search".
        List<BackendStandIn.Request> sent = backend.await("api/special_product_report.php", 3);
        assertEquals("S7", sent.get(sent.size() - 1).fields.get("search"));
    }

    @Test
    public void renewRequestShowsTheServersAnswer() throws Exception {
        backend.answer("api/migration.php", "{'error':0,'error_report':'Renew request sent'}");
        MemberReportLoadActivity host = open("38");
        // The migration request follows the button press, and its error_report is toasted.
        host.findViewById(R.id.migrateBtn).performClick();
        BackendStandIn.Request sent = backend.await("api/migration.php", 1).get(0);
        assertEquals("M100", sent.fields.get("user_id"));
        assertEquals("Renew request sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointConvertRequestChecksItsFieldsThenSends() throws Exception {
        // The app's start-up provider hands the SDK its context; this screen toasts through it.
        com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        backend.answer("api/online_payment.php", "{'error':0,'payments':[{'Type':'0','Method':'bKash','ID':'P1'},"
                + "{'Type':'2','Method':'Cash','ID':'P2'},{'Type':'1','Method':'Bank','ID':'P3'}]}");
        backend.answer("api/withdraw_request.php", "{'error':0,'error_report':'Request received'}");
        MemberReportLoadActivity host = open("999");
        backend.await("api/online_payment.php", 1);
        Spinner methods = host.findViewById(R.id.spnr_paymentMethod);
        // The spinner holds one entry for each payment returned, 3 here.
        assertEquals(3, methods.getCount());

        View submit = host.findViewById(R.id.btn_WithdrawForm_submit);
        // The submits stop in turn at each problem: no leader name, then a wrong password, then no
        // chosen method. Each one shows its own toast.
        submit.performClick();
        assertEquals("Enter your Leader Name", ShadowToast.getTextOfLatestToast());
        ((EditText) host.findViewById(R.id.et_WithdrawForm_leader)).setText("Rahim");
        ((EditText) host.findViewById(R.id.et_WithdrawForm_password)).setText("wrong");
        submit.performClick();
        assertEquals("Password don't match", ShadowToast.getTextOfLatestToast());
        ((EditText) host.findViewById(R.id.et_WithdrawForm_password)).setText("secret");
        // Idles the looper so queued spinner callbacks run before the click.
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        // With the spinner still on its first position, the screen answers "Please Select".
        assertEquals("Please Select", ShadowToast.getTextOfLatestToast());

        // Position 2 is the third payment, Bank with ID P3, which is sent as payment_id.
        methods.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        BackendStandIn.Request sent = backend.await("api/withdraw_request.php", 1).get(0);
        assertEquals("Rahim", sent.fields.get("leader"));
        assertEquals("P3", sent.fields.get("payment_id"));
        assertEquals("Request received", ShadowToast.getTextOfLatestToast());
    }

    /**
     * getDeclaredField looks only at the owner's own runtime class, not its superclasses, and
     * throws NoSuchFieldException if the name is not declared there. setAccessible lets the test
     * read a private field.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
