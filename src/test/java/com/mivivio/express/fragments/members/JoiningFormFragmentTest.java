/*
 * Robolectric tests of the registration form, FRGID 01 in MemberFormLoadActivity, opened with user
 * type and id "0" and a source extra naming the screen that opened it. No one is signed in: each
 * test stores only the backend's base URL, and the form fills its choices from join_form,
 * agent_list and a chain of rbp_list requests. The first test checks the user name lookup on
 * leaving the field and the password match rule, then the fields join.php receives and that the
 * form closes; the second checks the sign-in button when the shop opened the form.
 */
package com.mivivio.express.fragments.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;


import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.store.AppSessionManager;

import android.content.Intent;

import com.mivivio.express.activity.LoginActivity;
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

/** Registration form: MemberFormLoadActivity FRGID 01, USERTYPE "0", USERID "0"; source "1" when sign-in opens it. */
@RunWith(RobolectricTestRunner.class)
public class JoiningFormFragmentTest {
    /**
     * Assigned in each test rather than in a setup method, because the tests store a base URL
     * instead of signing in.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @After
    public void tearDown() {
        // Stops this test's server before the next test builds its own.
        backend.server.stop();
    }

    /**
     * Sets a text field of the form by its view id.
     */
    private static void type(MemberFormLoadActivity host, int id, String text) {
        ((EditText) host.findViewById(id)).setText(text);
    }

    @Test
    public void registersANewMemberWithTheChosenProductAgentAndPlace() throws Exception {
        backend = new TestBackend(folder.getRoot());
        // Before sign-in the app has stored only the backend's address.
        new AppSessionManager(RuntimeEnvironment.getApplication()).storeBaseUrl(backend.server.baseUrl());
        // Two products; spinner position 1 selects P2.
        backend.answer("api/join_form.php", "{'error':0,'products':["
                + "{'id':'P1','product_name':'Starter Pack','price':'1000','image':'p1.jpg'},"
                + "{'id':'P2','product_name':'Family Pack','price':'2500','image':'p2.jpg'}]}");
        // Two agents; spinner position 1 selects A2.
        backend.answer("api/agent_list.php", "{'error':0,'agents':["
                + "{'id':'A1','name':'Rahim','place':'Dhaka','image':''},{'id':'A2','name':'Karim','place':'Sylhet','image':''}]}");
        // The first country, id 10, is the one sent with the form and used for the thana lookup.
        backend.answer("api/rbp_list.php", "{'error':0,'list':[{'id':'10','name':'Bangladesh'},{'id':'20','name':'Nepal'}]}");
        // Here error 1 means the name is not taken; its error_report is shown under the user name
        // field.
        backend.answer("api/check.php", "{'error':1,'error_report':'User name is free'}");
        backend.answer("api/join.php", "{'error':0,'error_report':'Registration successful'}");

        // Sign-in opens the form with these extras.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class)
                .putExtra("FRGID", "01").putExtra("USERTYPE", "0").putExtra("USERID", "0").putExtra("source", "1");
        MemberFormLoadActivity host = Robolectric.buildActivity(MemberFormLoadActivity.class, open).setup().get();
        backend.served("api/join_form.php", 1);
        backend.served("api/agent_list.php", 1);
        // Country, then division, district and thana follow one another.
        backend.await("api/rbp_list.php", 4);
        // type and euser are both "0", as in the USERTYPE and USERID extras.
        Map<String, String> form = backend.requests("api/join_form.php").get(0).fields;
        assertEquals("0", form.get("type"));
        assertEquals("0", form.get("euser"));
        // The fourth rbp_list request asks for thanas of country 10.
        Map<String, String> thana = backend.requests("api/rbp_list.php").get(3).fields;
        assertEquals("1", thana.get("thana_check"));
        assertEquals("10", thana.get("Country_ID"));

        // Leaving the user name field asks the server about it.
        EditText user = host.findViewById(R.id.et_Join_User);
        // Focus is set first so that moving it to the email field counts as leaving the user name
        // field.
        user.requestFocus();
        user.setText("amina01");
        host.findViewById(R.id.et_Join_UserEmail).requestFocus();
        assertEquals("amina01", backend.await("api/check.php", 1).get(0).fields.get("user"));
        assertEquals("User name is free", ((TextView) host.findViewById(R.id.tv_Join_UserSuggest)).getText().toString());

        type(host, R.id.et_Join_UserEmail, "amina@example.com");
        type(host, R.id.et_Join_UserFullName, "Amina Rahman");
        type(host, R.id.et_Join_UserPhoneNumber, "01711111111");
        type(host, R.id.et_Join_RefferalID, "M100");
        type(host, R.id.et_Join_UserPassword, "pass123");
        // The repeat differs by one character so the match check stops the first submit.
        type(host, R.id.et_Join_RePassword, "pass12");
        ((Spinner) host.findViewById(R.id.spnr_Join_ProductList)).setSelection(1);
        ((Spinner) host.findViewById(R.id.spnr_Join_Agent)).setSelection(1);
        ((CheckBox) host.findViewById(R.id.ckbox_TermsAndCondition)).setChecked(true);
        // Idles the main looper so spinner and checkbox listeners run before submit reads them.
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.btn_Join_Submit).performClick();
        // The mismatch is shown on the repeat field and nothing is posted.
        assertEquals("Password does not match", ((EditText) host.findViewById(R.id.et_Join_RePassword)).getError().toString());
        assertTrue(backend.requests("api/join.php").isEmpty());

        type(host, R.id.et_Join_RePassword, "pass123");
        host.findViewById(R.id.btn_Join_Submit).performClick();
        Map<String, String> sent = backend.await("api/join.php", 1).get(0).fields;
        assertEquals("amina01", sent.get("user"));
        assertEquals("amina@example.com", sent.get("email"));
        assertEquals("Amina Rahman", sent.get("name"));
        assertEquals("01711111111", sent.get("mobile"));
        // No gender was chosen, so the default Male is sent; agent A2 and product P2 come from
        // position 1 of each spinner, country 10 from the first country.
        assertEquals("Male", sent.get("gender"));
        assertEquals("A2", sent.get("agent"));
        assertEquals("P2", sent.get("product"));
        assertEquals("10", sent.get("country"));
        assertEquals("M100", sent.get("referral_id"));
        // The password goes as first_password.
        assertEquals("pass123", sent.get("first_password"));
        assertEquals("0", sent.get("type"));
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        // Done: the form closes and sign-in, which opened it, shows again.
        assertTrue(host.isFinishing());
    }

    @Test
    public void theSignInButtonOpensSignInWhenTheShopOpenedTheForm() throws Exception {
        backend = new TestBackend(folder.getRoot());
        new AppSessionManager(RuntimeEnvironment.getApplication()).storeBaseUrl(backend.server.baseUrl());
        // The shop's Sign Up tile opens the form with source "0".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class)
                .putExtra("FRGID", "01").putExtra("USERTYPE", "0").putExtra("USERID", "0").putExtra("source", "0");
        // Source "0": opened by the shop rather than by sign-in.
        MemberFormLoadActivity host = Robolectric.buildActivity(MemberFormLoadActivity.class, open).setup().get();
        // The sign-in button starts LoginActivity and closes the form.
        host.findViewById(R.id.gotoLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }
}
