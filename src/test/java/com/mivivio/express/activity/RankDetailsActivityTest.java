/*
 * Checks the rank details screen, which receives a rank name as an extra and shows it as the
 * title. It pages through the members holding that rank and opens each member's profile link in a
 * browser. The test builds the activity only to create, so the title and the first request can be
 * checked before an end-of-list answer is queued. It then finishes the lifecycle so binding the
 * last row asks for the next page.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class RankDetailsActivityTest {
    /**
     * Rank member endpoint, queued in setUp and awaited in the test.
     */
    private static final String PATH = "api/rank_gallerys3.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        // Two members, one profile link without a scheme and one with https, to cover both link
        // cases.
        backend.answer(PATH, "{'error':0,'gen_info':["
                + "{'serial':'1','user':'M201','name':'Amina Rahman','date':'2026-01-02','image':'a.jpg','fb':'facebook.com/amina'},"
                + "{'serial':'2','user':'M202','name':'Karim Uddin','date':'2026-02-03','image':'k.jpg','fb':'https://facebook.com/karim'}]}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void listsTheRankMembersAndOpensAFacebookLink() throws Exception {
        // RankGalleryAdapter starts the screen with the rank's name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankDetailsActivity.class).putExtra("rank", "Gold");
        ActivityController<RankDetailsActivity> controller = Robolectric.buildActivity(RankDetailsActivity.class, intent).create();
        RankDetailsActivity screen = controller.get();
        // The action bar title is taken from the "rank" extra.
        assertEquals("Gold", screen.getSupportActionBar().getTitle().toString());
        // Ensures the first page has been served before its answer is replaced with the
        // end-of-list answer.
        backend.served(PATH, 1);
        // Binding the last row asks for the next page; the server then says the list has ended.
        backend.answer(PATH, "{'error':1}");
        // Starting and showing the screen lays out the list, and binding its last row sends the
        // second request.
        controller.start().resume().visible();
        List<BackendStandIn.Request> sent = backend.await(PATH, 2);

        assertEquals("Gold", sent.get(0).fields.get("rank"));
        // Limit is "offset,count".
        assertEquals("0,10", sent.get(0).fields.get("limit"));
        // Here the offset grows by the page size, so the second request asks for 10,10 even though
        // only two rows arrived.
        assertEquals("10,10", sent.get(1).fields.get("limit"));
        // An error answer with no error_report gives this fixed toast text.
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());

        RecyclerView list = screen.findViewById(R.id.rankDetailsRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Amina Rahman", ((TextView) first.itemView.findViewById(R.id.rankDetailsName)).getText().toString());
        assertEquals("User Name: M201", ((TextView) first.itemView.findViewById(R.id.rankDetailsUser)).getText().toString());

        // A link without a scheme gets https:// before it is opened.
        first.itemView.findViewById(R.id.rankFb).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://facebook.com/amina", opened.getDataString());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rankFb).performClick();
        assertEquals("https://facebook.com/karim", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
