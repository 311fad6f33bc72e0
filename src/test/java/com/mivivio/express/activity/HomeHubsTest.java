/*
 * Exercises the home hub screens against a test server signed in as M100: MainActivity grids
 * chosen by the dashItem extra, the NewHomeActivity tabs, NewShopActivity and DashboardActivity.
 * Each test lays out a RecyclerView with row, clicks a cell and checks which activity was started
 * and with which extras. Requests a screen sends when it opens are answered in advance and
 * awaited, so toasts and dialogs from those answers exist before the checks.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.newdesign.NewHomeActivity;
import com.mivivio.express.newdesign.activity.NewShopActivity;
import com.mivivio.express.newdesign.activity.WalletsBalanceListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The Robolectric GraphicsMode annotation selects native graphics for this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeHubsTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // The backend gets its own subfolder because setUp also creates a settings file in the
        // same temporary folder.
        backend = new TestBackend(folder.newFolder("backend"));
        backend.signIn("M100");
        File settings = folder.newFile();
        Files.write(settings.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        // The firestore.settings system property points at a file holding an empty JSON object,
        // and it is set before any screen is built.
        System.setProperty("firestore.settings", settings.getPath());
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /**
     * Runs the tasks posted to the main looper, such as work queued when a tab is switched.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private static View row(RecyclerView list, int i) {
        // Exact measure specs followed by a layout make RecyclerView create view holders;
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the 5000-pixel
        // height lets lower rows such as index 9 be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void mainOthers() throws Exception {
        backend.answer("api/special-notice.php", "{'error':1,'error_report':'No notice'}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("dashItem", "other");
        MainActivity m = Robolectric.buildActivity(MainActivity.class, in).setup().get();
        // The notice request is awaited so its error answer has been handled before any rows are
        // clicked.
        backend.await("api/special-notice.php", 1);
        assertEquals("Others", m.getSupportActionBar().getTitle().toString());
        RecyclerView list = m.findViewById(R.id.dashBoardRecycler);
        View first = row(list, 0);
        assertEquals("Sister Concern", ((TextView) first.findViewById(R.id.dashItemTitle)).getText().toString());
        first.performClick();
        assertEquals(SisterConcernActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        row(list, 9).performClick(); // Request for Advertisement, category 1
        assertEquals(AdApplicationFormActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        row(list, 5).performClick(); // Travel
        assertEquals(TravelMainActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainHelpBlood() throws Exception {
        backend.answer("api/special-notice.php", "{'error':1,'error_report':'No notice'}");
        // blood_report supplies the group that the blood request later posts as its blood field.
        backend.answer("api/blood_report.php", "{'error':0,'blood_list':'A+'}");
        backend.answer("api/blood.php", "{'error':0,'error_report':'Request sent'}");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("dashItem", "help");
        MainActivity m = Robolectric.buildActivity(MainActivity.class, in).setup().get();
        backend.await("api/special-notice.php", 1);
        RecyclerView list = m.findViewById(R.id.dashBoardRecycler);
        // Row 0 of the help grid opens a dialog once blood_report.php answers.
        row(list, 0).performClick();
        backend.await("api/blood_report.php", 1);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, d.findViewById(R.id.bloodCancelLayout).getVisibility());
        d.findViewById(R.id.btn_bloodRequest).performClick();
        java.util.List<backend.BackendStandIn.Request> sent = backend.await("api/blood.php", 1);
        assertEquals("A+", sent.get(0).fields.get("blood"));
        // The toast shows error_report even though error is 0.
        assertEquals("Request sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newHomeTabsAndDrag() throws Exception {
        NewHomeActivity h = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // Lets posted work finish before the grid is read.
        idle();
        RecyclerView list = h.findViewById(R.id.recyclerView);
        // Row 8 on the home tab is Shop, and its intent carries dashItem "shop".
        View shop = row(list, 8);
        assertEquals("Shop", ((TextView) shop.findViewById(R.id.item_text)).getText().toString());
        shop.performClick();
        Intent i = shadowOf(h).getNextStartedActivity();
        assertEquals(NewShopActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("shop", i.getStringExtra("dashItem"));
        row(list, 3).performClick(); // Mission Vision
        assertEquals("22", shadowOf(h).getNextStartedActivity().getStringExtra("FRGID"));
        // others tab + drag persistence
        h.findViewById(R.id.other).performClick();
        idle();
        RecyclerView others = h.findViewById(R.id.recyclerView);
        com.mivivio.express.newdesign.adapter.OtherAdapter a = (com.mivivio.express.newdesign.adapter.OtherAdapter) others.getAdapter();
        // Moving index 4 to 0 pushes the former first item to index 1, which is why row 1 now
        // opens QrCodeActivity.
        a.onItemMove(4, 0); // Weather first
        idle();
        View w = row(others, 0);
        w.performClick();
        assertEquals(WeatherActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        row(others, 1).performClick();
        assertEquals(QrCodeActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        h.findViewById(R.id.home).performClick();
        idle();
        // Going to the home tab and back rebuilds the others list, so the check below shows that
        // the moved order outlives a tab switch.
        h.findViewById(R.id.other).performClick();
        idle();
        RecyclerView again = h.findViewById(R.id.recyclerView);
        assertEquals("Weather", ((TextView) row(again, 0).findViewById(R.id.item_text)).getText().toString());
    }

    @Test
    public void newShopAcc() throws Exception {
        // With dashItem "acc", row 2 of the shop list opens WalletsBalanceListActivity.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), NewShopActivity.class).putExtra("dashItem", "acc");
        NewShopActivity s = Robolectric.buildActivity(NewShopActivity.class, in).setup().get();
        RecyclerView list = s.findViewById(R.id.shopList);
        row(list, 2).performClick();
        assertEquals(WalletsBalanceListActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dashboard() throws Exception {
        backend.answer("api/bloods.php", "{'error':0,'blood_list':[{'user_name':'Karim','blood':'B+'},{'user_name':'Amina','blood':'O-'}]}");
        // DashboardActivity calls bloods, construction and welcome_speech on open, so all three
        // are answered before setup.
        backend.answer("api/construction.php", "{'error':0,'server_status':'0','user_block':'0','firestore':1,'login_status':0}");
        backend.answer("api/welcome_speech.php", "{'error':1}");
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        backend.await("api/bloods.php", 1);
        backend.await("api/construction.php", 1);
        // The bloods answer fills a dialog whose list holds its two entries.
        android.app.Dialog dlg = ShadowDialog.getLatestDialog();
        RecyclerView rv = dlg.findViewById(R.id.rv_bloodRequestList);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The dialog is dismissed before the screen's own views are clicked.
        dlg.dismiss();
        d.findViewById(R.id.adviewlist).performClick();
        assertEquals(AdListActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        d.findViewById(R.id.imageView12).performClick();
        // imageView12 opens the help hub, and the target is identified only by the dashItem extra.
        assertEquals("help", shadowOf(d).getNextStartedActivity().getStringExtra("dashItem"));
    }
}
