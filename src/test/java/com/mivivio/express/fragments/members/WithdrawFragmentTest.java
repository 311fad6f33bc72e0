package com.mivivio.express.fragments.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Withdraw form: nothing in the app hosts it, so it runs in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawFragmentTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void calculatesTheChargesThenWithdrawsAfterConfirmation() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        backend.answer("api/withdraw_info.php", "{'error':0,'balance':'1000','minimum':100,'charge':'10','permission':0}");
        backend.answer("api/online_payment.php", "{'error':0,'payments':["
                + "{'Type':'0','Method':'bKash','ID':'7','Charge':'2'},{'Type':'1','Method':'Bank','ID':'8','Charge':'1'}]}");
        backend.answer("api/withdraw.php", "{'error':0,'error_report':'Withdraw done'}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WithdrawFragment()).commitNow();
        backend.served("api/withdraw_info.php", 1);
        backend.await("api/online_payment.php", 1);
        assertEquals("Your Balance: 1000 $", ((TextView) host.findViewById(R.id.txt_WithdrawForm_Balance)).getText().toString());

        host.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        assertEquals("Amount not valid!", ShadowToast.getTextOfLatestToast());

        ((EditText) host.findViewById(R.id.et_WithdrawForm_Amount)).setText("200");
        ((Spinner) host.findViewById(R.id.spnr_WithdrawForm_PaymentMtd)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.lnr_CalculationModule).getVisibility());
        assertEquals("Withdraw Charge (10.0%)", ((TextView) host.findViewById(R.id.txt_WithdrawForm_RequestChargeName)).getText().toString());
        assertEquals("200.0", ((TextView) host.findViewById(R.id.txt_WithdrawForm_RequestMoney)).getText().toString());
        assertTrue(backend.requests("api/withdraw.php").isEmpty());

        host.findViewById(R.id.btn_WithdrawForm_Confirm).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Map<String, String> sent = backend.await("api/withdraw.php", 1).get(0).fields;
        assertEquals("7", sent.get("payment_id"));
        assertEquals("10", sent.get("withdraw_charge"));
        assertEquals("200", sent.get("amount"));
        assertEquals("2.0", sent.get("payment_charge"));
        assertEquals("Withdraw done", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, host.findViewById(R.id.lnr_CalculationModule).getVisibility());
    }
}
