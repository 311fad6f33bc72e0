/*
 * Robolectric tests for sending money out of the wallet: the Bangladesh mobile banking screen
 * reached from MobileBankingActivity's flag list, and OtherCountryBankActivity for a foreign bank.
 * Every test signs in as M100 and queues replies for three endpoints. The info call fills the
 * balance and limits when a send screen opens, the rate call runs when send is pressed, and the
 * submit call runs from the confirm popup. The tests check the local refusals that stop a send
 * before any rate request, the fields each request posts, and the total shown in the popup. They
 * also check that a successful send returns to MobileBankingActivity.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MobileBankingTest {
    /**
     * Requested as each send screen opens; its wallet, maximum and minimum drive the balance text
     * and the amount checks.
     */
    private static final String INFO = "api/load_permission2.php";
    /**
     * Requested only after local validation passes, so tests count its requests to prove that a
     * refusal sent nothing.
     */
    private static final String RATE = "api/load_rate.php";
    /**
     * Posted when the confirm popup's button is tapped.
     */
    private static final String SUBMIT = "api/load_request2.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        // Default info reply: balance 900.0 and amounts from 50 to 2000, which is why 1500 is
        // refused in the first test and 500 accepted.
        backend.answer(INFO, "{'error':0,'wallet':900.0,'maximum':2000,'minimum':50,'permission':0}");
        // Commission 10 at rate 1; the first test's popup shows 510.0 deducted for 500 sent.
        backend.answer(RATE, "{'error':0,'commission':10,'rate':'1'}");
        // A success reply whose error_report text "Request sent" is expected back as the toast.
        backend.answer(SUBMIT, "{'error':0,'error_report':'Request sent'}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void sendsToABkashAccountFromTheBankingScreen() throws Exception {
        MobileBankingActivity hub = Robolectric.buildActivity(MobileBankingActivity.class).setup().get();
        RecyclerView flags = hub.findViewById(R.id.mobileBankingFlags);
        // The first flag opens BdMobileBankingActivity; Robolectric only records the started
        // intent, so the screen is built from it by hand below.
        flags.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(BdMobileBankingActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent so any extras the hub put on it reach the screen.
        BdMobileBankingActivity screen = Robolectric.buildActivity(BdMobileBankingActivity.class, next).setup().get();
        backend.await(INFO, 1);
        assertEquals("Bangladesh Mobile Banking", screen.getSupportActionBar().getTitle().toString());
        // This screen's info request posts category "3", and its wallet value 900.0 appears in the
        // balance line.
        assertEquals("3", backend.requests(INFO).get(0).fields.get("category"));
        assertEquals("(Your current balance: 900.0)", ((TextView) screen.findViewById(R.id.totalBalanceBd)).getText().toString());

        EditText amount = screen.findViewById(R.id.amount_another);
        ((EditText) screen.findViewById(R.id.receiver_name_another)).setText("Salma Begum");
        ((EditText) screen.findViewById(R.id.account_name_another)).setText("01711111111");
        ((EditText) screen.findViewById(R.id.passwordBd)).setText("secret");
        // An empty amount, then an amount above the balance, then no method are refused before any request.
        screen.findViewById(R.id.send_another).performClick();
        // The empty amount is flagged on the field itself, while the next two refusals arrive as
        // toasts.
        assertEquals("Enter your amount!", amount.getError().toString());
        // 1500 is above the 900.0 wallet but inside the 2000 maximum, so only the balance check
        // can refuse it.
        amount.setText("1500");
        screen.findViewById(R.id.send_another).performClick();
        assertEquals("You have not enough balance!", ShadowToast.getTextOfLatestToast());
        // 500 passes both the minimum of 50 and the balance, leaving only the method check to
        // fail.
        amount.setText("500");
        screen.findViewById(R.id.send_another).performClick();
        assertEquals("Select a method!", ShadowToast.getTextOfLatestToast());

        Spinner methods = screen.findViewById(R.id.payment_method_spinner);
        // The spinner holds six entries.
        assertEquals(6, methods.getCount());
        methods.setSelection(2);
        // Spinner selection callbacks are delivered through the main looper, so it is idled before
        // send is tapped.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.send_another).performClick();
        // The entry at index 2 is posted as operator "7", with country BD and the amount 500
        // alongside it.
        Map<String, String> rate = backend.await(RATE, 1).get(0).fields;
        assertEquals("7", rate.get("operator"));
        assertEquals("BD", rate.get("country"));
        assertEquals("500", rate.get("amount"));

        Dialog popup = ShadowDialog.getLatestDialog();
        // 500 plus the commission of 10 gives the 510.0 total, and both figures are shown with one
        // decimal and the taka sign.
        assertEquals("510.0 ৳ will deduct from your account with 10.0 ৳ charge!", ((TextView) popup.findViewById(R.id.rateTxt)).getText().toString());
        popup.findViewById(R.id.cofirmTopup).performClick();
        Map<String, String> sent = backend.await(SUBMIT, 1).get(0).fields;
        assertEquals("Salma Begum", sent.get("name"));
        assertEquals("01711111111", sent.get("account"));
        // The account field's value is posted as both account and number.
        assertEquals("01711111111", sent.get("number"));
        assertEquals("500", sent.get("amount"));
        assertEquals("7", sent.get("operator"));
        assertEquals("BD", sent.get("country"));
        assertEquals("Request sent", ShadowToast.getTextOfLatestToast());
        // On success the screen starts MobileBankingActivity and finishes itself.
        assertEquals(MobileBankingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAmountTooLargeForANumberIsRefused() throws Exception {
        // Opened directly with country and countryCode extras; the other foreign test shows the
        // title built from country and MY posted as the rate call's country.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherCountryBankActivity.class)
                .putExtra("country", "Malaysia").putExtra("countryCode", "MY");
        OtherCountryBankActivity screen = Robolectric.buildActivity(OtherCountryBankActivity.class, intent).setup().get();
        backend.await(INFO, 1);
        EditText amount = screen.findViewById(R.id.amount);
        ((EditText) screen.findViewById(R.id.passwordOther)).setText("secret");
        // Eleven digits, more than Integer.MAX_VALUE (2147483647); the screen must flag it as an
        // invalid amount on the field.
        amount.setText("99999999999");
        screen.findViewById(R.id.send).performClick();
        assertEquals("Enter a valid amount!", amount.getError().toString());
        // Idling first lets any posted work run, so a zero count really means no rate request was
        // made.
        ShadowLooper.idleMainLooper();
        assertEquals(0, backend.requests(RATE).size());
    }

    @Test
    public void sendsToAForeignBankAccount() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherCountryBankActivity.class)
                .putExtra("country", "Malaysia").putExtra("countryCode", "MY");
        OtherCountryBankActivity screen = Robolectric.buildActivity(OtherCountryBankActivity.class, intent).setup().get();
        backend.await(INFO, 1);
        assertEquals("Malaysia Mobile Banking", screen.getSupportActionBar().getTitle().toString());

        ((EditText) screen.findViewById(R.id.receiver_name)).setText("Lim Wei");
        ((EditText) screen.findViewById(R.id.mobile_number)).setText("0123456789");
        ((EditText) screen.findViewById(R.id.bank_name)).setText("Maybank");
        ((EditText) screen.findViewById(R.id.branch_name)).setText("Kuala Lumpur");
        ((EditText) screen.findViewById(R.id.account_name)).setText("5140-1234");
        EditText amount = screen.findViewById(R.id.amount);
        ((EditText) screen.findViewById(R.id.passwordOther)).setText("secret");
        amount.setText("20");
        screen.findViewById(R.id.send).performClick();
        // 20 is below the reply's minimum of 50, and the field error quotes that minimum.
        assertEquals("Min amount 50", amount.getError().toString());

        // Replaced before the valid send so this popup uses rate 25 and commission 2.
        backend.answer(RATE, "{'error':0,'commission':2,'rate':'25'}");
        amount.setText("500");
        screen.findViewById(R.id.send).performClick();
        Map<String, String> rate = backend.await(RATE, 1).get(0).fields;
        assertEquals("MY", rate.get("country"));
        Dialog popup = ShadowDialog.getLatestDialog();
        // The expected 22.0 matches 500 / 25 + 2, just as the first test's 510.0 matches 500 / 1 +
        // 10.
        assertTrue(((TextView) popup.findViewById(R.id.rateTxt)).getText().toString().startsWith("22.0 ৳ will deduct"));
        popup.findViewById(R.id.cofirmTopup).performClick();
        Map<String, String> sent = backend.await(SUBMIT, 1).get(0).fields;
        // Bank, branch and account each come from their own field, while number comes from
        // mobile_number.
        assertEquals("Maybank", sent.get("bank"));
        assertEquals("Kuala Lumpur", sent.get("branch"));
        assertEquals("5140-1234", sent.get("account"));
        assertEquals("0123456789", sent.get("number"));
        assertEquals("MY", sent.get("country"));
        assertEquals(MobileBankingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReplyWithoutAWalletRefusesTheSend() throws Exception {
        // An info reply with no wallet field; the test expects 500 to be refused as more than the
        // balance.
        backend.answer(INFO, "{'error':0,'maximum':2000,'minimum':50,'permission':0}");
        // Built with no intent, so the screen gets no extras at all.
        BdMobileBankingActivity screen = Robolectric.buildActivity(BdMobileBankingActivity.class).setup().get();
        backend.await(INFO, 1);
        ((EditText) screen.findViewById(R.id.passwordBd)).setText("secret");
        ((EditText) screen.findViewById(R.id.amount_another)).setText("500");
        screen.findViewById(R.id.send_another).performClick();
        assertEquals("You have not enough balance!", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any rate request is made.
        assertTrue(backend.requests(RATE).isEmpty());
    }
}
