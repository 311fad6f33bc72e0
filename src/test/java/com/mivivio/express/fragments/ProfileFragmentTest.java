/*
 * One test opens MemberReportLoadActivity the way FacebookUrl returns to it: with FRGID "19" and
 * an "fbUrl" extra. setUp answers myprofile with facebook 1 and two profile rows. The test checks
 * the request, the name and the row count. It then uses the Facebook popup and the two choices of
 * the changePasswordLnr dialog, checking each activity that gets started. getNextStartedActivity
 * removes the intent it returns, so each check sees the next start in order.
 */
package com.mivivio.express.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.FacebookUrl;
import com.mivivio.express.activity.MemberReportLoadActivity;
import com.mivivio.express.activity.NIDUploadActivity;
import com.mivivio.express.activity.ProfileEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs once ProfileFragment compiles (it needs LoginActivity and MemberReportLoadActivity from other areas). */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        // The two profiles entries become the two list rows, and facebook 1 goes with the link
        // popup checked later.
        backend.answer("api/myprofile.php", "{'error':0,'facebook':1,'name':'Amina Rahman','user':'M100','image':'a.jpg',"
                + "'profiles':[{'title':'Phone','details':'01712345678'},{'title':'Rank','details':'Gold'}]}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void showsTheProfileAndOpensFacebookLinkEditAndNid() throws Exception {
        // FacebookUrl brings the member back to MemberReportLoadActivity "19" with the link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class)
                .putExtra("FRGID", "19").putExtra("fbUrl", "https://facebook.com/amina");
        MemberReportLoadActivity host = Robolectric.buildActivity(MemberReportLoadActivity.class, intent).setup().get();
        // The profile request sends the member id as "user_id".
        assertEquals("M100", backend.await("api/myprofile.php", 1).get(0).fields.get("user_id"));
        View root = host.getWindow().getDecorView();
        assertEquals("Amina Rahman", ((TextView) root.findViewById(R.id.companyName)).getText().toString());
        RecyclerView list = root.findViewById(R.id.profileRecycler);
        // The list is measured and laid out at 480x800 so that its rows are bound before they are
        // checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());

        // facebook == 1: the popup asks for the link and shows the one FacebookUrl returned.
        Dialog fb = ShadowDialog.getLatestDialog();
        // The popup shows the fbUrl extra that was passed in the intent.
        assertEquals("https://facebook.com/amina", ((TextView) fb.findViewById(R.id.fbIdText)).getText().toString());
        fb.findViewById(R.id.getfbUrlBtn).performClick();
        assertEquals(FacebookUrl.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Each tap opens a new dialog, so the latest dialog is fetched again before each choice.
        root.findViewById(R.id.changePasswordLnr).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.editProfile).performClick();
        assertEquals(ProfileEditActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.changePasswordLnr).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.uploadNIDD).performClick();
        assertEquals(NIDUploadActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
