/*
 * Tests the service screens against a backend signed in as M100, whose reply for each endpoint is
 * set with answer() before the screen that calls it starts. Each test builds an activity, uses
 * await() to wait until an endpoint has received a given number of requests, and then checks the
 * sent fields or the rows, dialogs, toasts, clipboard or started intents. Form tests show that a
 * missing field sends nothing by sleeping briefly and then counting requests. The last test covers
 * an error reply and an endpoint that has no answer at all.
 */
package com.mivivio.express.activity.allservice.servicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() {
        // The backend uses the folder root directly, because these tests write no other files
        // there.
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /**
     * The row must already have a view holder. If it is not laid out,
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    @Test
    public void offersAreListedAndATappedOfferShowsItsDetails() throws Exception {
        // Both answers are set before the screen starts, because the list is requested while the
        // activity is set up.
        backend.answer("api/srv_offer_list.php", "{'error':0,'report':[{'id':'O1','title':'Eid discount','date':'2026-04-01'},"
                + "{'id':'O2','title':'Winter sale','date':'2026-12-01'}]}");
        backend.answer("api/srv_offer_details.php", "{'error':0,'title':'Winter sale','details':'20% off every service'}");
        OfferListActivity screen = Robolectric.buildActivity(OfferListActivity.class).setup().get();
        Map<String, String> sent = backend.await("api/srv_offer_list.php", 1).get(0).fields;
        assertEquals("M100", sent.get("user_id"));
        // The first page is requested as offset 0 and count 10.
        assertEquals("0,10", sent.get("limit"));

        RecyclerView list = screen.findViewById(R.id.rv_offerList);
        assertEquals(2, list.getAdapter().getItemCount());
        // Despite their ids, the date view holds the offer title and the coupon view holds the
        // formatted date.
        assertEquals("Eid discount", text(list, 0, R.id.date));
        assertEquals("Date : 2026-12-01", text(list, 1, R.id.coupon));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping row 1 requests details with that row's id, O2, and the reply's details text
        // fills the dialog's message view.
        assertEquals("O2", backend.await("api/srv_offer_details.php", 1).get(0).fields.get("offer_id"));
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("20% off every service", ((TextView) details.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void rewardsAreListedAndSearched() throws Exception {
        backend.answer("api/srv_reward.php", "{'error':0,'report':[{'date':'2026-05-01','user':'M201','image':'r1.png','title':'Gold reward'},"
                + "{'date':'2026-05-02','user':'M202','image':'r2.png','title':'Silver reward'}]}");
        RewordActivity screen = Robolectric.buildActivity(RewordActivity.class).setup().get();
        // The first load sends an empty search.
        assertEquals("", backend.await("api/srv_reward.php", 1).get(0).fields.get("search"));
        RecyclerView list = screen.findViewById(R.id.rv_reword);
        assertEquals(2, list.getAdapter().getItemCount());
        // The amount view holds the reward title.
        assertEquals("Silver reward", text(list, 1, R.id.amount));

        // The new answer must be in place before the search request is sent.
        backend.answer("api/srv_reward.php", "{'error':0,'report':[{'date':'2026-05-01','user':'M201','image':'r1.png','title':'Gold reward'}]}");
        type(screen, R.id.et_reword_search, "Gold");
        screen.findViewById(R.id.btn_reword_search).performClick();
        // The second request, at index 1, carries the typed search term.
        assertEquals("Gold", backend.await("api/srv_reward.php", 2).get(1).fields.get("search"));
        // The search reply replaces the list instead of being appended to it: two rows become one.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void boughtServicesAreListedAndATapCopiesTheCoupon() throws Exception {
        backend.answer("api/srv_buy_list.php", "{'error':0,'report':[{'date':'2026-06-01','coupon':'CP-11','amount':'50'},"
                + "{'date':'2026-06-02','coupon':'CP-12','amount':'75'}]}");
        BuyListActivity screen = Robolectric.buildActivity(BuyListActivity.class).setup().get();
        Map<String, String> sent = backend.await("api/srv_buy_list.php", 1).get(0).fields;
        assertEquals("M100", sent.get("user_name"));
        // The buy list sends the signed-in user's name and password with its request.
        assertEquals("secret", sent.get("password"));
        RecyclerView list = screen.findViewById(R.id.rv_buyList);
        // The amount is shown as "Amount : " plus the amount plus " point".
        assertEquals("Amount : 75 point", text(list, 1, R.id.amount));

        // Tapping a row copies that row's coupon to the system clipboard.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CP-12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void ownServicesOpenTheirLinksAndTheirPointsOnTheMap() throws Exception {
        // Row 0 has a first link without a scheme and an empty second link; row 1 is the reverse.
        backend.answer("api/srv_make_list.php", "{'error':0,'report':["
                + "{'id':'S1','name':'Home tutor','details':'Maths and English','facebook':'facebook.com/tutor','youtube':''},"
                + "{'id':'S2','name':'Car wash','details':'At your door','facebook':'','youtube':'https://youtube.com/carwash'}]}");
        ServiceListActivity screen = Robolectric.buildActivity(ServiceListActivity.class).setup().get();
        backend.await("api/srv_make_list.php", 1);
        RecyclerView list = screen.findViewById(R.id.rv_serviceList);
        assertEquals("Car wash", text(list, 1, R.id.name));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.facebook).performClick();
        assertEquals("https://facebook.com/tutor", shadowOf(screen).getNextStartedActivity().getDataString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.youtube).performClick();
        assertEquals("Link not provided!", ShadowToast.getTextOfLatestToast());
        // An empty link shows a toast and starts no activity, so the queue of started intents
        // stays empty.
        assertNull(shadowOf(screen).getNextStartedActivity());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.youtube).performClick();
        assertEquals("https://youtube.com/carwash", shadowOf(screen).getNextStartedActivity().getDataString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // Tapping the row itself opens the map screen with the service id as an extra.
        assertEquals("S2", opened.getStringExtra("service_id"));

        // Three points are given, and the middle one has an empty geo.
        backend.answer("api/srv_point_list.php", "{'error':0,'report':[{'name':'Gulshan point','geo':'23.79,90.41'},"
                + "{'name':'No geo yet','geo':''},{'name':'Mirpur point','geo':'23.80,90.36'}]}");
        ServiceMapActivity map = Robolectric.buildActivity(ServiceMapActivity.class, opened).setup().get();
        assertEquals("S2", backend.await("api/srv_point_list.php", 1).get(0).fields.get("service_id"));
        // The map's title shows the name of the tapped service.
        assertEquals("Car wash", map.getSupportActionBar().getTitle().toString());
        // A point without a readable geo gets no marker.
        assertEquals(2, markers(map).size());
    }

    /**
     * Reads a private field named map from the fragment and a field named markers from that
     * object. getDeclaredField searches only the exact class, not its superclasses, so a missing
     * field throws NoSuchFieldException.
     */
    private static List<?> markers(AppCompatActivity screen) throws Exception {
        SupportMapFragment fragment = (SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map_servicePoints);
        Field mapField = SupportMapFragment.class.getDeclaredField("map");
        mapField.setAccessible(true);
        Object map = mapField.get(fragment);
        Field markersField = map.getClass().getDeclaredField("markers");
        markersField.setAccessible(true);
        return (List<?>) markersField.get(map);
    }

    @Test
    public void buyingPointsNeedsEveryFieldAndSendsThem() throws Exception {
        BuyServicePointActivity screen = Robolectric.buildActivity(BuyServicePointActivity.class).setup().get();
        type(screen, R.id.et_buyService_amount, "500");
        type(screen, R.id.et_buyService_method, "bKash");
        screen.findViewById(R.id.btn_buyService_submit).performClick();
        // The sleep gives a background request time to arrive before the count is checked. A
        // request sent later than 200 ms would not be caught.
        Thread.sleep(200);
        assertEquals(0, backend.requests("api/srv_buy.php").size());
        // The empty transaction id is marked "Required" on its own field.
        assertEquals("Required", ((EditText) screen.findViewById(R.id.et_buyService_tranxId)).getError().toString());

        // The answer is set before the valid submit, so the request gets this reply.
        backend.answer("api/srv_buy.php", "{'error':0,'error_report':'Points bought'}");
        type(screen, R.id.et_buyService_tranxId, "TX778");
        screen.findViewById(R.id.btn_buyService_submit).performClick();
        Map<String, String> sent = backend.await("api/srv_buy.php", 1).get(0).fields;
        assertEquals("500", sent.get("amount"));
        assertEquals("bKash", sent.get("method"));
        assertEquals("TX778", sent.get("tranx_id"));
        assertEquals("M100", sent.get("user_name"));
        assertEquals("Points bought", ShadowToast.getTextOfLatestToast());
        // An error 0 reply shows error_report as a toast and closes the form.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void makingAServiceSendsItsSharesAndARefusalKeepsTheForm() throws Exception {
        MakeOwnServiceActivity screen = Robolectric.buildActivity(MakeOwnServiceActivity.class).setup().get();
        type(screen, R.id.et_makeService_name, "Home tutor");
        type(screen, R.id.et_makeService_gn1, "5");
        type(screen, R.id.et_makeService_gn10, "1");
        type(screen, R.id.et_makeService_cashBack, "2");
        screen.findViewById(R.id.btn_makeService_submit).performClick();
        Thread.sleep(200);
        // Details were left empty, so no request is sent.
        assertEquals(0, backend.requests("api/srv_make.php").size());

        // An error 1 reply still carries error_report, which becomes the toast.
        backend.answer("api/srv_make.php", "{'error':1,'error_report':'Shares exceed 100%'}");
        type(screen, R.id.et_makeService_details, "Maths and English");
        screen.findViewById(R.id.btn_makeService_submit).performClick();
        Map<String, String> sent = backend.await("api/srv_make.php", 1).get(0).fields;
        assertEquals("Home tutor", sent.get("service_name"));
        assertEquals("Maths and English", sent.get("details"));
        // The first and tenth share inputs are sent under the keys 1gn and 10gn.
        assertEquals("5", sent.get("1gn"));
        assertEquals("1", sent.get("10gn"));
        assertEquals("2", sent.get("cash_back"));
        assertEquals("Shares exceed 100%", ShadowToast.getTextOfLatestToast());
        // A refusal leaves the form open with its fields, so the user can correct them.
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void anErrorReplyShowsTheServersReasonAndAFailedAnswerShowsError() throws Exception {
        // An error 1 reply shows the server's error_report as a toast.
        backend.answer("api/srv_offer_list.php", "{'error':1,'error_report':'No offer now'}");
        OfferListActivity offers = Robolectric.buildActivity(OfferListActivity.class).setup().get();
        backend.await("api/srv_offer_list.php", 1);
        assertEquals("No offer now", ShadowToast.getTextOfLatestToast());
        // After an error the list stays empty.
        assertEquals(0, ((RecyclerView) offers.findViewById(R.id.rv_offerList)).getAdapter().getItemCount());

        // No answer file: the stand-in replies 404.
        BuyListActivity bought = Robolectric.buildActivity(BuyListActivity.class).setup().get();
        backend.await("api/srv_buy_list.php", 1);
        // A failed request shows the generic "Error!" toast and leaves the list empty.
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) bought.findViewById(R.id.rv_buyList)).getAdapter().getItemCount());
    }
}
