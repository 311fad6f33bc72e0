package com.mivivio.express.fragments.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.GameQuestionActivity;
import com.mivivio.express.activity.GameStartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class GamesFragmentTest {
    private static final String LIST = "api/game_selection.php";
    private static final String QUESTIONS = "api/game_list.php";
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

    /** MemberFormLoadActivity shows GamesFragment for FRGID "09"; a plain host stands in for it. */
    private FragmentActivity host() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GamesFragment()).commitNow();
        return host;
    }

    @Test
    public void aFreeGameIsPickedStartedAndItsQuizSteppedThrough() throws Exception {
        backend.answer(LIST, "{'error':0,'games_info':["
                + "{'serial':'1','code':'G7','title':'General knowledge','type':'Quiz','image':'g7.png','time':'3725','last_time':'1790000000'},"
                + "{'serial':'2','code':'G8','title':'Football','type':'Quiz','image':'g8.png','time':'60','last_time':'1790000000'}]}");
        FragmentActivity host = host();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.lnr_game_free).performClick();
        backend.served(LIST, 1);
        // Binding the last row asks for the next page; the server then says the list has ended.
        backend.answer(LIST, "{'error':1}");
        List<BackendStandIn.Request> sent = backend.await(LIST, 2);
        assertEquals("M100", sent.get(0).fields.get("user_id"));
        assertEquals("0,10", sent.get(0).fields.get("limit"));
        assertEquals("10,10", sent.get(1).fields.get("limit"));

        RecyclerView list = host.findViewById(R.id.rv_free_game_list);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Time: 1H : 2Min : 5Sec", ((TextView) first.itemView.findViewById(R.id.txt_rowFreeGameTime)).getText().toString());

        first.itemView.performClick();
        Intent start = shadowOf(host).getNextStartedActivity();
        assertEquals(GameStartActivity.class.getName(), start.getComponent().getClassName());
        GameStartActivity startScreen = Robolectric.buildActivity(GameStartActivity.class, start).setup().get();
        assertEquals("General knowledge", ((TextView) startScreen.findViewById(R.id.af_gameName)).getText().toString());

        startScreen.findViewById(R.id.img_gamePlay).performClick();
        Intent play = shadowOf(startScreen).getNextStartedActivity();
        assertEquals("G7", play.getStringExtra("GID"));

        backend.answer(QUESTIONS, "{'games_list':["
                + "{'title':'Capital of Bangladesh?','question_one':'Dhaka','question_two':'Khulna','question_three':'Sylhet','question_four':'Rajshahi','video':'','image':''},"
                + "{'title':'Longest river?','question_one':'Padma','question_two':'Jamuna','question_three':'Meghna','question_four':'Karnaphuli','video':'','image':'q2.png'}]}");
        GameQuestionActivity quiz = Robolectric.buildActivity(GameQuestionActivity.class, play).setup().get();
        assertEquals("G7", backend.await(QUESTIONS, 1).get(0).fields.get("game_id"));
        assertEquals("Capital of Bangladesh?", ((TextView) quiz.findViewById(R.id.txt_GameQuestion_Question)).getText().toString());
        quiz.findViewById(R.id.txt_GameQuestion_NextQuestion).performClick();
        assertEquals("Jamuna", ((RadioButton) quiz.findViewById(R.id.rdo_GameQuestion_OptionTwo)).getText().toString());
        quiz.findViewById(R.id.txt_GameQuestion_NextQuestion).performClick();
        assertEquals("Done", ((TextView) quiz.findViewById(R.id.txt_GameQuestion_NextQuestion)).getText().toString());
        quiz.findViewById(R.id.txt_GameQuestion_CancelGame).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void thePaidChoiceClosesTheHostAndAnEmptyQuizClosesItself() throws Exception {
        FragmentActivity host = host();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_game_paid).performClick();
        assertEquals("Paid game not ready yet!", ShadowToast.getTextOfLatestToast());
        assertTrue(host.isFinishing());
        assertEquals(0, backend.requests(LIST).size());

        backend.answer(QUESTIONS, "{'games_list':[]}");
        Intent play = new Intent().putExtra("GID", "G9").putExtra("GTIME", "60");
        GameQuestionActivity quiz = Robolectric.buildActivity(GameQuestionActivity.class, play).setup().get();
        backend.await(QUESTIONS, 1);
        assertEquals("Game not ready", ShadowToast.getTextOfLatestToast());
        assertTrue(quiz.isFinishing());
    }
}
