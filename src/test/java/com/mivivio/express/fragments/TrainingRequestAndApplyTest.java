package com.mivivio.express.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class TrainingRequestAndApplyTest {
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

    private static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trainingRequestSendsTheFormWithTheChosenIds() throws Exception {
        backend.answer("api/training_service_category.php", "{'error':0,'report':[{'id':'C1','name':'Sales'},{'id':'C2','name':'Computer'}]}");
        backend.answer("api/trainer_list.php", "{'error':0,'trainer':[{'ID':'T1','Name':'Rafiq'},{'ID':'T2','Name':'Nila'}]}");
        // rbp_list.php answers every location list; each list reads its own key.
        backend.answer("api/rbp_list.php", "{'error':0,'division':[{'ID':'D1','Name':'Dhaka'}],'district':[{'ID':'S1','Name':'Gazipur'}],'thana':[{'ID':'H1','Name':'Tongi'}]}");
        backend.answer("api/trainer_apply.php", "{'error':0,'error_report':'Request received'}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrainingRequestFragment()).commitNow();
        backend.await("api/rbp_list.php", 1);
        backend.await("api/trainer_list.php", 1);
        lay(host.getWindow().getDecorView());
        backend.await("api/rbp_list.php", 3);
        lay(host.getWindow().getDecorView());

        View root = host.getWindow().getDecorView();
        // Submitting without a title is refused.
        root.findViewById(R.id.btn_taining_RequestSubmit).performClick();
        assertEquals("Enter a title", ((EditText) root.findViewById(R.id.et_training_Title)).getError().toString());

        ((Spinner) root.findViewById(R.id.spinr_training_category)).setSelection(1);
        ((Spinner) root.findViewById(R.id.spinr_trainer_name)).setSelection(1);
        ((EditText) root.findViewById(R.id.et_training_Title)).setText("Excel basics");
        ((EditText) root.findViewById(R.id.et_training_Details)).setText("Two days of spreadsheets.");
        ((EditText) root.findViewById(R.id.et_trainingApp_Seats)).setText("20");
        ((TextView) root.findViewById(R.id.tv_training_Date)).setText("2026-06-01");
        root.findViewById(R.id.btn_taining_RequestSubmit).performClick();
        BackendStandIn.Request sent = backend.await("api/trainer_apply.php", 1).get(0);
        assertEquals("M100", sent.fields.get("user_id"));
        assertEquals("C2", sent.fields.get("training_category"));
        assertEquals("T2", sent.fields.get("trainer"));
        assertEquals("20", sent.fields.get("seat"));
        assertEquals("D1", sent.fields.get("division"));
        assertEquals("S1", sent.fields.get("district"));
        assertEquals("H1", sent.fields.get("thana"));
        assertEquals("Request received", ShadowToast.getTextOfLatestToast());
    }
}
