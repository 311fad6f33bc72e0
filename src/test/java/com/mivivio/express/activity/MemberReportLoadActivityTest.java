/*
 * Robolectric tests for MemberReportLoadActivity, which shows a report fragment chosen by its
 * FRGID string extra. Each test signs in as M100 against a TestBackend kept in a temporary folder
 * and queues canned JSON replies for the report endpoints. It then opens the screen through open
 * and checks four things: the action bar title, the fragment placed in fl_MemberReportLoad, the
 * fields the fragment posted, and what taps on its list and search icon start. tearDown stops the
 * backend's server after every test, because setUp builds a new backend each time.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.fragments.SalesReportFragment;
import com.mivivio.express.fragments.members.GenerationFragment;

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
public class MemberReportLoadActivityTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() {
        // The backend keeps its files in the rule's folder, which JUnit deletes after each test.
        backend = new TestBackend(folder.getRoot());
        // Signs in before any screen opens, and the sales report test later expects M100 as the id
        // of its first trees.php request.
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /** MainActivity's tiles open the host with the report's FRGID. */
    private MemberReportLoadActivity open(String frgId) {
        // FRGID is the only extra the screen gets; the tests pass "04" and "37" and assert which
        // title and fragment each one yields.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", frgId);
        // setup() takes the activity through create, start and resume, so the fragment is already
        // in place when the tests look it up.
        return Robolectric.buildActivity(MemberReportLoadActivity.class, intent).setup().get();
    }

    @Test
    public void myTeamTileShowsTheGenerationList() throws Exception {
        // Queued before the screen opens so the generation list's request finds a reply; its two
        // gen_info entries become the two rows counted below.
        backend.answer("api/generation.php", "{'error':0,'gen_info':[{'generation':'1','member':'4'},{'generation':'2','member':'11'}]}");
        MemberReportLoadActivity screen = open("04");
        assertEquals("My Team", screen.getSupportActionBar().getTitle().toString());
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.fl_MemberReportLoad);
        assertEquals(GenerationFragment.class, shown.getClass());
        // The list is only read after backend.await has seen one generation.php request.
        backend.await("api/generation.php", 1);
        RecyclerView list = screen.findViewById(R.id.rv_generation);
        assertEquals(2, list.getAdapter().getItemCount());
        // Index 1 is the entry with generation "2", and that value must reach
        // GenerationDetailsActivity as SLNUMBER.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(GenerationDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("SLNUMBER"));
    }

    @Test
    public void salesReportShowsTheUserAndDrillsDownAndSearches() throws Exception {
        // One tree_info entry for M100 fills the header; its name 'Member M100' is expected
        // upper-cased in the header view.
        backend.answer("api/trees.php", "{'error':0,'tree_info':[{'user':'M100','name':'Member M100','join':'2025-01-01',"
                + "'rank':'Gold','status':'Active','refer':'M001','A_Team_Member':'14'}]}");
        // Two rows with sub_id 201 and 202; the list must count both, and tapping the first must
        // post 201.
        backend.answer("api/uni_tree.php", "{'error':0,'tree':[{'user':'M201','name':'Amina','sales':'5','rank':'Silver',"
                + "'status':'Active','join':'2025-02-01','refer':'M100','sub_id':'201'},{'user':'M202','name':'Karim','sales':'2',"
                + "'rank':'Member','status':'Active','join':'2025-03-01','refer':'M100','sub_id':'202'}]}");
        MemberReportLoadActivity screen = open("37");
        assertEquals("Sales Report One", screen.getSupportActionBar().getTitle().toString());
        List<BackendStandIn.Request> trees = backend.await("api/trees.php", 1);
        backend.await("api/uni_tree.php", 1);
        // The user's own tree is asked for with id M100, the signed-in member.
        assertEquals("M100", trees.get(0).fields.get("id"));
        assertEquals("MEMBER M100", ((TextView) screen.findViewById(R.id.tv_rowSalesReport_UserFullName)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_salesReport);
        assertEquals(2, list.getAdapter().getItemCount());

        // A row drills down to that member's tree.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping row 0 (Amina, sub_id 201) makes a second uni_tree.php request, read at index 1,
        // whose id is 201.
        List<BackendStandIn.Request> sub = backend.await("api/uni_tree.php", 2);
        assertEquals("201", sub.get(1).fields.get("id"));

        // The search icon asks SearchUserActivity for a member and loads the one it returns.
        screen.findViewById(R.id.img_salesReportSearch).performClick();
        // The search screen is started for a result, and its intent carries FUNDTYPE "1".
        Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("1", search.getStringExtra("FUNDTYPE"));
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.fl_MemberReportLoad);
        // The result goes straight to the fragment with request code 420 and RESULT_OK, carrying
        // the member id M555.
        shown.onActivityResult(420, Activity.RESULT_OK, new Intent().putExtra("id", "M555"));
        // The test waits for a third trees.php request and checks that the latest one asks for
        // M555.
        List<BackendStandIn.Request> found = backend.await("api/trees.php", 3);
        assertEquals("M555", found.get(found.size() - 1).fields.get("id"));
    }
}
