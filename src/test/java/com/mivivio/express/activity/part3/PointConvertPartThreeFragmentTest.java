/*
 * One test drives the page 3 point-convert form in MemberFormLoadActivity (FRGID "335"). setUp
 * answers the payment-method and agent lists. The test then answers withdraw_info3 and
 * agent_withdraw3 and submits twice through choose. The first submit is under the minimum of 200
 * and only produces a toast. The second is sent, and the test checks which payment, charge, amount
 * and agent reached the endpoint.
 */
package com.mivivio.express.activity.part3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.MemberFormLoadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Page 3 point convert: MainActivity's tile opens MemberFormLoadActivity with FRGID 335. */
@RunWith(RobolectricTestRunner.class)
public class PointConvertPartThreeFragmentTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        backend.answer("api/online_payment.php", "{'error':0,'payments':["
                + "{'Type':'0','Method':'bKash','ID':'7','Charge':'2'},"
                + "{'Type':'1','Method':'Bank','ID':'8','Charge':'1.5'}]}");
        backend.answer("api/agent_list.php", "{'error':0,'agents':["
                + "{'id':'A1','name':'Rahim','place':'Dhaka','image':''},"
                + "{'id':'A2','name':'Karim','place':'Sylhet','image':''}]}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /**
     * Picks spinner positions for method and agent, types the amount and password, and presses
     * submit.
     */
    private void choose(MemberFormLoadActivity host, int method, int agent, String amount, String password) {
        ((Spinner) host.findViewById(R.id.spnr_AgentWithdraw_PaymentMethod)).setSelection(method);
        ((Spinner) host.findViewById(R.id.spnr_AgentWithdraw_Agent)).setSelection(agent);
        ((EditText) host.findViewById(R.id.et_AgentWithdraw_Amount)).setText(amount);
        ((EditText) host.findViewById(R.id.et_AgentWithdraw_Password)).setText(password);
        // Spinner selection callbacks are posted to the main looper. Idling the looper runs them,
        // so the click sees the chosen items.
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.btn_AgentWithdraw_Submit).performClick();
    }

    @Test
    public void pointConvertPageThreeKeepsToItsMinimumAndSendsOnTheThirdEndpoint() throws Exception {
        // The info answer gives a balance of 450, a minimum of 200 and a charge of '10'.
        backend.answer("api/withdraw_info3.php", "{'error':0,'balance':'450','minimum':200,'charge':'10','permission':0}");
        backend.answer("api/agent_withdraw3.php", "{'error':0,'error_report':'Converted'}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class).putExtra("FRGID", "335");
        MemberFormLoadActivity host = Robolectric.buildActivity(MemberFormLoadActivity.class, intent).setup().get();
        backend.served("api/withdraw_info3.php", 1);
        backend.served("api/online_payment.php", 1);
        backend.await("api/agent_list.php", 1);

        // 150 is below the minimum of 200, so the screen toasts the minimum.
        choose(host, 1, 1, "150", "secret");
        assertEquals("Minimum withdraw amount is: 200", ShadowToast.getTextOfLatestToast());
        // 250 clears the minimum of 200 and is within the balance of 450, so this submit is sent.
        choose(host, 1, 1, "250", "secret");
        Map<String, String> sent = backend.await("api/agent_withdraw3.php", 1).get(0).fields;
        // The asserts tie spinner position 1 to the first payment (ID 7) and to the first agent
        // (A1). Each spinner's positions therefore run one ahead of the server's list.
        assertEquals("7", sent.get("payment_id"));
        // withdraw_charge is the info answer's charge of '10', not the Charge of the chosen
        // payment method.
        assertEquals("10", sent.get("withdraw_charge"));
        assertEquals("250", sent.get("amount"));
        assertEquals("A1", sent.get("agent"));
        assertEquals("Converted", ShadowToast.getTextOfLatestToast());
    }
}
