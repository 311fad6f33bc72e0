/*
 * Robolectric tests for the saved-accounts feature reached from the sign-in screen's accounts
 * button. It has three parts: a PIN screen guarding MultiSessionLoginListActivity, an add-account
 * dialog that checks credentials against login.php before storing them, and a list that filters,
 * opens sign-in and deletes. setUp signs nobody in. Instead it points AppSessionManager's base URL
 * at the test server, grants fine location and resets the app database, which tearDown resets
 * again. The helpers pin, start, row and add chain these screens so each test reads as a series of
 * user steps.
 */
package com.mivivio.express.activity;

import static com.mivivio.express.StartScreens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mivivio.express.R;
import com.mivivio.express.TestBackend;
import com.mivivio.express.data.db.AppDatabase;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MultiSessionTest {
    private static final String LOGIN = "api/login.php";
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend(folder.getRoot());
        // Points the app's base URL at the backend's server, so the dialog's login.php calls get
        // the replies queued in each test.
        new AppSessionManager(RuntimeEnvironment.getApplication()).storeBaseUrl(backend.server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Called around each test; the account counts asserted later assume no rows are left over
        // from an earlier test.
        AppDatabase.destroyDataBase();
    }

    @After
    public void tearDown() {
        backend.server.stop();
        AppDatabase.destroyDataBase();
    }

    private Activity start(Intent intent) {
        // StartScreens.screen turns the intent's component class name into the class to build, so
        // a recorded intent can be launched without naming its target here.
        return Robolectric.buildActivity(screen(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** From the sign-in screen's accounts button to the PIN screen; types the PIN and taps the button. */
    private Activity pin(String pin) {
        // Each call starts from a fresh LoginActivity and its accounts button, so every PIN
        // attempt gets a new PIN screen.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_multi_session).performClick();
        Activity pinScreen = start(shadowOf(login).getNextStartedActivity());
        ((EditText) pinScreen.findViewById(R.id.pinView)).setText(pin);
        pinScreen.findViewById(R.id.btn_save).performClick();
        // The PIN screen is returned so callers can read its error, its message text or the next
        // intent it started.
        return pinScreen;
    }

    private RecyclerView.ViewHolder row(Activity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Measuring and laying out at 1000 by 2000 makes the RecyclerView bind its rows; before a
        // layout pass findViewHolderForAdapterPosition returns null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    /** Adds an account through the list's dialog; returns the dialog's view. */
    private View add(Activity list, String user, String password) throws Exception {
        list.findViewById(R.id.btn_new_account).performClick();
        // Idling runs the dialog fragment's pending transaction so it can be fetched from the
        // fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first fragment as the dialog, which holds only while it is the sole fragment
        // on the list screen.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(0);
        View view = dialog.getView();
        ((EditText) view.findViewById(R.id.et_username)).setText(user);
        ((EditText) view.findViewById(R.id.et_password)).setText(password);
        // Returns the dialog's view so a test can read its field errors or try again in the same
        // dialog.
        view.findViewById(R.id.btn_add).performClick();
        return view;
    }

    @Test
    public void pinIsCreatedThenChecked() throws Exception {
        // With no stored PIN, the two-digit "12" is refused on the field.
        Activity first = pin("12");
        assertEquals("Invalid pin", ((EditText) first.findViewById(R.id.pinView)).getError().toString());
        // A valid entry is then saved as the PIN and opens the account list.
        first = pin("2580");
        assertEquals("com.mivivio.express.activity.MultiSessionLoginListActivity", shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2580", new AppSessionManager(RuntimeEnvironment.getApplication()).getPin());

        // With 2580 stored, the wrong 1111 shows "Enter Pin" along with a dialog and starts
        // nothing.
        Activity again = pin("1111");
        assertEquals("Enter Pin", ((TextView) again.findViewById(R.id.text_message)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(again).getNextStartedActivity());
        again = pin("2580");
        assertEquals("com.mivivio.express.activity.MultiSessionLoginListActivity", shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountsAreAddedSearchedUsedAndDeleted() throws Exception {
        // The PIN is stored first so pin("2580") goes straight to the list.
        new AppSessionManager(RuntimeEnvironment.getApplication()).setPin("2580");
        Activity list = start(shadowOf(pin("2580")).getNextStartedActivity());

        // Each add needs its own login reply, and the name in that reply is what the row shows.
        backend.answer(LOGIN, "{'error':0,'name':'Nadia Islam','image_url':'img/n.jpg'}");
        add(list, "M400", "pass4");
        // The dialog's password is posted to login.php under the password key.
        assertEquals("pass4", backend.await(LOGIN, 1).get(0).fields.get("password"));
        backend.answer(LOGIN, "{'error':0,'name':'Tanvir Ahmed','image_url':'img/t.jpg'}");
        add(list, "M401", "pass5");
        backend.await(LOGIN, 2);

        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Both accounts are listed, with the first added at row 0 and its username shown with an @
        // prefix.
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("Nadia Islam", ((TextView) row(list, 0).itemView.findViewById(R.id.text_name)).getText().toString());
        assertEquals("@M400", ((TextView) row(list, 0).itemView.findViewById(R.id.text_username)).getText().toString());

        ((EditText) list.findViewById(R.id.edit_search)).setText("401");
        // Typing 401 in the search box leaves only M401 in the adapter.
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("Tanvir Ahmed", ((TextView) row(list, 0).itemView.findViewById(R.id.text_name)).getText().toString());

        // Tapping an account opens sign-in with its credentials filled in.
        row(list, 0).itemView.performClick();
        Activity login = start(shadowOf(list).getNextStartedActivity());
        // The list row passes both the username and the password into the sign-in fields.
        assertEquals("M401", ((EditText) login.findViewById(R.id.et_login_userName)).getText().toString());
        assertEquals("pass5", ((EditText) login.findViewById(R.id.et_login_userPassword)).getText().toString());

        // Row 0 is still M401 while the filter is on, so M401 is the one deleted and M400 remains.
        row(list, 0).itemView.findViewById(R.id.btn_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the confirm dialog's positive button deletes; the looper is then idled so the
        // deletion has run before the database is read.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppDatabase.getAppDataBase(list).multiLoginDao().getAll().size());
        assertEquals("M400", AppDatabase.getAppDataBase(list).multiLoginDao().getAll().get(0).getUsername());
    }

    @Test
    public void theDialogChecksTheAccountFirst() throws Exception {
        new AppSessionManager(RuntimeEnvironment.getApplication()).setPin("2580");
        Activity list = start(shadowOf(pin("2580")).getNextStartedActivity());
        // An empty username and a three-character password are both flagged in one tap, on their
        // TextInputLayouts.
        View dialog = add(list, "", "abc");
        assertEquals("Empty Username!", ((TextInputLayout) dialog.findViewById(R.id.input_username)).getError().toString());
        assertEquals("Password must be at least 4 characters", ((TextInputLayout) dialog.findViewById(R.id.input_password)).getError().toString());

        // A refusal from login.php is shown as its error_report, and nothing is stored.
        backend.answer(LOGIN, "{'error':1,'error_report':'Wrong password'}");
        ((EditText) dialog.findViewById(R.id.et_username)).setText("M402");
        ((EditText) dialog.findViewById(R.id.et_password)).setText("nope1");
        // The same dialog is reused after the field errors, now with values that pass the local
        // checks.
        dialog.findViewById(R.id.btn_add).performClick();
        backend.await(LOGIN, 1);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppDatabase.getAppDataBase(list).multiLoginDao().getAll().size());
    }
}
