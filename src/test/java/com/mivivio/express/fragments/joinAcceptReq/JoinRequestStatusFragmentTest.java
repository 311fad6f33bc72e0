package com.mivivio.express.fragments.joinAcceptReq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.MemberReportLoadActivity;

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

/** The agent's "Accepted Join Report" tile opens MemberReportLoadActivity with FRGID 302. */
@RunWith(RobolectricTestRunner.class)
public class JoinRequestStatusFragmentTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() {
        // Fresh backend per test, signed in as M100, the user_id the first request must carry.
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        // Stops this test's server before the next test builds its own.
        backend.server.stop();
    }

    @Test
    public void listsHandledJoinRequestsAndSearchesThem() throws Exception {
        String path = "api/join_accept_report.php";
        // The answer has no error field, yet both rows are listed.
        backend.answer(path, "{'agent_result':[{'id':'J1'},{'id':'J2'}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", "302");
        MemberReportLoadActivity host = Robolectric.buildActivity(MemberReportLoadActivity.class, intent).setup().get();
        BackendStandIn.Request first = backend.await(path, 1).get(0);
        assertEquals("M100", first.fields.get("user_id"));
        // One page of up to 100 rows from offset 0.
        assertEquals("0,100", first.fields.get("limit"));
        RecyclerView list = host.findViewById(R.id.requestList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("J2", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_rowJoinRequestStatus_Id)).getText().toString());

        // Queued before the query so the search request gets the one-row answer.
        backend.answer(path, "{'agent_result':[{'id':'J2'}]}");
        ((SearchView) host.findViewById(R.id.sv_sendTo)).setQuery("J2", true);
        // Waits for three requests and reads the last, so the check does not depend on which
        // request in between carries the query.
        List<BackendStandIn.Request> sent = backend.await(path, 3);
        assertEquals("J2", sent.get(sent.size() - 1).fields.get("search"));
        // The answer replaces the rows rather than adding to them: two rows become one.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
