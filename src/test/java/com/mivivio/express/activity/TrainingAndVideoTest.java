/*
 * Tests the training screens, the training request and report reached from the training toolbar
 * menu, and the video list, each against the test backend. openEntries answers the category and
 * entry endpoints, builds TrainingActivity, taps a category, and then builds the entries screen
 * from the intent that tap started. Later screens here are chained the same way. menu triggers a
 * toolbar item and runs its fragment transaction at once. lay measures and lays out the window so
 * views in the shown fragment bind. The paged lists swap their reply to an error after the first
 * page is served, so the second page request ends the list.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class TrainingAndVideoTest {
    private static final String VIDEOS = "api/video.php";
    private static final String REPORTS = "api/training_report.php";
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

    /** The Training tile starts TrainingActivity with no extras; a category tap opens its entries. */
    private TSNFCategoryDetailsActivity openEntries() throws Exception {
        // Two categories, so position 1 is Computer, with id C2.
        backend.answer("api/training_service_category.php", "{'error':0,'report':[{'id':'C1','name':'Sales'},{'id':'C2','name':'Computer'}]}");
        // Two entries: position 1 is Typing, with id 8 from agency A2, which the apply test
        // expects in its request.
        backend.answer("api/training_service.php", "{'error':0,'report':[{'id':'7','title':'Excel basics','agency':'A1'},"
                + "{'id':'8','title':'Typing','agency':'A2'}]}");
        TrainingActivity screen = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        backend.await("api/training_service_category.php", 1);
        ((ListView) screen.findViewById(R.id.lv_trainingCategory)).performItemClick(null, 1, 1);
        // Built from the intent the tap started, so the entries screen gets whatever extras the
        // training screen sent, including the category id checked later.
        TSNFCategoryDetailsActivity entries = Robolectric.buildActivity(TSNFCategoryDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        backend.await("api/training_service.php", 1);
        return entries;
    }

    private static void lay(View v) {
        // An exact 480 by 800 measure and layout, followed by idling the looper, lets views that
        // bind only after layout, such as spinner items, be populated.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void menu(TrainingActivity screen, int item) {
        ((Toolbar) screen.findViewById(R.id.toolbar_training)).getMenu().performIdentifierAction(item, 0);
        // Shows the fragment without running replies already posted to the main looper.
        screen.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void aCategoryShowsItsEntries() throws Exception {
        TSNFCategoryDetailsActivity entries = openEntries();
        BackendStandIn.Request sent = backend.requests("api/training_service.php").get(0);
        // Entries are requested with type training and the tapped category's id, C2.
        assertEquals("training", sent.fields.get("type"));
        assertEquals("C2", sent.fields.get("category"));
        ListView list = entries.findViewById(R.id.lv_tsnfCategoryDetails);
        assertEquals(2, list.getAdapter().getCount());
        // The list adapter's items are the entry titles.
        assertEquals("Typing", list.getAdapter().getItem(1));
        // The entries screen's title is the tapped category's name.
        assertEquals("Computer", entries.getSupportActionBar().getTitle());
    }

    @Test
    public void anEntryOpensItsApplyForm() throws Exception {
        backend.answer("api/apply.php", "{'error':0}");
        TSNFCategoryDetailsActivity entries = openEntries();
        ((ListView) entries.findViewById(R.id.lv_tsnfCategoryDetails)).performItemClick(null, 1, 1);
        // The apply form is built from the intent started by tapping entry 1, so it applies for id
        // 8 from agency A2.
        TSNFApplyActivity form = Robolectric.buildActivity(TSNFApplyActivity.class, shadowOf(entries).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_trainingApp_Name)).setText("Amina Rahman");
        // With a name but no address, this tap sets an error on the address field.
        form.findViewById(R.id.btn_trainingApp_Apply).performClick();
        assertEquals("Enter your address", ((EditText) form.findViewById(R.id.et_trainingApp_Address)).getError().toString());
        ((EditText) form.findViewById(R.id.et_trainingApp_Address)).setText("Mirpur, Dhaka");
        form.findViewById(R.id.btn_trainingApp_Apply).performClick();
        BackendStandIn.Request sent = backend.await("api/apply.php", 1).get(0);
        // The form sends the entry's id as service_id and its agency as type.
        assertEquals("8", sent.fields.get("service_id"));
        assertEquals("A2", sent.fields.get("type"));
        assertEquals("Amina Rahman", sent.fields.get("name"));
        assertEquals("Mirpur, Dhaka", sent.fields.get("address"));
        // A sent application closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void theMenuSendsATrainingRequest() throws Exception {
        backend.answer("api/training_service_category.php", "{'error':0,'report':[{'id':'C1','name':'Sales'},{'id':'C2','name':'Computer'}]}");
        backend.answer("api/trainer_list.php", "{'error':0,'trainer':[{'ID':'T1','Name':'Rafiq'},{'ID':'T2','Name':'Nila'}]}");
        // rbp_list.php answers every location list; each list reads its own key.
        backend.answer("api/rbp_list.php", "{'error':0,'division':[{'ID':'D1','Name':'Dhaka'}],'district':[{'ID':'S1','Name':'Gazipur'}],'thana':[{'ID':'H1','Name':'Tongi'}]}");
        // The reply's error_report text is shown as a toast even when error is 0.
        backend.answer("api/trainer_apply.php", "{'error':0,'error_report':'Request received'}");
        TrainingActivity screen = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        backend.await("api/training_service_category.php", 1);
        // Opens the request form, which asks for the trainer list.
        menu(screen, R.id.menu_trainingRequest);
        backend.await("api/trainer_list.php", 1);
        View root = screen.getWindow().getDecorView();
        // After this layout, three rbp_list requests are expected, one for each location list.
        lay(root);
        backend.await("api/rbp_list.php", 3);
        // A second layout binds the spinner entries filled from those replies, before any
        // selection is made.
        lay(root);

        ((Spinner) root.findViewById(R.id.spinr_training_category)).setSelection(1);
        ((Spinner) root.findViewById(R.id.spinr_trainer_name)).setSelection(1);
        ((EditText) root.findViewById(R.id.et_training_Title)).setText("Excel basics");
        ((EditText) root.findViewById(R.id.et_training_Details)).setText("Two days of spreadsheets.");
        ((EditText) root.findViewById(R.id.et_trainingApp_Seats)).setText("20");
        ((TextView) root.findViewById(R.id.tv_training_Date)).setText("2026-06-01");
        // Index 1 on the category and trainer spinners picks C2 and T2; the thana sent is H1, the
        // only one offered.
        root.findViewById(R.id.btn_taining_RequestSubmit).performClick();
        BackendStandIn.Request sent = backend.await("api/trainer_apply.php", 1).get(0);
        assertEquals("M100", sent.fields.get("user_id"));
        assertEquals("C2", sent.fields.get("training_category"));
        assertEquals("T2", sent.fields.get("trainer"));
        assertEquals("20", sent.fields.get("seat"));
        assertEquals("H1", sent.fields.get("thana"));
        assertEquals("Request received", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMenuShowsTheTrainingReportPageByPage() throws Exception {
        backend.answer("api/training_service_category.php", "{'error':0,'report':[]}");
        backend.answer(REPORTS, "{'error':0,'report':[{'title':'Computer basics','name':'Rina Das','amount':'1500','date':'2026-03-01'},"
                + "{'title':'Spoken English','name':'Rina Das','amount':'2000','date':'2026-04-01'}]}");
        TrainingActivity screen = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        backend.await("api/training_service_category.php", 1);
        menu(screen, R.id.menu_trainingReport);
        // Waits until the first page is served before swapping the reply, so only the second
        // request gets the end-of-list error.
        backend.served(REPORTS, 1);
        // Binding the last row asks for the next page; the server then says the list has ended.
        backend.answer(REPORTS, "{'error':1}");
        // The second request comes from binding the last of the two rows.
        List<BackendStandIn.Request> sent = backend.await(REPORTS, 2);
        assertEquals("M100", sent.get(0).fields.get("user_id"));
        assertEquals("0,10", sent.get(0).fields.get("limit"));
        // The first number moves from 0 to 10 between pages, by the page size 10, though only 2
        // rows came back.
        assertEquals("10,10", sent.get(1).fields.get("limit"));
        // An error reply with no error_report shows this fixed toast.
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());

        RecyclerView list = screen.findViewById(R.id.trainingReportRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // amount is shown with a "Cost: " prefix.
        assertEquals("Cost: 2000", ((TextView) second.itemView.findViewById(R.id.trainingReportCost)).getText().toString());
    }

    @Test
    public void videosArePagedAndATapOpensTheVideo() throws Exception {
        backend.answer(VIDEOS, "{'error':0,'report':[{'title':'How to join','date':'2026-01-05','link':'https://youtu.be/join'},"
                + "{'title':'Company meeting','date':'2026-02-10','link':''}]}");
        // Only create runs, so the first page request is made before the reply is swapped.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class).create();
        backend.served(VIDEOS, 1);
        // Binding the last row asks for the next page; the server then says the list has ended.
        backend.answer(VIDEOS, "{'error':1}");
        VideoActivity screen = controller.start().resume().visible().get();
        List<BackendStandIn.Request> sent = backend.await(VIDEOS, 2);
        assertEquals("0,10", sent.get(0).fields.get("limit"));
        // Besides the limit, videos are requested with branch 1.
        assertEquals("1", sent.get(0).fields.get("branch"));
        assertEquals("10,10", sent.get(1).fields.get("limit"));
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());

        RecyclerView list = screen.findViewById(R.id.rv_video);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("How to join", ((TextView) first.itemView.findViewById(R.id.vdoTitle)).getText().toString());
        // A video with a link opens it through ACTION_VIEW, with the link as the intent's data.
        first.itemView.findViewById(R.id.vdoItem).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://youtu.be/join", opened.getDataString());

        // A video with an empty link shows a toast and starts nothing.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vdoItem).performClick();
        assertEquals("Video not available!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
