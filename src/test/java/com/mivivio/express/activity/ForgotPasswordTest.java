/*
 * Drives both password-recovery flows through Robolectric activities against a local test server:
 * the phone route gets a one-time code from otp.php, and the mail route checks the user and the
 * mailed code through email_check.php. Both routes end on the new-password screen. Each step
 * clicks a view, waits for the matching request with backend.await, reads the posted fields, and
 * then builds the screen the click started with start. Because email_check.php serves every mail
 * step and also the final password save, its canned answer is replaced right before each click
 * that should reach it.
 */
package com.mivivio.express.activity;

import static com.mivivio.express.StartScreens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.store.AppSessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * One endpoint answers the user lookup, the code check and the password save, so its request
     * list keeps growing across a test and each step reads its own index.
     */
    private static final String CHECK = "api/email_check.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        // No one signs in here; only the server's base URL is stored, so the sign-in and recovery
        // screens reach the test server.
        new AppSessionManager(RuntimeEnvironment.getApplication()).storeBaseUrl(backend.server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Each test builds its own backend in setUp, so each test's server is stopped here.
        backend.server.stop();
    }

    private Activity start(Intent intent) {
        // Robolectric only records a started intent, so the next screen is built here from the
        // class name the intent carries, resolved through screen, and taken through setup.
        return Robolectric.buildActivity(screen(intent.getComponent().getClassName()), intent).setup().get();
    }

    private Activity loginWithUserName(String user) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_clickLogin is clicked before the user name is typed into et_login_userName.
        login.findViewById(R.id.tv_clickLogin).performClick();
        ((EditText) login.findViewById(R.id.et_login_userName)).setText(user);
        return login;
    }

    /** Sign-in's "forgot password by phone" link, with otp.php answering code 5678. */
    private Activity phoneVerification(String user) throws Exception {
        backend.answer("api/otp.php", "{'error':0,'otp':5678}");
        Activity login = loginWithUserName(user);
        login.findViewById(R.id.txt_login_forgotPassPhone).performClick();
        // getNextStartedActivity returns the intent the link started, which is then built as the
        // phone verification screen.
        return start(shadowOf(login).getNextStartedActivity());
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Sets the new password on NewPasswordSetActivity and returns the sign-in screen it opens. */
    private Intent setNewPassword(Intent intent, String user) throws Exception {
        assertEquals("com.mivivio.express.activity.NewPasswordSetActivity", intent.getComponent().getClassName());
        assertEquals(user, intent.getStringExtra("UNAME"));
        Activity set = start(intent);
        type(set, R.id.et_newPassword, "fresh123");
        type(set, R.id.et_againPassword, "fresh124");
        set.findViewById(R.id.btn_setNewPassword).performClick();
        // A mismatched pair is caught on the screen and the error lands on the confirm field.
        assertEquals("Passwords do not match", ((EditText) set.findViewById(R.id.et_againPassword)).getError().toString());

        backend.answer(CHECK, "{'error':0}");
        // Counting first lets await wait for exactly one new request: on the phone route before is
        // 0 and index 0 is read, while on the mail route four checks came earlier, so before is 4
        // and index 4 is read.
        int before = backend.requests(CHECK).size();
        type(set, R.id.et_againPassword, "fresh123");
        set.findViewById(R.id.btn_setNewPassword).performClick();
        Map<String, String> sent = backend.await(CHECK, before + 1).get(before).fields;
        assertEquals(user, sent.get("user"));
        assertEquals("fresh123", sent.get("new"));
        assertEquals("fresh123", sent.get("again"));
        // After the save, the sign-in screen is started with the user name in its username extra.
        Intent login = shadowOf(set).getNextStartedActivity();
        assertEquals("com.mivivio.express.activity.LoginActivity", login.getComponent().getClassName());
        assertEquals(user, login.getStringExtra("username"));
        return login;
    }

    @Test
    public void byPhoneCodeThenNewPassword() throws Exception {
        Activity phone = phoneVerification("M300");

        type(phone, R.id.userPhoneNumber, "0171");
        phone.findViewById(R.id.buttonSendCode).performClick();
        // A four-digit number gets a field error on the phone field.
        assertEquals("Invalid mobile number", ((TextView) phone.findViewById(R.id.userPhoneNumber)).getError().toString());
        type(phone, R.id.userPhoneNumber, "01712345678");
        phone.findViewById(R.id.buttonSendCode).performClick();
        Map<String, String> sent = backend.await("api/otp.php", 1).get(0).fields;
        assertEquals("M300", sent.get("user_name"));
        // The otp request posts the user name typed on sign-in, with password_check set to 0.
        assertEquals("0", sent.get("password_check"));

        type(phone, R.id.editTextCode, "1234");
        phone.findViewById(R.id.buttonSignIn).performClick();
        // 1234 differs from the otp 5678 in the canned answer, so only a toast appears.
        assertEquals("Wrong code!", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.editTextCode, "5678");
        phone.findViewById(R.id.buttonSignIn).performClick();
        // 5678 matches, and the screen starts NewPasswordSetActivity, which setNewPassword checks.
        setNewPassword(shadowOf(phone).getNextStartedActivity(), "M300");
    }

    @Test
    public void theCodeCanBeSentAgainTenMinutesOn() throws Exception {
        Activity phone = phoneVerification("M300");
        type(phone, R.id.userPhoneNumber, "01712345678");
        phone.findViewById(R.id.buttonSendCode).performClick();
        backend.await("api/otp.php", 1);
        TextView send = phone.findViewById(R.id.buttonSendCode);
        assertEquals(View.INVISIBLE, send.getVisibility());

        // 601 seconds runs the main looper just past ten minutes (600 s), after which the send
        // button, hidden since the first send, shows again with new text.
        ShadowLooper.idleMainLooper(601, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals("Send Again", send.getText().toString());
    }

    @Test
    public void byMailedCodeThenNewPassword() throws Exception {
        // The user name is left empty because the recovery screen asks for it itself.
        Activity login = loginWithUserName("");
        login.findViewById(R.id.txt_login_forgotPass).performClick();
        Activity forgot = start(shadowOf(login).getNextStartedActivity());
        forgot.findViewById(R.id.btn_forgotPass_loginUser).performClick();
        // Clicking with an empty user field sends nothing to email_check.php.
        assertEquals(0, backend.requests(CHECK).size());

        backend.answer(CHECK, "{'error':1,'error_report':'No such user'}");
        type(forgot, R.id.et_forgotPass_userName, "M999");
        forgot.findViewById(R.id.btn_forgotPass_loginUser).performClick();
        backend.await(CHECK, 1);
        assertEquals("No such user", ShadowToast.getTextOfLatestToast());
        // A lookup error shows the server's error_report as a toast and starts no screen.
        assertNull(shadowOf(forgot).getNextStartedActivity());

        // The success answer carries a masked email that the verify screen repeats in its notice.
        backend.answer(CHECK, "{'error':0,'email':'m3**@mail.com'}");
        type(forgot, R.id.et_forgotPass_userName, "M301");
        forgot.findViewById(R.id.btn_forgotPass_loginUser).performClick();
        assertEquals("M301", backend.await(CHECK, 2).get(1).fields.get("user_check"));
        Activity verify = start(shadowOf(forgot).getNextStartedActivity());
        assertEquals("Enter the code sent to m3**@mail.com", ((TextView) verify.findViewById(R.id.emailNotice)).getText().toString());

        backend.answer(CHECK, "{'error':1,'error_report':'Wrong code'}");
        type(verify, R.id.verifyCodeEt, "1357");
        verify.findViewById(R.id.btn_FBSMSVerify).performClick();
        backend.await(CHECK, 3);
        // The same endpoint now rejects the code, and its error_report is shown.
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());

        backend.answer(CHECK, "{'error':0}");
        type(verify, R.id.verifyCodeEt, "2468");
        verify.findViewById(R.id.btn_FBSMSVerify).performClick();
        // The fourth request to the endpoint, index 3, posts the user from the lookup together
        // with the typed code.
        Map<String, String> sent = backend.await(CHECK, 4).get(3).fields;
        assertEquals("M301", sent.get("user"));
        assertEquals("2468", sent.get("code"));
        setNewPassword(shadowOf(verify).getNextStartedActivity(), "M301");
    }
}
