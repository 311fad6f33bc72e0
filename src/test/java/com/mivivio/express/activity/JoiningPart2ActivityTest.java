/*
 * Drives the second registration screen against a local TestBackend that serves canned JSON per
 * path and records the requests it receives. A signed-in member opens the screen and the product
 * list loads from the server. A submit without a referral is refused on the device. A complete
 * submit posts the chosen product and clears the form. The backend is built inside the test's
 * temporary folder, and its server is stopped after the test.
 */
package com.mivivio.express.activity;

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

/** Register page 2, opened by MainActivity's tile 52 with no extras. */
@RunWith(RobolectricTestRunner.class)
public class JoiningPart2ActivityTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @After
    public void tearDown() {
        // Stops the server started with the backend so it does not outlive the test.
        backend.server.stop();
    }

    @Test
    public void registersAUserNameUnderAReferralWithAProduct() throws Exception {
        backend = new TestBackend(folder.getRoot());
        // Signing in first matters because the form request carries the session's user id, checked
        // as M100 below.
        backend.signIn("M100");
        // Two products are offered; the first is selected by default, so its price 1000 is what
        // the spinner row shows at first.
        backend.answer("api/join_form2.php", "{'error':0,'products':["
                + "{'id':'P1','product_name':'Starter Pack','price':'1000','image':'p1.jpg'},"
                + "{'id':'P2','product_name':'Family Pack','price':'2500','image':'p2.jpg'}]}");
        backend.answer("api/join2.php", "{'error':0,'error_report':'Joined'}");
        JoiningPart2Activity screen = Robolectric.buildActivity(JoiningPart2Activity.class).setup().get();
        // Waits for one request to the form path and reads the user_id it carried, so the check
        // does not race the screen's request.
        assertEquals("M100", backend.await("api/join_form2.php", 1).get(0).fields.get("user_id"));
        Spinner products = screen.findViewById(R.id.spnr_joinPart2_Product);
        assertEquals(2, products.getCount());
        TextView price = products.getSelectedView().findViewById(R.id.spinrProductPrice);
        // The row shows the price with a "Point : " prefix, so P1's price 1000 reads "Point :
        // 1000".
        assertEquals("Point : 1000", price.getText().toString());

        EditText user = screen.findViewById(R.id.et_joinPart2_User);
        EditText referral = screen.findViewById(R.id.et_joinPart2_Referral);
        user.setText("karim02");
        screen.findViewById(R.id.btn_joinPart2_Submit).performClick();
        // With the referral empty, the click stops at the field error and no join request is sent.
        assertEquals("Enter referral id", referral.getError().toString());
        assertTrue(backend.requests("api/join2.php").isEmpty());

        referral.setText("M100");
        // Index 1 is P2, the id the product field must carry.
        products.setSelection(1);
        screen.findViewById(R.id.btn_joinPart2_Submit).performClick();
        Map<String, String> sent = backend.await("api/join2.php", 1).get(0).fields;
        assertEquals("karim02", sent.get("user_name"));
        assertEquals("M100", sent.get("user_id"));
        // user_id comes from the session and referral_id from the field; both happen to be M100
        // here.
        assertEquals("M100", sent.get("referral_id"));
        assertEquals("P2", sent.get("product"));
        assertEquals("Joined", ShadowToast.getTextOfLatestToast());
        // A successful join toasts the server's error_report text and empties the user name field.
        assertEquals("", user.getText().toString());
    }
}
