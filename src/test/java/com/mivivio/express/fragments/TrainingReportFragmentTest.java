package com.mivivio.express.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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

import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class TrainingReportFragmentTest {
    private static final String PATH = "api/training_report.php";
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

    @Test
    public void trainingReportsArePaged() throws Exception {
        backend.answer(PATH, "{'error':0,'report':[{'title':'Computer basics','name':'Rina Das','amount':'1500','date':'2026-03-01'},"
                + "{'title':'Spoken English','name':'Rina Das','amount':'2000','date':'2026-04-01'}]}");
        // MemberReportLoadActivity shows the fragment; a plain host stands in for it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrainingReportFragment()).commitNow();
        backend.served(PATH, 1);
        backend.answer(PATH, "{'error':1}");
        List<BackendStandIn.Request> sent = backend.await(PATH, 2);
        assertEquals("M100", sent.get(0).fields.get("user_id"));
        assertEquals("0,10", sent.get(0).fields.get("limit"));
        assertEquals("10,10", sent.get(1).fields.get("limit"));
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());

        RecyclerView list = host.findViewById(R.id.trainingReportRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("2", ((TextView) second.itemView.findViewById(R.id.trainingReportSL)).getText().toString());
        assertEquals("Cost: 2000", ((TextView) second.itemView.findViewById(R.id.trainingReportCost)).getText().toString());
    }
}
