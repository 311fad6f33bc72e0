/*
 * Robolectric tests for NoticePopupActivity showing a poll notice, and for SisterConcernActivity.
 * In the poll tests the Firestore poll data comes from a JSON file whose path is put in the
 * firestore.settings system property. The popup receives a SpecialNoticeModel parsed with Gson as
 * its noticeData extra. The tests check which poll is shown and the option rows built into
 * layout_polls. They also check the stored count and refreshed row after a vote, and that a vote
 * keeps a count changed elsewhere after the popup loaded. The sister concern test checks only the
 * title, the list size and one row's title.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.model.SpecialNoticeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** The special notice popup with its poll, and the sister concern list. */
@RunWith(RobolectricTestRunner.class)
public class NoticeAndSisterConcernTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // A named subfolder, so the settings files made later with newFile sit beside it instead
        // of inside the backend's folder.
        backend = new TestBackend(folder.newFolder("backend"));
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        backend.server.stop();
        // Cleared so one test's settings file is never seen by the next.
        System.clearProperty("firestore.settings");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pollNoticeShowsTheLatestPollAndCountsAVote() throws Exception {
        File settings = folder.newFile();
        // Two polls, old and new, where new carries the later date and is the one whose text and
        // options are expected; the single quotes are swapped for double quotes so the file is
        // strict JSON.
        Files.write(settings.toPath(), ("{'Polls':{"
                + "'old':{'date':'2026-01-01','text':'Old poll','options':{'1_Red':4}},"
                + "'new':{'date':'2026-03-01','text':'Where should the next tour go?','options':{'1_Sylhet':2,'2_Bandarban':1}}}}")
                .replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        // Set before the popup is built, so the popup's poll read uses this file.
        System.setProperty("firestore.settings", settings.getPath());
        // MainActivity passes the special notice reply as "noticeData".
        SpecialNoticeModel notice = new Gson().fromJson("{'error':0,'notice_title':'Member poll',"
                + "'notice_detail':'<b>Vote now</b>','notice_date':'01-03-2026','notice_type':3}", SpecialNoticeModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticePopupActivity.class).putExtra("noticeData", notice);
        NoticePopupActivity popup = Robolectric.buildActivity(NoticePopupActivity.class, intent).setup().get();
        // Idled so the poll read and the option rows finish before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Member poll", text(popup.getWindow().getDecorView(), R.id.noticeTitle));
        assertEquals("01-03-2026", text(popup.getWindow().getDecorView(), R.id.noticeDate));
        // The details view shows the poll's text, not the notice's notice_detail.
        assertEquals("Where should the next tour go?", text(popup.getWindow().getDecorView(), R.id.noticeDetails));
        LinearLayout options = popup.findViewById(R.id.layout_polls);
        assertEquals(2, options.getChildCount());
        // The key 1_Sylhet is shown as Sylhet, without the part up to the underscore.
        assertEquals("Sylhet", text(options.getChildAt(0), R.id.text));

        // Voting for Sylhet must raise its stored count from 2 to 3.
        options.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.DocumentSnapshot> stored =
                FirebaseFirestore.getInstance().collection("Polls").document("new").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3L, ((Map<?, ?>) stored.getResult().get("options")).get("1_Sylhet"));
        // After the vote the row shows the new count in brackets.
        assertEquals("(3)", text(options.getChildAt(0), R.id.text_count));
        // Sylhet 3 and Bandarban 1 make 4 votes, and 3 of 4 is the 75 on the progress bar.
        assertEquals(75, ((android.widget.ProgressBar) options.getChildAt(0).findViewById(R.id.progress_bar)).getProgress());

        popup.findViewById(R.id.popUpClose).performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void aVoteKeepsVotesCastSinceThePollWasShown() throws Exception {
        File settings = folder.newFile();
        Files.write(settings.toPath(), "{'Polls':{'new':{'date':'2026-03-01','text':'Tour?','options':{'1_Sylhet':2,'2_Bandarban':1}}}}"
                .replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firestore.settings", settings.getPath());
        SpecialNoticeModel notice = new Gson().fromJson("{'error':0,'notice_title':'Member poll','notice_detail':'Vote','notice_type':3}", SpecialNoticeModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticePopupActivity.class).putExtra("noticeData", notice);
        NoticePopupActivity popup = Robolectric.buildActivity(NoticePopupActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Another member votes for Bandarban after this popup loaded the poll.
        FirebaseFirestore.getInstance().collection("Polls").document("new")
                .update(com.google.firebase.firestore.FieldPath.of("options", "2_Bandarban"), 2L);
        // Idled so that change has reached the store before this popup's vote below.
        shadowOf(Looper.getMainLooper()).idle();

        ((LinearLayout) popup.findViewById(R.id.layout_polls)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.DocumentSnapshot> stored =
                FirebaseFirestore.getInstance().collection("Polls").document("new").get();
        shadowOf(Looper.getMainLooper()).idle();
        Map<?, ?> options = (Map<?, ?>) stored.getResult().get("options");
        // Sylhet goes from 2 to 3 and Bandarban keeps the 2 written meanwhile, so the vote did not
        // write back the counts the popup had loaded.
        assertEquals(3L, options.get("1_Sylhet"));
        assertEquals(2L, options.get("2_Bandarban"));
    }

    @Test
    public void sisterConcernsAreListedUnderTheirHeadings() {
        // MainActivity tile 5005 starts the screen with no extras.
        SisterConcernActivity screen = Robolectric.buildActivity(SisterConcernActivity.class).setup().get();
        assertEquals("Sister Concern", screen.getSupportActionBar().getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.rvList);
        // A 10000-pixel tall layout binds enough rows for position 5 to have a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        // The list holds more than twenty items.
        assertTrue(list.getAdapter().getItemCount() > 20);
        assertEquals("SPC Tours & Travels Ltd.",
                text(list.findViewHolderForAdapterPosition(5).itemView, R.id.title));
    }
}
