/*
 * Robolectric tests of the wallet transfer flow. Opening CwalletActivity asks the backend for
 * transfer info, and the receiver is picked through SearchUserActivity's result. Submit checks the
 * password and amount on the device before it either requests an OTP and confirms the code or
 * posts the transfer straight away. setUp gives every backend path a default answer, and single
 * tests overwrite the info answer to turn the OTP step off or to close the wallet. Tests read the
 * recorded requests by path, using await so response callbacks have run before views are checked.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CwalletTransferTest {
    /**
     * Backend paths this flow posts to: transfer info, member search, OTP request and the transfer
     * itself.
     */
    private static final String INFO = "api/fund_transfer_info4.php";
    private static final String SEARCH = "api/fund_transfer_info1.php";
    private static final String OTP = "api/otp.php";
    private static final String SUBMIT = "api/fund_transfer4.php";
    /**
     * Its root serves directly as the backend's answer folder, as no other files are made here.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        // Default info: OTP step on, a minimum of 100 and a charge of 5, which the transfer later
        // posts as payment_charge.
        backend.answer(INFO, "{'error':0,'otp':1,'balance':'1200','permission':1,'minimum':100,'charge':5}");
        backend.answer(SEARCH, "{'error':0,'report':[{'user':'M201','name':'Amina Rahman'},{'user':'M202','name':'Karim Uddin'}]}");
        // 4321 is the code the OTP popup must match.
        backend.answer(OTP, "{'error':0,'error_report':'OTP sent','otp':4321}");
        backend.answer(SUBMIT, "{'error':0,'error_report':'Transfer done'}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /**
     * Builds the wallet and waits for its info request, which carries the signed-in member id.
     */
    private CwalletActivity openWallet() throws Exception {
        CwalletActivity screen = Robolectric.buildActivity(CwalletActivity.class).setup().get();
        assertEquals("M100", backend.await(INFO, 1).get(0).fields.get("member_id"));
        return screen;
    }

    @Test
    public void transfersToASearchedMemberAfterTheOtp() throws Exception {
        CwalletActivity screen = openWallet();
        assertEquals("Balance: 1200", ((TextView) screen.findViewById(R.id.tv_FundTransferOption_Balance)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnr_FundTransferOption_SubmitSection).getVisibility());

        // The receiver comes from the search screen.
        screen.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        ShadowActivity.IntentForResult forSearch = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SearchUserActivity.class.getName(), forSearch.intent.getComponent().getClassName());
        // The search is started for a result with request code 420; the result is later fed back
        // with this same Intent.
        assertEquals(420, forSearch.requestCode);
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, forSearch.intent).setup().get();
        EditText query = search.findViewById(R.id.et_searchUser);
        search.findViewById(R.id.btn_searchUser).performClick();
        // An empty query is refused on the device with a field error.
        assertEquals("Enter a user name!", query.getError().toString());
        query.setText("M20");
        search.findViewById(R.id.btn_searchUser).performClick();
        Map<String, String> asked = backend.await(SEARCH, 1).get(0).fields;
        assertEquals("M20", asked.get("receiver"));
        assertEquals("M100", asked.get("member_id"));
        RecyclerView rows = search.findViewById(R.id.rv_searchUser);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Position 1 is the second report entry, member M202.
        RecyclerView.ViewHolder karim = rows.findViewHolderForAdapterPosition(1);
        assertEquals("Name: Karim Uddin", ((TextView) karim.itemView.findViewById(R.id.search_user_name)).getText().toString());
        karim.itemView.performClick();
        // Clicking a row sets RESULT_OK with the member's id in the result Intent.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent chosen = shadowOf(search).getResultIntent();
        assertEquals("M202", chosen.getStringExtra("id"));
        // Delivers the search result to the wallet screen, which then shows the chosen member's
        // name.
        shadowOf(screen).receiveResult(forSearch.intent, Activity.RESULT_OK, chosen);
        assertEquals("Karim Uddin", ((TextView) screen.findViewById(R.id.tv_FundTransferOption_SendTo)).getText().toString());

        EditText amount = screen.findViewById(R.id.et_FundTransferOption_Amount);
        EditText password = screen.findViewById(R.id.et_FundTransferOption_pass);
        amount.setText("300");
        password.setText("wrong");
        screen.findViewById(R.id.btn_FundTransferOption_Submit).performClick();
        // The password is checked against the stored session password before any request is sent.
        assertEquals("Wrong Password!", password.getError().toString());
        password.setText("secret");
        screen.findViewById(R.id.btn_FundTransferOption_Submit).performClick();
        // The OTP request carries fund_transfer set to 1.
        assertEquals("1", backend.await(OTP, 1).get(0).fields.get("fund_transfer"));
        // The toast text is expected with a leading space before the server's error_report.
        assertEquals(" OTP sent", ShadowToast.getTextOfLatestToast());

        AlertDialog otpPopup = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText code = otpPopup.findViewById(R.id.et_popup_otp_code);
        code.setText("1111");
        otpPopup.findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        // A code other than the one in the OTP answer is refused on the device.
        assertEquals("OTP not matched!", code.getError().toString());
        code.setText("4321");
        otpPopup.findViewById(R.id.txt_popup_OTP_Confirm).performClick();
        // After the code matches, a confirmation alert appears; its positive button sends the
        // transfer.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Map<String, String> sent = backend.await(SUBMIT, 1).get(0).fields;
        assertEquals("M100", sent.get("user_name"));
        assertEquals("secret", sent.get("password"));
        assertEquals("M202", sent.get("receiver_id"));
        assertEquals("300", sent.get("amount"));
        // payment_charge is the charge from the info answer.
        assertEquals("5", sent.get("payment_charge"));
        assertEquals("Transfer done", ShadowToast.getTextOfLatestToast());
        // A successful transfer clears the amount field.
        assertEquals("", amount.getText().toString());
    }

    @Test
    public void refusesAnAmountBelowTheMinimumOrWithoutAReceiver() throws Exception {
        CwalletActivity screen = openWallet();
        EditText amount = screen.findViewById(R.id.et_FundTransferOption_Amount);
        ((EditText) screen.findViewById(R.id.et_FundTransferOption_pass)).setText("secret");
        // No receiver has been chosen here, and the expected error for 300 is still the
        // minimum-transfer message.
        amount.setText("300");
        screen.findViewById(R.id.btn_FundTransferOption_Submit).performClick();
        assertEquals("Minimum transfer 100", amount.getError().toString());
        // Idling the looper gives any queued request a chance to go out before checking that none
        // reached the OTP path.
        ShadowLooper.idleMainLooper();
        assertEquals(0, backend.requests(OTP).size());
    }

    @Test
    public void withoutOtpTheTransferIsSentAtOnceAndAClosedWalletHidesTheForm() throws Exception {
        // otp 0 skips the OTP step, so submit posts the transfer directly.
        backend.answer(INFO, "{'error':0,'otp':0,'balance':'1200','permission':1,'minimum':100,'charge':5}");
        CwalletActivity screen = openWallet();
        Intent chosen = new Intent().putExtra("id", "M201").putExtra("name", "Amina Rahman");
        screen.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        // Feeds a result back without running the search screen.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, chosen);
        ((EditText) screen.findViewById(R.id.et_FundTransferOption_Amount)).setText("150");
        ((EditText) screen.findViewById(R.id.et_FundTransferOption_pass)).setText("secret");
        screen.findViewById(R.id.btn_FundTransferOption_Submit).performClick();
        assertEquals("M201", backend.await(SUBMIT, 1).get(0).fields.get("receiver_id"));
        assertEquals(0, backend.requests(OTP).size());

        // With permission 0 and no minimum, a freshly opened screen hides the submit section.
        backend.answer(INFO, "{'error':0,'otp':0,'balance':'0','permission':0}");
        CwalletActivity closed = Robolectric.buildActivity(CwalletActivity.class).setup().get();
        // The count is 2 because the first screen's info request is still recorded.
        backend.await(INFO, 2);
        assertEquals(View.GONE, closed.findViewById(R.id.lnr_FundTransferOption_SubmitSection).getVisibility());
    }

    @Test
    public void aSecondTransferWaitsForANewReceiver() throws Exception {
        backend.answer(INFO, "{'error':0,'otp':0,'balance':'1200','permission':1,'minimum':100,'charge':5}");
        CwalletActivity screen = openWallet();
        Intent chosen = new Intent().putExtra("id", "M201").putExtra("name", "Amina Rahman");
        screen.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, chosen);
        EditText amount = screen.findViewById(R.id.et_FundTransferOption_Amount);
        amount.setText("150");
        ((EditText) screen.findViewById(R.id.et_FundTransferOption_pass)).setText("secret");
        screen.findViewById(R.id.btn_FundTransferOption_Submit).performClick();
        backend.await(SUBMIT, 1);
        // A successful transfer also clears the chosen receiver.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_FundTransferOption_SendTo)).getText().toString());

        // Without a new receiver, a second submit of 200 is refused with the minimum-transfer
        // error and no second transfer request is sent.
        amount.setText("200");
        screen.findViewById(R.id.btn_FundTransferOption_Submit).performClick();
        assertEquals("Minimum transfer 100", amount.getError().toString());
        ShadowLooper.idleMainLooper();
        assertEquals(1, backend.requests(SUBMIT).size());
    }
}
