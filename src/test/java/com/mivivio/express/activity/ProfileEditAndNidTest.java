/*
 * Covers two screens that send the signed-in member's details: the profile edit form and the NID
 * picture upload. The profile test waits for the professions list before touching the spinners. It
 * checks the name validation, then the form fields sent to the edit endpoint. The NID test refuses
 * a submit without a picture, then answers the picker intent through Robolectric. It registers
 * bytes for a content URI so the activity can read the chosen file. Finally it checks the
 * multipart part names of the upload and that the screen closes.
 */
package com.mivivio.express.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditAndNidTest {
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

    /**
     * Sets the text of the EditText with the given id. It throws ClassCastException if that id is
     * not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void profileEditSendsTheDetails() throws Exception {
        backend.answer("api/profile_edit.php", "{'error':0,'error_report':'Profile updated'}");
        backend.answer("api/professions.php", "{'error':0,'report':['Teacher','Doctor']}");
        ProfileEditActivity screen = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        // Waits for the professions request so the profession spinner has entries before index 1
        // is selected.
        backend.await("api/professions.php", 1);

        // The name is required.
        type(screen, R.id.et_Profile_PhoneNumber, "01712345678");
        // A mobile number is filled in but the name is empty, so the click stops at the name
        // check.
        screen.findViewById(R.id.btn_profileSettings_UpdateInfo).performClick();
        assertEquals("Enter your name", ((EditText) screen.findViewById(R.id.et_Profile_Name)).getError().toString());

        type(screen, R.id.et_Profile_Name, "Amina Rahman");
        type(screen, R.id.et_Profile_Address, "Dhaka");
        type(screen, R.id.et_Profile_NID, "1990123456");
        ((android.widget.Spinner) screen.findViewById(R.id.spnrBloodGroup)).setSelection(2);
        ((android.widget.Spinner) screen.findViewById(R.id.spnrProfessionsProfile)).setSelection(1);
        // The profession spinner follows the answered order, so index 1 of ['Teacher','Doctor'] is
        // "Doctor". Blood group index 2 comes out as "B+".
        screen.findViewById(R.id.btn_profileSettings_UpdateInfo).performClick();
        BackendStandIn.Request sent = backend.await("api/profile_edit.php", 1).get(0);
        assertEquals("M100", sent.fields.get("user_id"));
        assertEquals("Amina Rahman", sent.fields.get("name"));
        // The mobile number typed before the failed attempt is still in the field and is sent with
        // this attempt.
        assertEquals("01712345678", sent.fields.get("mobile"));
        assertEquals("1990123456", sent.fields.get("nid"));
        assertEquals("B+", sent.fields.get("blood"));
        assertEquals("Doctor", sent.fields.get("profession"));
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nidUploadNeedsAPictureThenSendsIt() throws Exception {
        backend.answer("api/nid_update.php", "{'error':0,'error_report':'NID uploaded'}");
        NIDUploadActivity screen = Robolectric.buildActivity(NIDUploadActivity.class).setup().get();
        // Submitting before a picture is chosen shows a toast.
        screen.findViewById(R.id.btn_nidUpload_Submit).performClick();
        assertEquals("Choose a picture of your NID first", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.btn_nidUpload_Choose).performClick();
        // Captures the picker intent so the test can answer it in place of a real picker.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.parse("content://com.example.files/nid/7");
        // Without a registered stream the content resolver could not open this URI. The three
        // bytes are just file content.
        shadowOf(screen.getContentResolver()).registerInputStream(picture, new java.io.ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Delivers RESULT_OK with the picture URI to the activity's result handler, as if the
        // picker had returned it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));

        screen.findViewById(R.id.btn_nidUpload_Submit).performClick();
        BackendStandIn.Request sent = backend.await("api/nid_update.php", 1).get(0);
        // The upload is multipart, so the test checks part names rather than form fields.
        assertTrue(sent.partNames.contains("image"));
        assertTrue(sent.partNames.contains("user_name"));
        assertEquals("NID uploaded", ShadowToast.getTextOfLatestToast());
        // A successful upload closes the screen.
        assertTrue(screen.isFinishing());
    }
}
