/*
 * Tests for the part 3 report screens that MemberReportLoadActivity hosts. open starts the host
 * with a FRGID extra: "308" for generations and "325" for the rank gallery. Each test answers the
 * matching endpoint and then checks the bound rows, which activity a row tap starts and with which
 * extra, and how a refusal is shown. setUp signs M100 in before each test, and tearDown stops the
 * server.
 */
package com.mivivio.express.activity.part3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.MemberReportLoadActivity;
import com.mivivio.express.activity.RankDetailsActivity;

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

@RunWith(RobolectricTestRunner.class)
public class PartThreeReportsTest {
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

    /** MainActivity's part 3 tiles open the report host with the report's FRGID. */
    private MemberReportLoadActivity open(String frgId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", frgId);
        // setup() takes the activity through create, start and resume, so the screen chosen by
        // FRGID is already in place when this returns.
        return Robolectric.buildActivity(MemberReportLoadActivity.class, intent).setup().get();
    }

    /**
     * Returns the itemView of a bound row. findViewHolderForAdapterPosition gives null for a row
     * that is not bound, so this throws if the list has not loaded yet.
     */
    private static View row(MemberReportLoadActivity host, int listId, int position) {
        return ((RecyclerView) host.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void partThreeGenerationsOpenTheirMembers() throws Exception {
        backend.answer("api/generation3.php", "{'error':0,'gen_info':[{'generation':'1','member':'2'},{'generation':'2','member':'6'}]}");
        MemberReportLoadActivity host = open("308");
        // The generation request sends the member id under "id".
        assertEquals("M100", backend.await("api/generation3.php", 1).get(0).fields.get("id"));
        View second = row(host, R.id.rv_generation, 1);
        // The second row is generation 2, with 6 members.
        assertEquals("6", ((TextView) second.findViewById(R.id.txt_row_Generaton_Person)).getText().toString());
        second.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(GenerationDetailsThirdPartActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped row's generation number, "2", is passed to GenerationDetailsThirdPartActivity
        // as SLNUMBER.
        assertEquals("2", opened.getStringExtra("SLNUMBER"));
    }

    @Test
    public void galleryThreeOpensTheMembersOfARank() throws Exception {
        backend.answer("api/rank_gallery3.php", "{'error':0,'rank_info':[{'rank':'Partner','member':'8'},{'rank':'Director','member':'2'}]}");
        MemberReportLoadActivity host = open("325");
        backend.await("api/rank_gallery3.php", 1);
        row(host, R.id.rankRecycler, 1).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(RankDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The second rank, Director, is passed to RankDetailsActivity as the "rank" extra.
        assertEquals("Director", opened.getStringExtra("rank"));
    }

    @Test
    public void aRefusedListShowsTheServersReason() throws Exception {
        backend.answer("api/generation3.php", "{'error':1,'error_report':'No generation yet'}");
        MemberReportLoadActivity host = open("308");
        backend.await("api/generation3.php", 1);
        // With error 1, the error_report is toasted and the adapter stays at zero items.
        assertEquals("No generation yet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) host.findViewById(R.id.rv_generation)).getAdapter().getItemCount());
    }
}
