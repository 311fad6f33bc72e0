/*
 * Checks where the landing page's tiles lead. The home tile opens the splash screen. The services
 * tile sends a guest to sign-in and finishes the landing page, but sends a signed-in member to the
 * services list.
 */
package com.mivivio.express.activity.LandingPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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

@RunWith(RobolectricTestRunner.class)
public class LandingPageTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() {
        backend = new TestBackend(folder.getRoot());
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /**
     * Clicks a tile and returns the class name of the activity it started; each call takes the
     * next started intent, so clicks and reads must pair up in order.
     */
    private String open(int tile, Activity page) {
        page.findViewById(tile).performClick();
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void servicesNeedASessionAndHomeOpensTheSplash() {
        Class<? extends Activity> landing = Landing_Page_Activity.class;
        Activity guest = Robolectric.buildActivity(landing).setup().get();
        assertEquals("com.mivivio.express.activity.SplashScreen", open(R.id.Landing_Home, guest));
        assertEquals("com.mivivio.express.activity.LoginActivity", open(R.id.service, guest));
        // Sending a guest to sign-in also finishes the landing page.
        assertTrue(guest.isFinishing());

        // A fresh page is built after signing in; the guest page is finishing and is not reused.
        backend.signIn("M100");
        Activity member = Robolectric.buildActivity(landing).setup().get();
        assertEquals("com.mivivio.express.activity.allservice.ServicesActivity", open(R.id.service, member));
    }
}
