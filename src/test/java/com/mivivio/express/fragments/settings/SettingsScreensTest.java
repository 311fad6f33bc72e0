/*
 * Covers the settings screen reached through MemberReportLoadActivity with FRGID 39, and the
 * screens it leads to. Its tiles start the restore and emergency screens. The SMS switch starts
 * and stops AutoMessagingService, which later opens one SMS compose screen addressed to every
 * saved emergency number. Emergency contacts are saved, refused and edited in the local database,
 * restore lists the backed-up contacts or reports that there are none, and backup sends every
 * device number with its contact name. A nested ContentProvider supplies the device contacts for
 * the backup test.
 */
package com.mivivio.express.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.activity.EmergencyContractEntry;
import com.mivivio.express.activity.MemberReportLoadActivity;
import com.mivivio.express.adapter.BridgeDatabaseAdapter;
import com.mivivio.express.services.AutoMessagingService;
import com.mivivio.express.activity.RestoreContactListActivity;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The restore endpoint, used by both restore tests.
     */
    private static final String RESTORE = "api/mobile_number_download.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() {
        backend = new TestBackend(folder.getRoot());
        backend.signIn("M100");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /** The Contact Backup tile opens MemberReportLoadActivity with FRGID 39, the settings screen. */
    private static MemberReportLoadActivity openSettings() {
        // setup brings the activity to resumed, so its settings views can be clicked at once.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", "39");
        return Robolectric.buildActivity(MemberReportLoadActivity.class, open).setup().get();
    }

    @Test
    public void settingsTilesOpenTheirScreensAndTheSmsSwitchRunsTheSosService() {
        MemberReportLoadActivity host = openSettings();
        host.findViewById(R.id.lnr_goRestorePhoneNumber).performClick();
        // Each tile starts its screen, and the intent is read from the host's recorded starts.
        assertEquals(RestoreContactListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.lnr_goEmergencyNumber).performClick();
        assertEquals(EmergencyContractEntry.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        // Two emergency contacts in the local database give the service two numbers to address.
        new BridgeDatabaseAdapter(app).insertEmergencyContactData("Amina Rahman", "01712345678");
        new BridgeDatabaseAdapter(app).insertEmergencyContactData("Karim Uddin", "01898765432");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ResolveInfo messages = new ResolveInfo();
        messages.activityInfo = new ActivityInfo();
        messages.activityInfo.packageName = "sms.app";
        messages.activityInfo.name = "sms.app.Compose";
        // Registering an activity for an smsto: view intent makes an SMS compose screen resolvable
        // on the test device.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:")), messages);

        Switch sms = host.findViewById(R.id.sws_Settings_OnOffSmsSystem);
        sms.performClick();
        // Turning the switch on stores the flag in the session and starts the service.
        assertTrue(new AppSessionManager(host).isBackgroundSMSSystemEnable());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AutoMessagingService.class.getName(), started.getComponent().getClassName());
        // The running service addresses the help message to every emergency number, in one compose screen, five minutes on.
        Robolectric.buildService(AutoMessagingService.class, started).create().startCommand(0, 1);
        // Idling 303 seconds moves the looper past the five-minute mark with three seconds to
        // spare.
        ShadowLooper.idleMainLooper(303, TimeUnit.SECONDS);
        Intent message = shadowOf(app).getNextStartedActivity();
        // Only one compose screen was started for both numbers.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The numbers are joined with ";" in the order they were inserted.
        assertEquals("01712345678;01898765432", message.getStringExtra("address"));
        assertEquals("I am in trouble, Please help me.", message.getStringExtra("sms_body"));
        // The compose screen is started from a service, which needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((message.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A second click turns the switch off, clears the flag and stops the service.
        sms.performClick();
        assertFalse(new AppSessionManager(host).isBackgroundSMSSystemEnable());
        assertEquals(AutoMessagingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void emergencyContactsAreSavedEditedAndChecked() {
        EmergencyContractEntry screen = Robolectric.buildActivity(EmergencyContractEntry.class).setup().get();
        // The screen opens on an empty database and says so.
        assertEquals("No contact number exist.", ShadowToast.getTextOfLatestToast());
        EditText name = screen.findViewById(R.id.et_UserName);
        EditText number = screen.findViewById(R.id.et_UserNumber);

        // Too short a number is refused.
        name.setText("Amina Rahman");
        // A six-digit number is refused with a toast, and nothing is saved.
        number.setText("017123");
        screen.findViewById(R.id.btn_saveNumber).performClick();
        assertEquals("Please enter valid information.", ShadowToast.getTextOfLatestToast());

        number.setText("01712345678");
        screen.findViewById(R.id.btn_saveNumber).performClick();
        name.setText("Karim Uddin");
        number.setText("01812345678");
        screen.findViewById(R.id.btn_saveNumber).performClick();

        RecyclerView list = screen.findViewById(R.id.rv_numberList);
        // Rows are bound only after a measure and layout pass, so lay runs before any view holder
        // is read.
        lay(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // A successful save clears the form, so the name field is empty.
        assertEquals("", name.getText().toString());

        // Edit the first contact's number through its row.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // The row's name is read rather than assumed, since the list order is not fixed.
        String rowName = ((TextView) row.itemView.findViewById(R.id.txt_userName)).getText().toString();
        // The row's edit control loads that contact into the form.
        row.itemView.findViewById(R.id.lnr_updateEmergencyNumber).performClick();
        assertEquals(rowName, name.getText().toString());
        number.setText("01999999999");
        screen.findViewById(R.id.btn_saveNumber).performClick();
        lay(list);
        boolean found = false;
        // Both rows are searched because the edit may change the order; the edited contact must
        // carry the new number.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (((TextView) h.itemView.findViewById(R.id.txt_userName)).getText().toString().equals(rowName)) {
                assertEquals("01999999999", ((TextView) h.itemView.findViewById(R.id.txt_userPhoneNumber)).getText().toString());
                found = true;
            }
        }
        assertTrue(found);
        // Still two rows: saving an edited contact updates it and adds none.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void restoreListsTheBackedUpContacts() throws Exception {
        backend.answer(RESTORE, "{'error':0,'contacts':[{'name':'Amina Rahman','mobile':'01712345678'},{'name':'Karim Uddin','mobile':'01812345678'}]}");
        RestoreContactListActivity screen = Robolectric.buildActivity(RestoreContactListActivity.class).setup().get();
        List<BackendStandIn.Request> sent = backend.await(RESTORE, 1);
        assertEquals("M100", sent.get(0).fields.get("user_name"));
        // The first restore request starts at last_number "0".
        assertEquals("0", sent.get(0).fields.get("last_number"));

        RecyclerView list = screen.findViewById(R.id.rv_restoreContactList);
        lay(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows use a two-line layout with the mobile in android.R.id.text2.
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(android.R.id.text2);
        assertEquals("01812345678", second.getText().toString());
    }

    @Test
    public void restoreSaysWhenNothingIsBackedUp() throws Exception {
        backend.answer(RESTORE, "{'error':1,'error_report':'No contact found'}");
        RestoreContactListActivity screen = Robolectric.buildActivity(RestoreContactListActivity.class).setup().get();
        backend.await(RESTORE, 1);
        // The failure's error_report is shown as a toast.
        assertEquals("No contact found", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btn_restoreContactList_AddAll).performClick();
        // With nothing loaded, Add All refuses with its own toast.
        assertEquals("No contact to restore", ShadowToast.getTextOfLatestToast());
    }

    private static void lay(RecyclerView list) {
        // Exact 480 by 800 specs give the list a fixed size, and the layout at that size creates
        // the visible rows.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** Two device contacts, Amina with two numbers; stands in for the phone's contacts provider. */
    public static class DeviceContacts extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Phone-number queries are told apart by URI prefix, and the contact id arrives as the
         * first selection argument; contact 1 has two numbers and any other id gets one.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String sel, String[] args, String order) {
            if (uri.toString().startsWith(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
                if ("1".equals(args[0])) { c.addRow(new Object[]{"01711111111"}); c.addRow(new Object[]{"01722222222"}); }
                else c.addRow(new Object[]{"01833333333"});
                return c;
            }
            // Any other URI returns the contact list: two contacts, both flagged as having phone
            // numbers.
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
            c.addRow(new Object[]{"1", "Amina", 1});
            c.addRow(new Object[]{"2", "Karim", 1});
            return c;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void backupSendsEachNumberWithItsNameAndStartsAfreshAfterAFailure() throws Exception {
        String path = "api/mobile_number_upload.php";
        MemberReportLoadActivity host = openSettings();

        // Without a contacts provider there is nothing to back up.
        host.findViewById(R.id.lnr_goBackupPhoneNumber).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the backup work posted after the dialog's confirm finish before the toast
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("No contact found in your device!", ShadowToast.getTextOfLatestToast());

        // Registering the provider under the contacts authority makes the device contacts visible
        // to the screen.
        Robolectric.setupContentProvider(DeviceContacts.class, android.provider.ContactsContract.AUTHORITY);
        // Every upload answers with an error, so each click is a failed attempt.
        backend.answer(path, "{'error':1,'error_report':'Try again later'}");
        // Each pass confirms a new backup and waits for the i-th upload request, so two attempts
        // are recorded.
        for (int i = 1; i <= 2; i++) {
            host.findViewById(R.id.lnr_goBackupPhoneNumber).performClick();
            ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            backend.await(path, i);
        }
        // The last failure's error_report is toasted.
        assertEquals("Try again later", ShadowToast.getTextOfLatestToast());
        List<BackendStandIn.Request> sent = backend.requests(path);
        // Each attempt sends the whole list from the start: Amina once for each of her numbers,
        // 01711111111 and 01722222222, then Karim with 01833333333, so the three comma-separated
        // name, mobile and email values line up by position.
        for (BackendStandIn.Request r : sent) {
            assertEquals("Amina,Amina,Karim", r.fields.get("name"));
            assertEquals("01711111111,01722222222,01833333333", r.fields.get("mobile"));
            // email gets "0" for each of the three entries.
            assertEquals("0,0,0", r.fields.get("email"));
        }
    }
}
