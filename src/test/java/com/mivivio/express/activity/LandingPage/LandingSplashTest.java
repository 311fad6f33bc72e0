/*
 * Runs the launcher screen against a local backend and a startup config, and checks which screen
 * it moves on to. Setup writes the config with version number 5 and the backend's base URL; 5 lets
 * the launch go on, while 6 triggers the update popup. Setup also grants the permissions the
 * launcher checks for. launch() polls until some activity is started, so that server calls
 * answered off the main thread have time to land. The cases covered are these: a signed-out launch
 * goes to sign-in; a signed-in launch passes the geo, code and status calls to home; the
 * server-status, block and code flags divert elsewhere.
 */
package com.mivivio.express.activity.LandingPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mivivio.express.StartScreens;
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
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.net.Uri;

import com.mivivio.express.R;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LandingSplashTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        // The backend gets its own subfolder, since the folder root is handed to
        // StartScreens.firestore.
        backend = new TestBackend(folder.newFolder("data"));
        StartScreens.firestore(folder.getRoot(), 5, backend.server.baseUrl());
        // Granted up front so the launcher's permission check finds them all held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WAKE_LOCK, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /** Starts the launcher and returns the screen it goes on to. */
    private Intent launch() throws Exception {
        Activity splash = Robolectric.buildActivity(Landing_splash.class).setup().get();
        // Comes after setup, so it acts on a launcher that has already been created.
        StartScreens.grantDexter();
        // Polls for up to ten seconds. Every 50 ms it idles the main looper so that posted
        // callbacks run. It returns null if no screen starts in time.
        long end = System.currentTimeMillis() + 10_000;
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next;
    }

    @Test
    public void signedOutGoesToSignIn() throws Exception {
        Intent next = launch();
        assertEquals("com.mivivio.express.activity.LoginActivity", next.getComponent().getClassName());
        // The launcher stores the config's base URL in the session before moving on.
        assertEquals(backend.server.baseUrl(), new AppSessionManager(RuntimeEnvironment.getApplication()).getUserDetails().get("baseURL"));
    }

    @Test
    public void signedInGoesHomeAfterTheServerChecks() throws Exception {
        backend.signIn("M100");
        // Canned answers for the three calls a signed-in launch makes. otp 0 asks for no code, and
        // server_status 0 with user_block 0 lets the member through.
        backend.answer("api/get_geo.php", "{'geo':'23.81,90.41','range':'50'}");
        backend.answer("api/login_otp.php", "{'otp':0}");
        backend.answer("api/construction.php", "{'error':0,'server_status':'0','user_block':'0'}");

        assertEquals("com.mivivio.express.newdesign.NewHomeActivity", launch().getComponent().getClassName());
        // The code check sends the session's user name and mobile, and the status check sends its
        // user id and password, all as set up by backend.signIn.
        assertEquals("M100", backend.requests("api/login_otp.php").get(0).fields.get("user_name"));
        assertEquals("01700000000", backend.requests("api/login_otp.php").get(0).fields.get("mobile"));
        assertEquals("M100", backend.requests("api/construction.php").get(0).fields.get("user_id"));
        assertEquals("secret", backend.requests("api/construction.php").get(0).fields.get("password"));
        // The geo answer is saved in the session under GeoLatlon.
        assertEquals("23.81,90.41", new AppSessionManager(RuntimeEnvironment.getApplication()).getGeoDetails().get("GeoLatlon"));
    }

    @Test
    public void serverStatusOtpAndBlockChooseTheScreen() throws Exception {
        // Each launch builds a new launcher against the same backend. A later answer for a path
        // replaces the earlier one, so each case changes only the flag it tests.
        backend.signIn("M100");
        backend.answer("api/login_otp.php", "{'otp':0}");
        backend.answer("api/construction.php", "{'error':0,'server_status':'1','user_block':'0'}");
        assertEquals("com.mivivio.express.activity.UnderDevelopmentActivity", launch().getComponent().getClassName());

        backend.answer("api/construction.php", "{'error':0,'server_status':'0','user_block':'1'}");
        assertEquals("com.mivivio.express.activity.BlockAccountActivity", launch().getComponent().getClassName());

        // The server asks for a code: a device that has not checked one goes back to sign-in ...
        backend.answer("api/construction.php", "{'error':0,'server_status':'0','user_block':'0'}");
        backend.answer("api/login_otp.php", "{'otp':1}");
        assertEquals("com.mivivio.express.activity.LoginActivity", launch().getComponent().getClassName());
        // ... one that has (VerifyPhoneActivity stores it) goes on home.
        new AppSessionManager(RuntimeEnvironment.getApplication()).storeOtpReq("1");
        assertEquals("com.mivivio.express.newdesign.NewHomeActivity", launch().getComponent().getClassName());
    }

    @Test
    public void anOlderAppIsHeldAtTheUpdatePopup() throws Exception {
        // With version 6 the launcher shows the update popup instead of moving on.
        StartScreens.firestore(folder.getRoot(), 6, backend.server.baseUrl());
        Activity splash = Robolectric.buildActivity(Landing_splash.class).setup().get();
        StartScreens.grantDexter();
        // No polling here: the popup is expected after a single idle of the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The base URL stays unset, so the launcher stops before storing it.
        assertNull(new AppSessionManager(RuntimeEnvironment.getApplication()).getUserDetails().get("baseURL"));
        popup.findViewById(R.id.version_popup_button).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        // The popup's button opens the store listing for this package through a market: URI.
        assertEquals(Uri.parse("market://details?id=com.mivivio.express"), store.getData());
    }
}
