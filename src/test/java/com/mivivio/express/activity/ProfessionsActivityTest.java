/*
 * Checks the professions screen, which loads profession names for the signed-in member and then
 * lists members of the profession selected in the spinner. Tapping a member row opens the dialer
 * with that member's number. setUp queues the professions answer so it is ready when the activity
 * starts. The test queues the member answer before building the screen, then replaces it with an
 * error answer before changing the selection, so each member request gets the answer meant for it.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfessionsActivityTest {
    /**
     * The member list endpoint, used both to queue answers and to await requests.
     */
    private static final String MEMBERS = "api/professional_list.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        backend.answer("api/professions.php", "{'error':0,'report':['Doctor','Teacher']}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void membersOfThePickedProfessionAreListedAndCalled() throws Exception {
        backend.answer(MEMBERS, "{'error':0,'report':["
                + "{'name':'Dr. Salma Akter','note':'Child specialist','image':'s.jpg','mobile':'01711000001'},"
                + "{'name':'Dr. Hasan Ali','note':'Surgeon','image':'h.jpg','mobile':''}]}");
        // setup() runs the whole lifecycle through visible, so the professions request and the
        // first member request are both sent here.
        ProfessionsActivity screen = Robolectric.buildActivity(ProfessionsActivity.class).setup().get();
        assertEquals("M100", backend.await("api/professions.php", 1).get(0).fields.get("user_id"));
        // The first profession is picked as soon as the names arrive.
        assertEquals("Doctor", backend.await(MEMBERS, 1).get(0).fields.get("profession"));

        RecyclerView list = screen.findViewById(R.id.rv_professionDetails);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Name: Dr. Salma Akter", ((TextView) first.itemView.findViewById(R.id.brand_ambassador_name)).getText().toString());
        first.itemView.performClick();
        // A row with a mobile number starts ACTION_DIAL with a tel: URI built from that number.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01711000001", dial.getDataString());
        // The second row's mobile is empty, so a toast is shown instead of an intent.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Mobile Number not provided!", ShadowToast.getTextOfLatestToast());

        // Queued before the selection changes, so the request for the newly picked profession
        // receives this error.
        backend.answer(MEMBERS, "{'error':1,'error_report':'No member found'}");
        ((Spinner) screen.findViewById(R.id.spnr_professions)).setSelection(1);
        // Selecting index 1 sends the second member request, carrying "Teacher".
        assertEquals("Teacher", backend.await(MEMBERS, 2).get(1).fields.get("profession"));
        assertEquals("No member found", ShadowToast.getTextOfLatestToast());
        // On an error answer the adapter is emptied rather than left showing the previous
        // profession's members.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
