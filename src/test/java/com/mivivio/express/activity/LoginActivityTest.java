/*
 * Tests the sign-in screen against a local backend. A good sign-in stores the session, registers
 * for push and passes the server check before going home. A sign-in whose answer asks for a code
 * goes to phone verification, where only the matching code leads home. A refused sign-in or empty
 * input keeps the user on the screen. setUp stores the base URL as the launcher would and preloads
 * answers for the push, geo and status calls. Flows wait on recorded requests and advance the main
 * looper's clock, because the screen works through background requests and a timed animation.
 */
package com.mivivio.express.activity;

import static com.mivivio.express.StartScreens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String LOGIN = "api/login.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;
    private AppSessionManager session;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        session = new AppSessionManager(RuntimeEnvironment.getApplication());
        // Only fine location is granted; the flows below rely on the geo request being made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // What the launcher stored before it opened the sign-in screen.
        session.storeBaseUrl(backend.server.baseUrl());
        backend.answer("api/push_notification.php", "{'error':0}");
        backend.answer("api/get_geo.php", "{'geo':'23.81,90.41','range':'50'}");
        backend.answer("api/construction.php", "{'error':0,'server_status':'0','user_block':'0'}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /** Opens the sign-in screen as the launcher does, types the credentials and taps Login. */
    private Activity signIn(String user, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_clickLogin).performClick();
        ((EditText) login.findViewById(R.id.et_login_userName)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_userPassword)).setText(password);
        login.findViewById(R.id.btn_login_loginUser).performClick();
        return login;
    }

    /** Lets the geo answer arrive, the two-second success animation run out, then the screen's last request. */
    private Intent next(Activity screen, String lastPath) throws Exception {
        // Passing null as lastPath skips the final wait, for flows that end without another
        // request.
        backend.await("api/get_geo.php", 1);
        // Advances the looper's clock by three seconds, one more than the animation, so delayed
        // posts fire without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        if (lastPath != null) {
            backend.await(lastPath, 1);
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void signInStoresTheSessionAndGoesHome() throws Exception {
        // otp 0 means no code step, so the flow goes straight on to the status check.
        backend.answer(LOGIN, "{'error':0,'id':'M200','catagory_type':'2','name':'Rahim Uddin','address':'Khulna',"
                + "'institute_name':'Mivivio','image_url':'img/r.jpg','mobile':'01711111111','otp':0,'otpcode':0}");
        Activity login = signIn("M200", "secret1");
        backend.await(LOGIN, 1);
        backend.await("api/push_notification.php", 1);
        Intent home = next(login, "api/construction.php");

        assertEquals("com.mivivio.express.newdesign.NewHomeActivity", home.getComponent().getClassName());
        Map<String, String> sent = backend.requests(LOGIN).get(0).fields;
        assertEquals("M200", sent.get("user_name"));
        assertEquals("secret1", sent.get("password"));
        assertEquals("0", sent.get("device_id"));
        assertTrue(session.isLoggedIn());
        // The answer's id, name and mobile are saved under userid, userFullName and
        // userPhoneNumber.
        Map<String, String> user = session.getUserDetails();
        assertEquals("M200", user.get("userid"));
        assertEquals("Rahim Uddin", user.get("userFullName"));
        assertEquals("01711111111", user.get("userPhoneNumber"));
        // Both follow-up calls carry the id M200 that the sign-in answer returned.
        assertEquals("M200", backend.requests("api/push_notification.php").get(0).fields.get("user_id"));
        assertEquals("M200", backend.requests("api/construction.php").get(0).fields.get("user_id"));
    }

    @Test
    public void aRequiredCodeIsCheckedBeforeHome() throws Exception {
        // otp 1 asks for a code, and otpcode is the value the verify screen compares against: 4321
        // passes below, 1111 does not.
        backend.answer(LOGIN, "{'error':0,'id':'M201','name':'Karim','mobile':'01722222222','otp':1,'otpcode':4321}");
        Activity login = signIn("M201", "secret1");
        backend.await(LOGIN, 1);
        backend.await("api/push_notification.php", 1);
        Intent verify = next(login, null);
        assertEquals("com.mivivio.express.activity.VerifyPhoneActivity", verify.getComponent().getClassName());
        // The mobile number travels in the extra named email.
        assertEquals("01722222222", verify.getStringExtra("email"));
        // No status check is made before verification.
        assertEquals(0, backend.requests("api/construction.php").size());

        // The verify screen is built from the very intent the login started, so it gets the same
        // extras; screen() supplies the class for that name.
        Activity screen = Robolectric.buildActivity(screen(verify.getComponent().getClassName()), verify).setup().get();
        EditText code = screen.findViewById(R.id.verifyCodeEt);
        code.setText("1111");
        screen.findViewById(R.id.btn_FBSMSVerify).performClick();
        // A wrong code only toasts; nothing is started.
        assertEquals("Wrong code!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        code.setText("4321");
        screen.findViewById(R.id.btn_FBSMSVerify).performClick();
        assertEquals("com.mivivio.express.newdesign.NewHomeActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The launcher lets this device on without signing in again.
        assertEquals("1", session.getUserDetails().get("KEY_OTP_REQ"));
    }

    @Test
    public void refusedOrIncompleteSignInStaysHere() throws Exception {
        // error 1 makes the screen toast error_report and leave the session signed out.
        backend.answer(LOGIN, "{'error':1,'error_report':'Wrong user name or password'}");
        Activity login = signIn("M202", "wrong12");
        backend.await(LOGIN, 1);
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        assertTrue(!session.isLoggedIn());

        // An empty user name is caught on the device.
        signIn("", "secret1");
        assertEquals("User Name Field is Empty", ShadowToast.getTextOfLatestToast());
        // The short sleep gives any stray request time to arrive, so a count of 1 shows the empty
        // attempt sent nothing.
        Thread.sleep(200);
        assertEquals(1, backend.requests(LOGIN).size());
        // The refused attempt started no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
