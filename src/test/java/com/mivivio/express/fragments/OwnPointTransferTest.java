/*
 * Tests the point-transfer form behind three entries of MemberFormLoadActivity. FRGID "30" and
 * "202" use own_fund_transfer_info and own_fund_transfer, and "41" uses the endpoints ending in 2.
 * Each test answers the info endpoint with balance, minimum, charge and permission, opens the
 * host, waits for that load, submits through fill, and checks the fields sent, the toast and what
 * stays in the form. A successful transfer clears the amount and requests the balance again. A
 * refusal keeps the form as it was, and permission 1 disables submit.
 */
package com.mivivio.express.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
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

/** Self, ads and agent point transfers: MainActivity's tiles open MemberFormLoadActivity with FRGID 30, 202 and 41. */
@RunWith(RobolectricTestRunner.class)
public class OwnPointTransferTest {
    /**
     * The info answer shared by the tests. Balance 500 and minimum 100 set the bounds the
     * validation checks, and permission 0 leaves submit enabled.
     */
    private static final String INFO = "{'error':0,'balance':'500','minimum':100,'charge':'0','permission':0}";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    private MemberFormLoadActivity open(String frgId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class).putExtra("FRGID", frgId);
        return Robolectric.buildActivity(MemberFormLoadActivity.class, intent).setup().get();
    }

    /**
     * Types the amount and password and presses submit. Nothing is awaited here, so callers await
     * the endpoint themselves.
     */
    private void fill(MemberFormLoadActivity host, String amount, String password) {
        ((EditText) host.findViewById(R.id.et_WonTransfer_Amount)).setText(amount);
        ((EditText) host.findViewById(R.id.et_WonTransfer_Password)).setText(password);
        host.findViewById(R.id.btn_WonTransfer_Submit).performClick();
    }

    @Test
    public void selfTransferChecksTheFormThenSendsTheAmount() throws Exception {
        backend.answer("api/own_fund_transfer_info.php", INFO);
        backend.answer("api/own_fund_transfer.php", "{'error':0,'error_report':'Transfer successful'}");
        MemberFormLoadActivity host = open("30");
        backend.await("api/own_fund_transfer_info.php", 1);
        assertEquals("M100", backend.requests("api/own_fund_transfer_info.php").get(0).fields.get("user_id"));
        assertEquals("Balance: 500", ((TextView) host.findViewById(R.id.tv_WonTransfer_Balance)).getText().toString());

        EditText amount = host.findViewById(R.id.et_WonTransfer_Amount);
        EditText password = host.findViewById(R.id.et_WonTransfer_Password);
        // Each of the next four submits breaks one rule: an empty amount, a wrong password with a
        // valid amount, 50 under the minimum of 100, and 600 over the balance of 500. Each one
        // sets a field error, and the assert below confirms none of them reached the transfer
        // endpoint.
        fill(host, "", "secret");
        assertEquals("Enter your amount!", amount.getError().toString());
        fill(host, "200", "wrong");
        // In these tests, "secret" is the password that passes the check for the signed-in member,
        // and "wrong" fails it.
        assertEquals("Wrong Password!", password.getError().toString());
        fill(host, "50", "secret");
        assertEquals("Minimum transfer 100", amount.getError().toString());
        fill(host, "600", "secret");
        assertEquals("Insufficient balance!", amount.getError().toString());
        assertTrue(backend.requests("api/own_fund_transfer.php").isEmpty());

        fill(host, "200", "secret");
        Map<String, String> sent = backend.await("api/own_fund_transfer.php", 1).get(0).fields;
        assertEquals("M100", sent.get("user_name"));
        assertEquals("secret", sent.get("password"));
        // For FRGID 30, category is "1" and type is "1". The ads entry in the next test sends type
        // "2".
        assertEquals("1", sent.get("category"));
        assertEquals("200", sent.get("amount"));
        assertEquals("1", sent.get("type"));
        assertEquals("Transfer successful", ShadowToast.getTextOfLatestToast());
        // A successful transfer clears the amount field.
        assertEquals("", amount.getText().toString());
        // The balance is asked for again after the transfer.
        backend.served("api/own_fund_transfer_info.php", 2);
        assertEquals(2, backend.requests("api/own_fund_transfer_info.php").size());
    }

    @Test
    public void adsTransferUsesTypeTwoAndShowsTheServersRefusal() throws Exception {
        backend.answer("api/own_fund_transfer_info.php", INFO);
        backend.answer("api/own_fund_transfer.php", "{'error':1,'error_report':'No ads points'}");
        MemberFormLoadActivity host = open("202");
        backend.await("api/own_fund_transfer_info.php", 1);
        fill(host, "150", "secret");
        Map<String, String> sent = backend.await("api/own_fund_transfer.php", 1).get(0).fields;
        assertEquals("2", sent.get("type"));
        assertEquals("150", sent.get("amount"));
        // The error_report of a refused transfer is toasted as-is.
        assertEquals("No ads points", ShadowToast.getTextOfLatestToast());
        // A refused transfer keeps the form as it was.
        assertEquals("150", ((EditText) host.findViewById(R.id.et_WonTransfer_Amount)).getText().toString());
    }

    @Test
    public void agentTransferSendsOnTheAgentEndpointUnlessTheAdminStoppedIt() throws Exception {
        backend.answer("api/own_fund_transfer_info2.php", INFO);
        backend.answer("api/own_fund_transfer2.php", "{'error':0,'error_report':'Done'}");
        MemberFormLoadActivity host = open("41");
        backend.await("api/own_fund_transfer_info2.php", 1);
        fill(host, "300", "secret");
        Map<String, String> sent = backend.await("api/own_fund_transfer2.php", 1).get(0).fields;
        assertEquals("300", sent.get("amount"));
        assertEquals("1", sent.get("type"));
        // The agent endpoint receives no device_id field.
        assertNull(sent.get("device_id"));

        // The info answer is replaced with permission 1 before a second screen is opened.
        backend.answer("api/own_fund_transfer_info2.php", "{'error':0,'balance':'500','minimum':100,'charge':'0','permission':1}");
        MemberFormLoadActivity stopped = open("41");
        // There are three info requests in all: the first screen's load, its reload after the
        // successful transfer, and this screen's load.
        backend.await("api/own_fund_transfer_info2.php", 3);
        // permission 1 disables submit and shows the admin toast.
        assertFalse(stopped.findViewById(R.id.btn_WonTransfer_Submit).isEnabled());
        assertEquals("Transfer inactive by Admin!", ShadowToast.getTextOfLatestToast());
    }
}
