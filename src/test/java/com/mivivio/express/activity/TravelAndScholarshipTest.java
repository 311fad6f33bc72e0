/*
 * Drives the travel-post and scholarship screens under Robolectric, with Firestore seeded from a
 * JSON settings file and a backend signed in as member M100. Each test writes its seed with
 * firestore() before building any activity, drives the screens, and then reads stored documents
 * back through document(). document() idles the main looper so the Firestore task has finished
 * before its result is read. setUp and tearDown give every test a fresh backend folder, and
 * tearDown clears the settings property so the next test does not start from this test's seed.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.scholarship.activity.ApplyActivity;
import com.mivivio.express.scholarship.activity.ShowApplications;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Travel posts (list, post, delete) and scholarship applications (apply, list). */
@RunWith(RobolectricTestRunner.class)
public class TravelAndScholarshipTest {
    /**
     * TemporaryFolder gives each test its own directory for the backend and the seed files, and
     * JUnit deletes it after the test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // A named subfolder keeps the backend's files apart from the unnamed seed files that
        // firestore() creates in the same root.
        backend = new TestBackend(folder.newFolder("backend"));
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        backend.server.stop();
        // The property is global to the JVM, so it must be cleared here or the next test would
        // read this test's seed file.
        System.clearProperty("firestore.settings");
    }

    /**
     * Seeds are written with single quotes to keep the Java literals readable, and each one
     * becomes a double quote before writing, so seed values cannot contain apostrophes. The
     * property has to be set before the test's first Firestore access, which is why both tests
     * call this first.
     */
    private void firestore(String json) throws Exception {
        File settings = folder.newFile();
        Files.write(settings.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firestore.settings", settings.getPath());
    }

    /**
     * Runs everything queued on the main looper. Firestore results, dialog callbacks and list
     * updates are posted there, so an assertion made right after an action needs this first.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the read and idles before calling getResult(), because getResult() on an unfinished
     * Task throws. A missing document still yields a snapshot whose getData() is null, and the
     * delete check relies on that.
     */
    private static DocumentSnapshot document(String collection, String id) {
        com.google.android.gms.tasks.Task<DocumentSnapshot> task =
                FirebaseFirestore.getInstance().collection(collection).document(id).get();
        idle();
        return task.getResult();
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Throws a NullPointerException if the row lacks the id, so a wrong layout id fails here
     * rather than in the assertion.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void toursAreListedPostedAndDeletedByTheirOwner() throws Exception {
        // Two posts are seeded: M100 belongs to the signed-in user and M200 to someone else. Their
        // timestmp values differ, so the list order can be checked.
        firestore("{'TravelPosts':{"
                + "'M100':{'Name':'Member M100','userId':'M100','contact':'01700000000','from':'Dhaka','to':'Sylhet',"
                + "'date':'1/5/2026','limit':'10','fee':'1500','duration':'3','timestmp':'1767225600'},"
                + "'M200':{'Name':'Karim Uddin','userId':'M200','contact':'01722222222','from':'Khulna','to':'Cox Bazar',"
                + "'date':'9/6/2026','limit':'20','fee':'2500','duration':'4','timestmp':'1767312000'}}}");
        // MainActivity tile 99 (Travel) starts the list with no extras.
        TravelMainActivity travel = Robolectric.buildActivity(TravelMainActivity.class).setup().get();
        idle();
        RecyclerView list = travel.findViewById(R.id.rv_travelPosts);
        // An unmeasured RecyclerView creates no view holders under Robolectric, and
        // findViewHolderForAdapterPosition would return null. A 4000-pixel height is enough to
        // bind both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 is M200, whose timestmp is the larger of the two, so the list puts the newer
        // post first.
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Karim Uddin", text(newest, R.id.travel_name_list));
        assertEquals("Cox Bazar", text(newest, R.id.travel_destination_list));
        // Category "1" may delete only its own post.
        assertEquals(View.GONE, newest.findViewById(R.id.delete_button_travel).getVisibility());
        View own = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, own.findViewById(R.id.delete_button_travel).getVisibility());

        travel.findViewById(R.id.btn_postTour).performClick();
        // The intent recorded by the shadow is passed on to the form, so the form gets the same
        // extras as a real start.
        Intent post = shadowOf(travel).getNextStartedActivity();
        assertEquals(TravelHomeActivity.class.getName(), post.getComponent().getClassName());
        TravelHomeActivity form = Robolectric.buildActivity(TravelHomeActivity.class, post).setup().get();
        type(form, R.id.travel_from_start, "Dhaka");
        type(form, R.id.travel_to_end, "Bandarban");
        form.findViewById(R.id.travel_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 6 appears as 7 in the field, formatted
        // day/month/year without zero padding.
        picker.updateDate(2026, 6, 15);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("15/7/2026", ((TextView) form.findViewById(R.id.travel_date)).getText().toString());
        type(form, R.id.travel_person_limit, "12");
        type(form, R.id.travel_days, "5");
        // Every field is filled but the cost is low. The test expects the "fill up all fields"
        // toast, so the form's check also rejects this cost.
        type(form, R.id.travel_cost, "50");
        form.findViewById(R.id.button_submit_tour).performClick();
        assertEquals("Please fill up the all fields.", ShadowToast.getTextOfLatestToast());
        // The seeded post is untouched, which proves that the rejected submit wrote nothing.
        assertEquals("Sylhet", document("TravelPosts", "M100").get("to"));

        type(form, R.id.travel_cost, "3000");
        // With an accepted cost, the post is written under the signed-in id M100 and replaces the
        // seeded post instead of adding a third.
        form.findViewById(R.id.button_submit_tour).performClick();
        idle();
        DocumentSnapshot stored = document("TravelPosts", "M100");
        assertEquals("Bandarban", stored.get("to"));
        assertEquals("3000", stored.get("fee"));
        // Name is not a field on the form, yet the stored document still holds the seeded value.
        assertEquals("Member M100", stored.get("Name"));
        // A successful save closes the form.
        assertTrue(form.isFinishing());

        // The list follows the store: the replaced post comes first and can be deleted.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        View replaced = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bandarban", text(replaced, R.id.travel_destination_list));
        // This row's delete button is visible because the post belongs to M100.
        replaced.findViewById(R.id.delete_button_travel).performClick();
        idle();
        assertEquals("You have deleted your post.", ShadowToast.getTextOfLatestToast());
        // A null getData() means the document was removed and not merely emptied.
        assertNull(document("TravelPosts", "M100").getData());
        // The adapter shrinks without the test reloading anything, so the list follows Firestore
        // changes.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void scholarshipApplicationIsStoredAndListed() throws Exception {
        // One application from M200 is seeded, so the list later shows it beside the new one.
        firestore("{'ScholarshipPost':{'M200':{'stdName':'Karim Uddin','acQualification':'HSC, GPA 5.00',"
                + "'about':'Wants to study science','contact':'01722222222','portfolio':'karim.example','userId':'M200',"
                + "'timestmp':'1767225600'}}}");
        // MainActivity tile 420 (category not 2 or 3) starts the form with no extras.
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        type(apply, R.id.student_name_main, "Amina Rahman");
        type(apply, R.id.educational_qualification_main, "SSC, GPA 4.80");
        type(apply, R.id.about_main, "Wants to study medicine");
        // A contact of "short" is rejected, and the whole form stays open.
        type(apply, R.id.contact_main, "short");
        type(apply, R.id.portfolio_main, "amina.example");
        // FB_POP is the submit control of this form.
        apply.findViewById(R.id.FB_POP).performClick();
        assertEquals("PLease fill up the fields correctly", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());

        type(apply, R.id.contact_main, "01733333333");
        apply.findViewById(R.id.FB_POP).performClick();
        idle();
        assertTrue(apply.isFinishing());
        // The application is stored under the signed-in user's id, not under an id typed on the
        // form.
        DocumentSnapshot stored = document("ScholarshipPost", "M100");
        assertEquals("Amina Rahman", stored.get("stdName"));
        assertEquals("01733333333", stored.get("contact"));

        // Categories 2 and 3 get the list of applications, newest first.
        ShowApplications applications = Robolectric.buildActivity(ShowApplications.class).setup().get();
        idle();
        // Applications are added as child views of a LinearLayout rather than a RecyclerView, so
        // no measuring is needed before reading the rows.
        LinearLayout rows = applications.findViewById(R.id.layout_applications);
        assertEquals(2, rows.getChildCount());
        assertEquals("Amina Rahman", text(rows.getChildAt(0), R.id.txt_stdName));
        // Row 1 is the seeded application, placed after the one just stored.
        assertEquals("HSC, GPA 5.00", text(rows.getChildAt(1), R.id.txt_acQualification));
    }
}
