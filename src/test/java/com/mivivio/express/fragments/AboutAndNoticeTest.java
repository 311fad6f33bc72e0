/*
 * Two tests open MemberReportLoadActivity, with FRGID "22" for the company page and "31" for
 * notices. Each answers the endpoint its screen calls, then checks the request and the text on
 * screen. Both tests show that HTML markup in the server's text is removed before it is displayed.
 */
package com.mivivio.express.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class AboutAndNoticeTest {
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

    /** The Information tile opens the report host with FRGID "22", the notice button with "31". */
    private MemberReportLoadActivity open(String frgId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", frgId);
        return Robolectric.buildActivity(MemberReportLoadActivity.class, intent).setup().get();
    }

    /**
     * Reads the text of the view with the given id under root. It throws if that view is missing
     * or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutCompanyShowsVersionAndCompanyText() throws Exception {
        backend.answer("api/institute.php", "{'error':0,'about_us':'<b>We</b> serve members.'}");
        MemberReportLoadActivity host = open("22");
        // The institute endpoint is fetched with GET.
        assertEquals("GET", backend.await("api/institute.php", 1).get(0).method);
        // Views are found from the window's decor view, which holds the hosted screen's layout.
        View root = host.getWindow().getDecorView();
        // The label puts "Version Name: " before the app's version name.
        assertEquals("Version Name: 1.0.5", text(root, R.id.version_name));
        // '<b>We</b> serve members.' is shown with its tags removed.
        assertEquals("We serve members.", text(root, R.id.aboutCompany));
    }

    @Test
    public void noticesAreListed() throws Exception {
        backend.answer("api/notice.php", "{'notice':[{'notice_id':'1','date':'2026-04-01','notice':'Office closed','student_id':'M100'},"
                + "{'notice_id':'2','date':'2026-04-05','notice':'New <i>offer</i>','student_id':'M100'}]}");
        MemberReportLoadActivity host = open("31");
        List<BackendStandIn.Request> sent = backend.await("api/notice.php", 1);
        // The notice request sends the member id as "user_name" and a "limit" of "100".
        assertEquals("M100", sent.get(0).fields.get("user_name"));
        assertEquals("100", sent.get(0).fields.get("limit"));
        RecyclerView list = host.findViewById(R.id.rv_noticeList);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("2026-04-05", text(second.itemView, R.id.notice_date));
        // The second notice shows its date as sent, and 'New <i>offer</i>' loses its tags.
        assertEquals("New offer", text(second.itemView, R.id.header_noitce));
    }
}
