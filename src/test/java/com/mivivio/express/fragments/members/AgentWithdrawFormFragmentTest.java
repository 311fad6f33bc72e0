package com.mivivio.express.fragments.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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

/** Withdraw through an agent: the "Point Convert" tile opens MemberFormLoadActivity with FRGID "03". */
@RunWith(RobolectricTestRunner.class)
public class AgentWithdrawFormFragmentTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        // Two methods; position 0 of the method spinner is refused, so position 2 selects the
        // second method, ID 8 with charge 1.5.
        backend.answer("api/online_payment.php", "{'error':0,'payments':["
                + "{'Type':'0','Method':'bKash','ID':'7','Charge':'2'},"
                + "{'Type':'1','Method':'Bank','ID':'8','Charge':'1.5'}]}");
        // Two agents; position 0 of the agent spinner is refused, so position 2 selects A2.
        backend.answer("api/agent_list.php", "{'error':0,'agents':["
                + "{'id':'A1','name':'Rahim','place':'Dhaka','image':''},"
                + "{'id':'A2','name':'Karim','place':'Sylhet','image':''}]}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    private MemberFormLoadActivity open() throws Exception {
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class).putExtra("FRGID", "03");
        MemberFormLoadActivity host = Robolectric.buildActivity(MemberFormLoadActivity.class, tile).setup().get();
        // Waits for the three loads the form starts on opening; the info answer must already be
        // queued by the test.
        backend.served("api/withdraw_info.php", 1);
        backend.served("api/online_payment.php", 1);
        backend.await("api/agent_list.php", 1);
        return host;
    }

    /**
     * method and agent are spinner positions, where position 0 is refused in both spinners, not
     * indexes into the lists.
     */
    private void choose(MemberFormLoadActivity host, int method, int agent, String amount, String password) {
        ((Spinner) host.findViewById(R.id.spnr_AgentWithdraw_PaymentMethod)).setSelection(method);
        ((Spinner) host.findViewById(R.id.spnr_AgentWithdraw_Agent)).setSelection(agent);
        ((EditText) host.findViewById(R.id.et_AgentWithdraw_Amount)).setText(amount);
        ((EditText) host.findViewById(R.id.et_AgentWithdraw_Password)).setText(password);
        // Idles the main looper so selection listeners run before submit reads the chosen method
        // and agent.
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.btn_AgentWithdraw_Submit).performClick();
    }

    @Test
    public void withdrawsThroughTheChosenAgentAndMethod() throws Exception {
        // Balance 1000 and withdraw charge 5; the charge comes back in the post as
        // withdraw_charge.
        backend.answer("api/withdraw_info.php", "{'error':0,'balance':'1000','minimum':100,'charge':'5','permission':0}");
        backend.answer("api/agent_withdraw.php", "{'error':0,'error_report':'Withdraw request sent'}");
        MemberFormLoadActivity host = open();
        assertEquals("Bonus Withdraw", host.getSupportActionBar().getTitle().toString());
        Map<String, String> info = backend.requests("api/withdraw_info.php").get(0).fields;
        // The info request asks for type 1 for the signed-in member.
        assertEquals("1", info.get("type"));
        assertEquals("M100", info.get("member_id"));
        assertEquals("Your Balance: 1000", ((TextView) host.findViewById(R.id.tv_AgentWithdraw_Balance)).getText().toString());

        // Method at position 0 is refused by toast, then agent at position 0 is refused too, and
        // neither sends a request.
        choose(host, 0, 2, "300", "secret");
        assertEquals("Please select a payment option.", ShadowToast.getTextOfLatestToast());
        choose(host, 2, 0, "300", "secret");
        assertEquals("Please select an agent.", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("api/agent_withdraw.php").isEmpty());

        // Position 2 of each spinner gives payment_id 8 with charge 1.5 and agent A2; the amount
        // 300 goes as typed.
        choose(host, 2, 2, "300", "secret");
        Map<String, String> sent = backend.await("api/agent_withdraw.php", 1).get(0).fields;
        assertEquals("M100", sent.get("user_name"));
        assertEquals("secret", sent.get("password"));
        assertEquals("8", sent.get("payment_id"));
        assertEquals("1.5", sent.get("payment_charge"));
        assertEquals("5", sent.get("withdraw_charge"));
        assertEquals("300", sent.get("amount"));
        assertEquals("A2", sent.get("agent"));
        assertEquals("1", sent.get("type"));
        assertEquals("Withdraw request sent", ShadowToast.getTextOfLatestToast());
        // After success the amount field is cleared.
        assertEquals("", ((EditText) host.findViewById(R.id.et_AgentWithdraw_Amount)).getText().toString());
    }

    @Test
    public void aLoneDecimalPointIsRefusedAsAnAmount() throws Exception {
        backend.answer("api/withdraw_info.php", "{'error':0,'balance':'1000','minimum':100,'charge':'5','permission':0}");
        MemberFormLoadActivity host = open();
        // A lone decimal point is non-empty text but is refused as an amount before any request.
        choose(host, 2, 2, ".", "secret");
        assertEquals("Amount not valid!", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("api/agent_withdraw.php").isEmpty());
    }

    @Test
    public void aFailedInfoRequestStopsTheWithdraw() throws Exception {
        // error 1 from the info request shows its error_report on opening.
        backend.answer("api/withdraw_info.php", "{'error':1,'error_report':'Account blocked'}");
        MemberFormLoadActivity host = open();
        assertEquals("Account blocked", ShadowToast.getTextOfLatestToast());
        // Positions 1 and 1 are past the refused entries, yet nothing is sent while the info
        // request has failed.
        choose(host, 1, 1, "300", "secret");
        assertEquals("Problem to get information, Please try again!", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("api/agent_withdraw.php").isEmpty());
    }
}
