/*
 * Robolectric tests for NewsDashboardActivity against a local TestBackend. Each test either
 * registers a JSON answer for the member news endpoint or leaves it out, starts the activity with
 * no extras, and then checks the request the activity sent and what it shows. setUp signs in as
 * M100 and points the "portal.base.url" system property at the backend's server. tearDown stops
 * that server and clears the property again.
 */
package com.mivivio.express.activity.news;

import static org.junit.Assert.assertEquals;

import android.view.View;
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
public class NewsDashboardActivityTest {
    /**
     * The endpoint path shared by the answer, the awaits and both tests, so they all refer to the
     * same recorded requests.
     */
    private static final String PATH = "api/customer/member_news_get";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        // This is a JVM-wide system property, so tearDown clears it to keep it from reaching other
        // test classes run in the same process.
        System.setProperty("portal.base.url", backend.server.baseUrl());
    }

    @After
    public void tearDown() {
        backend.server.stop();
        System.clearProperty("portal.base.url");
    }

    @Test
    public void listsTheMembersNewsWithTheirState() throws Exception {
        // The answer JSON uses single quotes. The first item has publish 1 and the second has
        // publish 0; the asserts below see these as "publish" and "pending".
        backend.answer(PATH, "{'news':[{'image':'a.jpg','title':'Road opened','description':'The new road is open.','member_date':'2026-05-01','publish':1},"
                + "{'image':'b.jpg','title':'Fair','description':'A fair next week.','member_date':'2026-05-03','publish':0}]}");
        // The News tile of MainActivity / NewShopActivity starts the screen without extras.
        NewsDashboardActivity screen = Robolectric.buildActivity(NewsDashboardActivity.class).setup().get();
        // The news request carries the signed-in member id under "member_id".
        assertEquals("M100", backend.await(PATH, 1).get(0).fields.get("member_id"));
        assertEquals("News", screen.getSupportActionBar().getTitle().toString());

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // RecyclerView binds view holders only during layout, so the list is measured and laid out
        // at 480x800 first. Without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Road opened", ((TextView) first.findViewById(R.id.text_title)).getText().toString());
        // The stored date "2026-05-01" is shown reformatted as "May 01, 2026".
        assertEquals("May 01, 2026", ((TextView) first.findViewById(R.id.text_date)).getText().toString());
        assertEquals("publish", ((TextView) first.findViewById(R.id.text_status)).getText().toString());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("pending", ((TextView) second.findViewById(R.id.text_status)).getText().toString());
    }

    @Test
    public void saysWhenThereIsNoNews() throws Exception {
        // No answer is registered for PATH in this test.
        Robolectric.buildActivity(NewsDashboardActivity.class).setup();
        backend.await(PATH, 1);
        // The request still goes out, as the await above shows, and the screen reports the missing
        // data with this toast.
        assertEquals("No news found", ShadowToast.getTextOfLatestToast());
    }
}
