package com.mivivio.express.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

    private FragmentActivity show(Fragment fragment) {
        // MemberReportLoadActivity hosts these fragments: "22" about company, "31" notices.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutCompanyShowsVersionAndCompanyText() throws Exception {
        backend.answer("api/institute.php", "{'error':0,'about_us':'<b>We</b> serve members.'}");
        FragmentActivity host = show(new AboutCompanyFragment());
        assertEquals("GET", backend.await("api/institute.php", 1).get(0).method);
        assertEquals("Version Name: 1.0.5", text(host.getWindow().getDecorView(), R.id.version_name));
        assertEquals("We serve members.", text(host.getWindow().getDecorView(), R.id.aboutCompany));
    }

    @Test
    public void noticesAreListed() throws Exception {
        backend.answer("api/notice.php", "{'notice':[{'notice_id':'1','date':'2026-04-01','notice':'Office closed','student_id':'M100'},"
                + "{'notice_id':'2','date':'2026-04-05','notice':'New <i>offer</i>','student_id':'M100'}]}");
        FragmentActivity host = show(new NoticeFragment());
        List<BackendStandIn.Request> sent = backend.await("api/notice.php", 1);
        assertEquals("M100", sent.get(0).fields.get("user_name"));
        assertEquals("100", sent.get(0).fields.get("limit"));
        RecyclerView list = host.findViewById(R.id.rv_noticeList);
        lay(list);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("2026-04-05", text(second.itemView, R.id.notice_date));
        assertEquals("New offer", text(second.itemView, R.id.header_noitce));
    }
}
