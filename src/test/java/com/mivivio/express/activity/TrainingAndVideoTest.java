package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class TrainingAndVideoTest {
    private static final String VIDEOS = "api/video.php";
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
    public void trainingCategoriesAreListed() throws Exception {
        backend.answer("api/training_service_category.php", "{'error':0,'report':[{'id':'1','name':'Computer basics'},{'id':'2','name':'Spoken English'}]}");
        TrainingActivity screen = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        assertEquals("training", backend.await("api/training_service_category.php", 1).get(0).fields.get("type"));
        ListView list = screen.findViewById(R.id.lv_trainingCategory);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Spoken English", list.getAdapter().getItem(1));
    }

    @Test
    public void videosArePagedAndATapOpensTheVideo() throws Exception {
        backend.answer(VIDEOS, "{'error':0,'report':[{'title':'How to join','date':'2026-01-05','link':'https://youtu.be/join'},"
                + "{'title':'Company meeting','date':'2026-02-10','link':''}]}");
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class).create();
        backend.served(VIDEOS, 1);
        // Binding the last row asks for the next page; the server then says the list has ended.
        backend.answer(VIDEOS, "{'error':1}");
        VideoActivity screen = controller.start().resume().visible().get();
        List<BackendStandIn.Request> sent = backend.await(VIDEOS, 2);
        assertEquals("0,10", sent.get(0).fields.get("limit"));
        assertEquals("1", sent.get(0).fields.get("branch"));
        assertEquals("10,10", sent.get(1).fields.get("limit"));
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());

        RecyclerView list = screen.findViewById(R.id.rv_video);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("How to join", ((TextView) first.itemView.findViewById(R.id.vdoTitle)).getText().toString());
        first.itemView.findViewById(R.id.vdoItem).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://youtu.be/join", opened.getDataString());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vdoItem).performClick();
        assertEquals("Video not available!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
