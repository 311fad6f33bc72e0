/*
 * Checks the earn point to C wallet form: it loads the member's balance from the info endpoint and
 * shows it, and on submit it posts the member name and the typed amount, then toasts the server's
 * error_report.
 */
package com.mivivio.express.fragments.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.MemberFormLoadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Earn point to C wallet: MainActivity's tile opens MemberFormLoadActivity with FRGID 42. */
@RunWith(RobolectricTestRunner.class)
public class EarntoCwalletTransferFragmentTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set inside the test; tearDown stops its server and so relies on the test having created it.
     */
    private TestBackend backend;

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void movesEarnedPointsToTheCWallet() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        // The balance arrives as the string "800.50" and appears unchanged in the label.
        backend.answer("api/own_fund_transfer_info4.php", "{'error':0,'balance':'800.50','minimum':50,'charge':'0','permission':0}");
        backend.answer("api/own_fund_transfer4.php", "{'error':0,'error_report':'Moved to C wallet'}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class).putExtra("FRGID", "42");
        MemberFormLoadActivity host = Robolectric.buildActivity(MemberFormLoadActivity.class, intent).setup().get();
        backend.await("api/own_fund_transfer_info4.php", 1);
        assertEquals("Balance: 800.50", ((TextView) host.findViewById(R.id.tv_WonTransfer_Balance)).getText().toString());

        ((EditText) host.findViewById(R.id.et_WonTransfer_Amount)).setText("800");
        ((EditText) host.findViewById(R.id.et_WonTransfer_Password)).setText("secret");
        // The password is typed, but only user_name and amount are checked in the posted fields.
        host.findViewById(R.id.btn_WonTransfer_Submit).performClick();
        Map<String, String> sent = backend.await("api/own_fund_transfer4.php", 1).get(0).fields;
        assertEquals("M100", sent.get("user_name"));
        assertEquals("800", sent.get("amount"));
        // On success the toast shows the server's error_report text.
        assertEquals("Moved to C wallet", ShadowToast.getTextOfLatestToast());
    }
}
