/*
 * Checks the profession form under Robolectric against a TestBackend with member M100 signed in. A
 * submit with an empty note must post nothing and mark the note field "Required". A filled form
 * posts the chosen profession, note and term, and then shows the answer's error_report as a toast.
 * The find button then opens ProfessionsActivity.
 */
package com.mivivio.express.profession.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.ProfessionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfessionHomeNewTest {
    private static final String SUBMIT = "api/profession_submit.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        // The spinner is filled from this list, so index 1 is Teacher.
        backend.answer("api/professions.php", "{'error':0,'report':['Doctor','Teacher']}");
        // Even on success, error_report carries the message the screen shows as a toast.
        backend.answer(SUBMIT, "{'error':0,'error_report':'Profession saved'}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void aMemberRegistersTheirProfessionOnceANoteIsGiven() throws Exception {
        ProfessionHomeNew screen = Robolectric.buildActivity(ProfessionHomeNew.class).setup().get();
        // Waits for the list before choosing, so the spinner already has the entry at index 1.
        backend.await("api/professions.php", 1);
        ((android.widget.Spinner) screen.findViewById(R.id.spnr_professionHome)).setSelection(1);
        screen.findViewById(R.id.btn_professionHome_submit).performClick();
        // Gives a submit that was wrongly sent time to reach the backend; without the pause, a
        // count of zero would prove little.
        Thread.sleep(200);
        assertEquals(0, backend.requests(SUBMIT).size());
        assertEquals("Required", ((EditText) screen.findViewById(R.id.et_professionHome_note)).getError().toString());

        ((EditText) screen.findViewById(R.id.et_professionHome_note)).setText("Maths, classes 6-10");
        ((EditText) screen.findViewById(R.id.et_professionHome_term)).setText("Monthly");
        screen.findViewById(R.id.btn_professionHome_submit).performClick();
        // The posted values are the spinner's text, the two fields as typed, and the signed-in
        // member's id.
        Map<String, String> sent = backend.await(SUBMIT, 1).get(0).fields;
        assertEquals("M100", sent.get("user_id"));
        assertEquals("Teacher", sent.get("profession"));
        assertEquals("Maths, classes 6-10", sent.get("note"));
        assertEquals("Monthly", sent.get("term"));
        assertEquals("Profession saved", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.btn_professionHome_find).performClick();
        // The find button opens the profession list with a plain start, not for a result.
        assertEquals(ProfessionsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
