/*
 * Walks register page 3 end to end. The package, agent and join endpoints are answered,
 * JoiningPart3Activity is started with no extras, and the second package and second agent are
 * chosen. The form is then submitted twice: first with the user name empty, which must send
 * nothing, and then filled in, which must send the chosen code and agent id. The join endpoint
 * answers with error 1, so the test also checks that the refusal is toasted and that the typed
 * text stays. The backend is created inside the test itself, and tearDown stops its server.
 */
package com.mivivio.express.activity.part3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Register page 3, opened by MainActivity's tile 352 with no extras. */
@RunWith(RobolectricTestRunner.class)
public class JoiningPart3ActivityTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void registersWithAPackageThroughAnAgent() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        backend.answer("api/joining_package.php", "{'error':0,'products':["
                + "{'code':'J1','name':'Silver','price':'3000','image':'s.jpg'},"
                + "{'code':'J2','name':'Gold','image':'g.jpg'}]}");
        backend.answer("api/agent_list.php", "{'error':0,'agents':["
                + "{'id':'A1','name':'Rahim','place':'Dhaka','image':''},{'id':'A2','name':'Karim','place':'Sylhet','image':''}]}");
        // error 1 together with an error_report makes the join a refusal, and its text is expected
        // as the latest toast.
        backend.answer("api/join3.php", "{'error':1,'error_report':'Referral not found'}");
        JoiningPart3Activity screen = Robolectric.buildActivity(JoiningPart3Activity.class).setup().get();
        // Both lists must have loaded before the spinners are set, so that position 1 refers to a
        // loaded entry.
        backend.served("api/joining_package.php", 1);
        backend.await("api/agent_list.php", 1);
        Spinner packages = screen.findViewById(R.id.spnr_joinPart3_Package);
        // Position 1 is the second package, J2 "Gold", which has no price. Together with agent
        // position 1 (A2), these are the code and agent_id checked after the second submit.
        packages.setSelection(1);
        ((Spinner) screen.findViewById(R.id.spnr_joinPart3_Agent)).setSelection(1);
        // A package without a price shows MRP 0.
        TextView price = packages.getAdapter().getView(1, null, packages).findViewById(R.id.spinrProductPrice);
        assertEquals("MRP : 0", price.getText().toString());

        EditText user = screen.findViewById(R.id.et_joinPart3_User);
        // Submitting with an empty user name puts an error on that field, and no join request is
        // recorded, as the next two asserts check.
        screen.findViewById(R.id.btn_joinPart3_Submit).performClick();
        assertEquals("Enter user name", user.getError().toString());
        assertTrue(backend.requests("api/join3.php").isEmpty());

        user.setText("salma03");
        ((EditText) screen.findViewById(R.id.et_joinPart3_Referral)).setText("M999");
        screen.findViewById(R.id.btn_joinPart3_Submit).performClick();
        Map<String, String> sent = backend.await("api/join3.php", 1).get(0).fields;
        // user_id comes from signIn, not from the form. The other fields come from the typed text
        // and the two spinner choices.
        assertEquals("M100", sent.get("user_id"));
        assertEquals("salma03", sent.get("user_name"));
        assertEquals("M999", sent.get("referral_id"));
        assertEquals("J2", sent.get("code"));
        assertEquals("A2", sent.get("agent_id"));
        // The server's refusal is shown and the form keeps what was typed.
        assertEquals("Referral not found", ShadowToast.getTextOfLatestToast());
        assertEquals("salma03", user.getText().toString());
    }
}
