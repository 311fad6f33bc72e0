/*
 * Checks the paged generation list screens of two plans against a test server signed in as M100.
 * Each screen asks for a first page as it is created, and binding its last row asks for the next
 * one. The tests answer the first page with two rows and later pages with an error, then read the
 * posted serial, member_id and limit fields and the bound rows. Because the first request goes out
 * during create, the controller is built with create only, the answer is swapped, and only then is
 * the screen started and shown.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.part3.GenerationDetailsThirdPartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class GenerationDetailsTest {
    /**
     * Two rows, so row 1 is the last row and its binding triggers the next-page request.
     */
    private static final String PAGE = "{'error':0,'gen_info':["
            + "{'serial':'1','user':'M301','name':'Nadia Islam','pv':'2026-03-04','rank':'Silver'},"
            + "{'serial':'2','user':'M302','name':'Rafiq Ahmed','pv':'2026-03-05','rank':'Member'}]}";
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
    public void pagesThroughOneGenerationsMembers() throws Exception {
        pageThrough(GenerationDetailsActivity.class, "api/generation_details.php");
    }

    @Test
    public void pagesThroughOneGenerationsMembersOfThePartThreePlan() throws Exception {
        pageThrough(GenerationDetailsThirdPartActivity.class, "api/generation_details3.php");
    }

    @Test
    public void aFailedAnswerShowsAnErrorAndNoRows() throws Exception {
        // No answer is set for the path, so the first request fails, a generic Error! toast shows
        // and the adapter stays empty.
        Activity screen = start(GenerationDetailsActivity.class).start().resume().visible().get();
        backend.await("api/generation_details.php", 1);
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_generationDetails)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        String path = "api/generation_details.php";
        backend.answer(path, PAGE);
        ActivityController<GenerationDetailsActivity> controller = start(GenerationDetailsActivity.class);
        // Waiting until the first page is served before removing the answer file means only the
        // next request fails.
        backend.served(path, 1);
        // The next page fails at the server.
        new java.io.File(folder.getRoot(), path + ".json").delete();
        GenerationDetailsActivity screen = controller.start().resume().visible().get();
        backend.await(path, 2);

        // An answer is back in place before the retry, so the server can reply again.
        backend.answer(path, "{'error':1}");
        RecyclerView list = screen.findViewById(R.id.rv_generationDetails);
        // Notifying a change on row 1, the last row, and laying out again rebinds it, which asks
        // for the next page once more.
        list.getAdapter().notifyItemChanged(1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<BackendStandIn.Request> sent = backend.await(path, 3);
        // The retry still posts 10,10: a failed page does not move the offset.
        assertEquals("10,10", sent.get(2).fields.get("limit"));
    }

    private <T extends AppCompatActivity> ActivityController<T> start(Class<T> type) {
        // SLNUMBER "3" comes back as the serial field of each request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("SLNUMBER", "3");
        // The first page request is sent during create, before the test changes any later answer.
        return Robolectric.buildActivity(type, intent).create();
    }

    private <T extends AppCompatActivity> void pageThrough(Class<T> type, String path) throws Exception {
        backend.answer(path, PAGE);
        ActivityController<T> controller = start(type);
        backend.served(path, 1);
        // Binding the last row asks for the next page; the server then says the list has ended.
        backend.answer(path, "{'error':1}");
        T screen = controller.start().resume().visible().get();
        List<BackendStandIn.Request> sent = backend.await(path, 2);

        assertEquals("3", sent.get(0).fields.get("serial"));
        assertEquals("M100", sent.get(0).fields.get("member_id"));
        // The limit field moves from 0,10 on the first page to 10,10 on the second.
        assertEquals("0,10", sent.get(0).fields.get("limit"));
        assertEquals("10,10", sent.get(1).fields.get("limit"));
        // The error answer to the second page ends paging with this toast while the two rows stay.
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());
        assertEquals("Generation", screen.getSupportActionBar().getTitle().toString());

        RecyclerView list = screen.findViewById(R.id.rv_generationDetails);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("Full Name: Rafiq Ahmed", ((TextView) second.itemView.findViewById(R.id.tv_generationDetails_FullName)).getText().toString());
        assertEquals("Rank: Member", ((TextView) second.itemView.findViewById(R.id.tv_generationDetails_rank)).getText().toString());
    }
}
