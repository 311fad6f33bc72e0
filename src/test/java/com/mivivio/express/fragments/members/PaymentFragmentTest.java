/*
 * Checks the payment method form hosted by MemberFormLoadActivity. The form loads the member's
 * methods and offers only some of them. Choosing a bank method shows the bank module, pre-filled.
 * A short holder name is refused without calling the server. A valid submit posts the edited name
 * together with the method's stored bank details and then resets the spinner.
 */
package com.mivivio.express.fragments.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.MemberFormLoadActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Payment method form: the "Point Convert Method" tile opens MemberFormLoadActivity with FRGID "02". */
@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @After
    public void tearDown() {
        backend.server.stop();
    }

    @Test
    public void savesTheBankAccountOfTheChosenMethod() throws Exception {
        // Created inside the test rather than in a @Before method; tearDown still stops its
        // server, so tearDown depends on this line having run.
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        backend.answer("api/online_payment.php", "{'error':0,'payments':["
                + "{'Type':'0','Method':'bKash','ID':'7','acc':'01711111111','accname':'','bank':''},"
                + "{'Type':'2','Method':'Cash','ID':'9','acc':'','accname':'','bank':''},"
                + "{'Type':'1','Method':'Bank','ID':'8','acc':'123456789','accname':'Amina Rahman','bank':'City Bank'}]}");
        backend.answer("api/online_payment_submit.php", "{'error':0,'error_report':'Saved'}");
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class).putExtra("FRGID", "02");
        MemberFormLoadActivity host = Robolectric.buildActivity(MemberFormLoadActivity.class, tile).setup().get();
        assertEquals("Payment Method", host.getSupportActionBar().getTitle().toString());
        backend.await("api/online_payment.php", 1);

        Spinner methods = host.findViewById(R.id.spnr_paymentMethod);
        // "Please Select", bKash and Bank: type 2 methods are not offered.
        assertEquals(3, methods.getCount());
        // The positions are 0 "Please Select", 1 bKash and 2 Bank, so this picks the type 1 entry
        // with ID 8.
        methods.setSelection(2);
        // Running the main looper lets the spinner's selection callback swap the visible module
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, host.findViewById(R.id.lnr_bankPaymentModule).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.lnr_MobilePaymentModule).getVisibility());
        EditText holder = host.findViewById(R.id.et_BankAccountPayment_HolderName);
        assertEquals("Amina Rahman", holder.getText().toString());

        holder.setText("Al");
        host.findViewById(R.id.btn_BankAccountPayment_Submit).performClick();
        assertEquals("Bank Holder Name Field Not Valid.", ShadowToast.getTextOfLatestToast());
        // The refused submit sends nothing, so the submit endpoint has no recorded requests.
        assertTrue(backend.requests("api/online_payment_submit.php").isEmpty());

        holder.setText("Amina Begum");
        host.findViewById(R.id.btn_BankAccountPayment_Submit).performClick();
        Map<String, String> sent = backend.await("api/online_payment_submit.php", 1).get(0).fields;
        // The id and the account number come from the loaded Bank entry, while account_name takes
        // the edited text rather than the loaded one.
        assertEquals("8", sent.get("id"));
        assertEquals("Amina Begum", sent.get("account_name"));
        assertEquals("City Bank", sent.get("bank"));
        assertEquals("123456789", sent.get("account_number"));
        assertEquals("M100", sent.get("user_name"));
        // The toast reads "Success!", not the server's error_report "Saved".
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        // After success the spinner is back at position 0, "Please Select".
        assertEquals(0, methods.getSelectedItemPosition());
    }
}
