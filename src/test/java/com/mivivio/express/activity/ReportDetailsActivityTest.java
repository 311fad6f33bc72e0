/*
 * Checks the fund transfer report screen, which fetches one transfer by the id passed as an extra
 * and shows its parties and amount. It marks places on a map. The transfer's location is always
 * marked, and the device's location is marked as well when the app holds fine location permission.
 * The tests set up an enabled GPS provider with a known position and differ only in the permission
 * grant. They count markers by reading private fields of the map fragment through reflection.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ReportDetailsActivityTest {
    /**
     * Transfer lookup endpoint, answered in setUp for both tests.
     */
    private static final String PATH = "api/track_id.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
        // The transfer's place is sent as a "latitude,longitude" string in the geo field.
        backend.answer(PATH, "{'error':0,'sender_name':'Member M100','sender_user':'M100','sender_mobile':'01700000000',"
                + "'receiver_name':'Karim','receiver_user':'M300','receiver_mobile':'01800000000','times':'2026-03-01 10:00',"
                + "'fund':'250','geo':'23.75,90.39','image':'p.jpg'}");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /** FundTransferReportAdapter opens the screen with the transfer's id. */
    private ReportDetailsActivity open() throws Exception {
        // The "trnId" extra is sent to the server as the "Trn_Id" field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDetailsActivity.class).putExtra("trnId", "T77");
        ReportDetailsActivity screen = Robolectric.buildActivity(ReportDetailsActivity.class, intent).setup().get();
        // Lets the response be delivered to the main thread before the text views are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<BackendStandIn.Request> sent = backend.await(PATH, 1);
        assertEquals("T77", sent.get(0).fields.get("Trn_Id"));
        assertEquals("M100", sent.get(0).fields.get("user_id"));
        // Fields are shown with a label prefix, such as "To: " and "Amount: ".
        assertEquals("To: Karim", ((TextView) screen.findViewById(R.id.fundReceiverName)).getText().toString());
        assertEquals("Amount: 250", ((TextView) screen.findViewById(R.id.fundTransAmount)).getText().toString());
        return screen;
    }

    /** GPS is on and knows where the device is; {@code granted} says whether the app may read it. */
    private static void locate(boolean granted) {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Provider state and last known location are set the same way in both tests, so only the
        // permission differs between them.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.81);
        here.setLongitude(90.41);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Test
    public void showsATransferAndMarksBothPlaces() throws Exception {
        locate(true);
        ReportDetailsActivity screen = open();
        // The transfer's place plus the device's current place.
        assertEquals(2, markers(screen).size());
    }

    @Test
    public void withoutAReadableLocationOnlyTheTransferPlaceIsMarked() throws Exception {
        locate(false);
        ReportDetailsActivity screen = open();
        // Without the permission the device's place is not marked, leaving only the transfer's.
        assertEquals(1, markers(screen).size());
    }

    private static List<?> markers(ReportDetailsActivity screen) throws Exception {
        // Finds the map fragment by its container id, then reads its private "map" field and that
        // object's private "markers" list. Renaming either field makes these tests fail with
        // NoSuchFieldException.
        Object map = field(screen.getSupportFragmentManager().findFragmentById(R.id.mapTrackReportSender), "map");
        return (List<?>) field(map, "markers");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's runtime class, not its superclasses, so the
        // field must be declared directly on that class.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
