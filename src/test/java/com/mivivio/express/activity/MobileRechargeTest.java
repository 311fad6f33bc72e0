/*
 * Robolectric tests for the mobile top-up flow, which runs from MobileTopupActivity's country grid
 * to TopUpActivity for Bangladesh and then to a confirm popup whose button posts the recharge.
 * openTopUp drives the first two steps and waits for the info request, so each test starts from an
 * opened TopUpActivity. The tests cover the fields a recharge posts and the local checks that
 * block a submit: number length, maximum amount and operator type. They also cover a server
 * refusal that keeps the screen open, and an amount corrected after a refused attempt.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest {
    /**
     * Requested by TopUpActivity as it opens; its wallet, limit, maximum and minimum fill the
     * screen's text and bound the amount.
     */
    private static final String INFO = "api/load_permission.php";
    private static final String SUBMIT = "api/load_request.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        // Default reply: balance 800.5, limit 5000 and amounts from 20 to 1000.
        backend.answer(INFO, "{'error':0,'wallet':800.5,'limit':'5000','maximum':1000,'minimum':20,'permission':0}");
        // Its error_report text is not what the success toast shows, because the first test
        // expects "Success".
        backend.answer(SUBMIT, "{'error':0,'error_report':'Recharge placed'}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /** The recharge screen's country grid opens TopUpActivity for Bangladesh. */
    private TopUpActivity openTopUp() throws Exception {
        // Opens the hub and checks that the first flag is Bangladesh before tapping it.
        MobileTopupActivity hub = Robolectric.buildActivity(MobileTopupActivity.class).setup().get();
        RecyclerView flags = hub.findViewById(R.id.flagRecycler);
        assertEquals("Bangladesh", ((TextView) flags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flagTitle)).getText().toString());
        flags.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        // The started intent must target TopUpActivity and carry countryCode BD; Robolectric only
        // records it, so it is built by hand next.
        assertEquals(TopUpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BD", next.getStringExtra("countryCode"));
        TopUpActivity screen = Robolectric.buildActivity(TopUpActivity.class, next).setup().get();
        // Returns only after backend.await has seen the screen's info request, so callers read the
        // screen after that request.
        backend.await(INFO, 1);
        return screen;
    }

    @Test
    public void rechargesANumberAfterTheConfirmPopup() throws Exception {
        TopUpActivity screen = openTopUp();
        assertEquals("Bangladesh", screen.getSupportActionBar().getTitle().toString());
        // The info request posts category "1", while the recharge itself later posts category "0".
        assertEquals("1", backend.requests(INFO).get(0).fields.get("category"));
        assertEquals("(Your current balance: 800.5)", text(screen, R.id.totalBalance));
        assertEquals("Your total limit is 5000", text(screen, R.id.totalLimit));
        // The Bangladesh screen shows +88 as the phone code.
        assertEquals("+88", text(screen, R.id.phoneCode));

        ((EditText) screen.findViewById(R.id.mobile_numberEt)).setText("01812345678");
        // Typing the number alone sets the operator label, and for this number it reads Robi.
        assertEquals("Robi", text(screen, R.id.mobile_operator));
        ((EditText) screen.findViewById(R.id.topup_amountEt)).setText("150");
        ((EditText) screen.findViewById(R.id.topup_pin)).setText("4321");
        // Postpaid is chosen; the recharge later posts type "2" and operator "2".
        screen.findViewById(R.id.topupPostpaid).performClick();
        screen.findViewById(R.id.topupSubmit).performClick();

        Dialog popup = ShadowDialog.getLatestDialog();
        // Unlike the banking popup there is no charge here, so the whole 150 is shown as the
        // amount deducted, with one decimal.
        assertEquals("150.0 ৳ will deduct from your account !", ((TextView) popup.findViewById(R.id.rateTxt)).getText().toString());
        popup.findViewById(R.id.cofirmTopup).performClick();
        Map<String, String> sent = backend.await(SUBMIT, 1).get(0).fields;
        assertEquals("01812345678", sent.get("number"));
        assertEquals("150", sent.get("amount"));
        assertEquals("2", sent.get("type"));
        assertEquals("2", sent.get("operator"));
        assertEquals("0", sent.get("category"));
        assertEquals("BD", sent.get("country"));
        assertEquals("4321", sent.get("password"));
        // The toast reads "Success" instead of the reply's error_report, and the screen finishes.
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusesAShortNumberAnAmountOverTheMaximumAndAMissingType() throws Exception {
        TopUpActivity screen = openTopUp();
        EditText number = screen.findViewById(R.id.mobile_numberEt);
        EditText amount = screen.findViewById(R.id.topup_amountEt);
        ((EditText) screen.findViewById(R.id.topup_pin)).setText("4321");
        // A four-digit number is refused with the Invalid Number toast.
        number.setText("0171");
        amount.setText("150");
        screen.findViewById(R.id.topupSubmit).performClick();
        assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());

        number.setText("01712345678");
        // 5000 is above the reply's maximum of 1000, and the field error quotes that maximum.
        amount.setText("5000");
        screen.findViewById(R.id.topupSubmit).performClick();
        assertEquals("Max amount 1000", amount.getError().toString());

        // Back to a valid amount, but with neither prepaid nor postpaid chosen.
        amount.setText("150");
        screen.findViewById(R.id.topupSubmit).performClick();
        assertEquals("Select type of operator!", ShadowToast.getTextOfLatestToast());
        // Idled before counting so that a queued submit would show up; none of the three attempts
        // may post.
        ShadowLooper.idleMainLooper();
        assertEquals(0, backend.requests(SUBMIT).size());
    }

    @Test
    public void aServerRefusalKeepsTheScreenOpen() throws Exception {
        // The submit reply is replaced with error 1 before the screen opens.
        backend.answer(SUBMIT, "{'error':1,'error_report':'Operator busy'}");
        TopUpActivity screen = openTopUp();
        ((EditText) screen.findViewById(R.id.mobile_numberEt)).setText("01912345678");
        ((EditText) screen.findViewById(R.id.topup_amountEt)).setText("50");
        ((EditText) screen.findViewById(R.id.topup_pin)).setText("4321");
        screen.findViewById(R.id.topupPrepaid).performClick();
        screen.findViewById(R.id.topupSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cofirmTopup).performClick();
        backend.await(SUBMIT, 1);
        // A refusal puts "Error! " in front of error_report and leaves the screen open for another
        // try.
        assertEquals("Error! Operator busy", ShadowToast.getTextOfLatestToast());
        assertEquals(false, screen.isFinishing());
    }

    @Test
    public void aCorrectedOneDigitAmountIsTheOneSent() throws Exception {
        // The minimum is lowered to 1 so that the one-digit amount 5 passes the minimum check.
        backend.answer(INFO, "{'error':0,'wallet':800.5,'limit':'5000','maximum':1000,'minimum':1,'permission':0}");
        TopUpActivity screen = openTopUp();
        ((EditText) screen.findViewById(R.id.mobile_numberEt)).setText("01812345678");
        ((EditText) screen.findViewById(R.id.topup_pin)).setText("4321");
        EditText amount = screen.findViewById(R.id.topup_amountEt);
        amount.setText("500");
        screen.findViewById(R.id.topupSubmit).performClick();
        // The first attempt with 500 is stopped for the missing type, so nothing is posted yet.
        assertEquals("Select type of operator!", ShadowToast.getTextOfLatestToast());

        amount.setText("5");
        screen.findViewById(R.id.topupPrepaid).performClick();
        screen.findViewById(R.id.topupSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cofirmTopup).performClick();
        // The posted amount is the field's current 5, not the 500 typed before the refused
        // attempt.
        assertEquals("5", backend.await(SUBMIT, 1).get(0).fields.get("amount"));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
