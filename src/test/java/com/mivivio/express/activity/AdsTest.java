/*
 * Robolectric tests that drive the ad screens against two data sources. One is Firestore, seeded
 * per test from a JSON file whose path goes in the firestore.settings system property. The other
 * is the HTTP test backend started in setUp, which answers each path from a file and records the
 * requests it receives. Each test builds activities, types into views and clicks, then idles the
 * main looper so click handlers, Firestore callbacks and backend responses have run before
 * asserting. After each test the server is stopped and the property cleared.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import backend.BackendStandIn;

/** Ads: request an ad, admins list and delete requests, today's ads listed, viewed and claimed. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Holds both the backend's answer files and the Firestore settings files; JUnit deletes it
     * after each test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.newFolder("backend"));
        // Signs in as member M100; the assertions below expect that id as the user id and the
        // session's phone as the account phone.
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        backend.server.stop();
        // Cleared so a later test that never seeds Firestore does not read this test's data.
        System.clearProperty("firestore.settings");
    }

    /**
     * Single quotes keep the JSON readable inside Java strings and are turned into double quotes
     * before writing; top-level keys are collection paths, so a subcollection is written as
     * 'AdList/ad2/ViewerList'.
     */
    private void firestore(String json) throws Exception {
        File settings = folder.newFile();
        Files.write(settings.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firestore.settings", settings.getPath());
    }

    /**
     * Runs the work queued on the main looper, where click handlers and data callbacks post their
     * results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so the task has completed, since getResult throws on a task that is still
     * pending.
     */
    private static <T> T get(com.google.android.gms.tasks.Task<T> task) {
        idle();
        return task.getResult();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void requestForAnAdIsStoredAndAdminsListAndDeleteIt() throws Exception {
        // One request from another member is seeded so the admin list later holds two rows.
        firestore("{'UserAdvRequest':{'M200':{'userid':'M200','name':'Karim Uddin','ac_phone':'01711111111',"
                + "'phone':'01722222222','link':'fb.com/karim','category':'Facebook Page Like',"
                + "'description':'Please promote my page','timestmp':'1'}}}");
        // MainActivity tile 421 (category not 2 or 3) starts the form with no extras.
        AdApplicationFormActivity form = Robolectric.buildActivity(AdApplicationFormActivity.class).setup().get();
        View root = form.getWindow().getDecorView();
        type(root, R.id.et_applicantName, "Amina Rahman");
        type(root, R.id.et_applicantPhoneNo, "01733333333");
        type(root, R.id.et_applicantLink, "https://fb.com/amina");
        ((Spinner) form.findViewById(R.id.spinner_category)).setSelection(1);
        // A description this short is refused: the field gets an error and nothing is stored under
        // M100.
        type(root, R.id.et_applicantDescription, "short");
        form.findViewById(R.id.btn_applyAdv).performClick();
        idle();
        assertEquals("Error!", ((EditText) form.findViewById(R.id.et_applicantDescription)).getError().toString());
        // Null data means the M100 document does not exist.
        assertNull(get(FirebaseFirestore.getInstance().collection("UserAdvRequest").document("M100").get()).getData());

        type(root, R.id.et_applicantDescription, "Promote our new shop page for a week");
        form.findViewById(R.id.btn_applyAdv).performClick();
        idle();
        DocumentSnapshot stored = get(FirebaseFirestore.getInstance().collection("UserAdvRequest").document("M100").get());
        assertEquals("Amina Rahman", stored.get("name"));
        // The account phone comes from the signed-in session, while phone is the number typed into
        // the form.
        assertEquals("01700000000", stored.get("ac_phone"));
        assertEquals("01733333333", stored.get("phone"));
        assertEquals("Facebook Page Like", stored.get("category"));
        // A successful save closes the form.
        assertTrue(form.isFinishing());

        // Categories 2 and 3 open the list of requests instead.
        ShowAdApplicationActivity admin = Robolectric.buildActivity(ShowAdApplicationActivity.class).setup().get();
        idle();
        RecyclerView list = admin.findViewById(R.id.rv_advApplications);
        // Robolectric runs no layout pass on its own; measuring and laying out with a 3000-pixel
        // height creates view holders for both rows so findViewHolderForAdapterPosition does not
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Two rows: the seeded request plus the one just stored.
        assertEquals(2, list.getAdapter().getItemCount());
        // The assertions expect the new M100 request at position 0.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("ID: M100", ((TextView) first.findViewById(R.id.tv_applierID)).getText().toString());
        assertEquals("Contact Phone: 01733333333", ((TextView) first.findViewById(R.id.tv_applierContactNo)).getText().toString());
        first.findViewById(R.id.btn_deleteAdvApplication).performClick();
        idle();
        assertEquals("Post has been deleted!", ShadowToast.getTextOfLatestToast());
        // Deleting removes the row from the adapter and the document from Firestore.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(get(FirebaseFirestore.getInstance().collection("UserAdvRequest").document("M100").get()).getData());
    }

    @Test
    public void todaysUnclaimedAdsAreListedAndAClaimIsStoredInFirestore() throws Exception {
        // Formatted like the Date field, so only ads dated today match and ad3's old date is left
        // out.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        // ad2 already has M100 in its ViewerList, so it counts as claimed and is hidden, leaving
        // ad1 as the single row.
        firestore("{'AdList':{"
                + "'ad1':{'id':'7','Title':'Visit our shop','Bonus':'5','Url':'https://shop.example','VideoOrLink':'0','Date':'" + today + "'},"
                + "'ad2':{'id':'8','Title':'Seen already','Bonus':'3','Url':'https://x.example','VideoOrLink':'0','Date':'" + today + "'},"
                + "'ad3':{'id':'9','Title':'Yesterday','Bonus':'2','Url':'https://y.example','VideoOrLink':'0','Date':'01-01-2000'}},"
                + "'AdList/ad2/ViewerList':{'v1':{'userId':'M100'}}}");
        // DashboardActivity's Ads entry opens the list when the server's firestore flag is set.
        AdListActivity ads = Robolectric.buildActivity(AdListActivity.class).setup().get();
        idle();
        RecyclerView list = ads.findViewById(R.id.rv_adList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Visit our shop", ((TextView) row.findViewById(R.id.adTitle)).getText().toString());
        assertEquals("Bonus: 5", ((TextView) row.findViewById(R.id.adBonus)).getText().toString());
        row.performClick();
        Intent opened = shadowOf(ads).getNextStartedActivity();
        assertEquals(AdViewActivity.class.getName(), opened.getComponent().getClassName());
        // itemId carries the Firestore document key, not the ad's id field.
        assertEquals("ad1", opened.getStringExtra("itemId"));
        assertEquals("1", opened.getStringExtra("isFirestore"));

        AdViewActivity view = Robolectric.buildActivity(AdViewActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, view.findViewById(R.id.webView).getVisibility());
        // The claim button starts hidden.
        assertEquals(View.GONE, view.findViewById(R.id.adSubmit).getVisibility());
        // Advances the main looper's clock by six seconds, after which the claim button is
        // expected to be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, view.findViewById(R.id.adSubmit).getVisibility());
        view.findViewById(R.id.adSubmit).performClick();
        idle();
        QuerySnapshot viewers = get(FirebaseFirestore.getInstance().collection("AdList").document("ad1")
                .collection("ViewerList").get());
        // A fresh query snapshot reports every document as a change, so this counts the viewers
        // stored under ad1.
        assertEquals(1, viewers.getDocumentChanges().size());
        assertEquals("M100", viewers.iterator().next().get("userId"));
        // After the claim the screen reopens the list and finishes.
        assertEquals(AdListActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
        assertTrue(view.isFinishing());
    }

    @Test
    public void anAdFromTheReportIsClaimedThroughTheBackend() throws Exception {
        // Firestore is left empty because this path claims through the backend instead.
        firestore("{}");
        // AdViewFragment sends the slot number as workId and isFirestore "0".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdViewActivity.class)
                .putExtra("vUrl", "https://shop.example").putExtra("workId", "2").putExtra("money", "5")
                .putExtra("itemId", "31").putExtra("VideoOrLink", "0").putExtra("isFirestore", "0")
                .putExtra("appleNum", "2");
        // The first answer is an error, so the screen shows error_report as a toast and stays
        // open.
        backend.answer("api/worksubmit.php", "{'error':1,'error_report':'Already submitted today'}");
        AdViewActivity view = Robolectric.buildActivity(AdViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        view.findViewById(R.id.adSubmit).performClick();
        // await waits for the request and then idles the looper so the response callback runs
        // before asserting.
        List<BackendStandIn.Request> sent = backend.await("api/worksubmit.php", 1);
        assertEquals("M100", sent.get(0).fields.get("user_id"));
        // work_id carries the workId extra, not itemId.
        assertEquals("2", sent.get(0).fields.get("work_id"));
        assertEquals("Already submitted today", ShadowToast.getTextOfLatestToast());
        assertFalse(view.isFinishing());

        // Overwriting the answer file changes the reply to the next request; await counts all
        // requests to the path, hence 2.
        backend.answer("api/worksubmit.php", "{'error':0,'error_report':''}");
        view.findViewById(R.id.adSubmit).performClick();
        backend.await("api/worksubmit.php", 2);
        assertTrue(view.isFinishing());
    }

    @Test
    public void anAppleOpensTheAdWithItsOwnId() throws Exception {
        // Two ads with ids 2 and 4, each with its own item_id and Url.
        backend.answer("api/adslist2.php", "{'error':0,'ads_result':["
                + "{'id':'2','Title':'Two','Bonus':'3','item_id':'22','Url':'https://two.example'},"
                + "{'id':'4','Title':'Four','Bonus':'6','item_id':'44','Url':'https://four.example'}]}");
        MemberReportLoadActivity host = Robolectric.buildActivity(MemberReportLoadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", "20")).setup().get();
        // The list request is awaited, then the looper is idled once more before clicking.
        backend.await("api/adslist2.php", 1);
        idle();
        // Apple 2 is shown for the ad whose id is "2".
        host.findViewById(R.id.apple_left3).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        // The opened Intent carries that entry's Url as vUrl and its Bonus as money.
        assertEquals("https://two.example", opened.getStringExtra("vUrl"));
        assertEquals("3", opened.getStringExtra("money"));
    }

    @Test
    public void anAdAddedByTheAdminIsListedForToday() throws Exception {
        firestore("{}");
        WorksAddActivity add = Robolectric.buildActivity(WorksAddActivity.class).setup().get();
        View root = add.getWindow().getDecorView();
        type(root, R.id.work_add_bonus, "4");
        type(root, R.id.work_add_title, "Watch our video");
        type(root, R.id.work_add_id, "12");
        type(root, R.id.work_add_url, "abc123");
        add.findViewById(R.id.work_add_submit).performClick();
        idle();
        // Before the video button is checked, the submit stores nothing.
        assertTrue(get(FirebaseFirestore.getInstance().collection("AdList").get()).isEmpty());

        ((android.widget.RadioButton) add.findViewById(R.id.work_add_video_radio_button)).setChecked(true);
        // With the video option checked, the same fields are accepted and stored.
        add.findViewById(R.id.work_add_submit).performClick();
        idle();
        // The list screen built afterwards shows the stored ad as its only row.
        AdListActivity ads = Robolectric.buildActivity(AdListActivity.class).setup().get();
        idle();
        RecyclerView list = ads.findViewById(R.id.rv_adList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(ads).getNextStartedActivity();
        assertEquals("abc123", opened.getStringExtra("vUrl"));
        // VideoOrLink is 1 for the video option, and the url field passes through unchanged as
        // vUrl.
        assertEquals("1", opened.getStringExtra("VideoOrLink"));
        // workId and money come from the typed id and bonus.
        assertEquals("12", opened.getStringExtra("workId"));
        assertEquals("4", opened.getStringExtra("money"));
    }
}
