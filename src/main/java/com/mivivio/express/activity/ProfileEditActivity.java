/*
 * Lets the member edit profile details and replace the profile picture, each through its own
 * request. onCreate calls ButterKnife.bind, fills the blood-group spinner from a resource array,
 * and asks the server for professions. The update button checks name and phone before calling
 * submitProfileInfo. The upload button starts an image picker, and onActivityResult sends the
 * picked image as a multipart upload together with the session's UserName, UserPass and
 * UserCategory values. Both replies go through showResult.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.model.ProfessionsModel;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.ImagePart;

import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edit profile, opened from the profile screen: sends the member's details (blood group from a
 * spinner, profession from professions.php) to profile_edit.php, and uploads a picked picture as the profile image.
 */
public class ProfileEditActivity extends AppCompatActivity {

    /**
     * Request code that ties the picker's result back in onActivityResult. Results with any other
     * code are ignored there.
     */
    static final int PICK_IMAGE = 71;

    EditText editTextName;
    EditText editTextPhoneNumber;
    EditText editTextBirthDate;
    EditText editTextAddress;
    Spinner spnrProfessionsProfile;
    EditText editTextNID;
    EditText editTextFatherName;
    EditText edittextMotherName;
    Spinner spnrBloodGroup;
    EditText edittextFb;
    EditText edittextNominee;
    Button buttonUpdateInfo;
    Button buttonMore;
    CircleImageView profileImage;
    Button uploadImage;

    private AppSessionManager appSessionManager;
    private APIService mApiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        ButterKnife.bind(this);
        appSessionManager = new AppSessionManager(this);
        // One service is obtained for the activity's whole life, from the session's base URL.
        mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

        // Blood groups come from the local news_blood_groups array, not from the server.
        spnrBloodGroup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.news_blood_groups)));
        // The profession spinner has no adapter until this reply arrives. submitInfo covers that
        // case by sending an empty profession.
        loadProfessions();

        buttonUpdateInfo.setOnClickListener(v -> submitInfo());
        uploadImage.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        });
    }

    /** Fills the profession spinner from professions.php, as the profession screen does. */
    private void loadProfessions() {
        mApiService.getProfessionList(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<ProfessionsModel>() {
            @Override
            public void onResponse(Call<ProfessionsModel> call, Response<ProfessionsModel> response) {
                // A failed reply or a non-zero error leaves the spinner unchanged without any
                // message. Only a network failure shows a toast.
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    spnrProfessionsProfile.setAdapter(new ArrayAdapter<>(ProfileEditActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, response.body().getReport()));
                }
            }

            @Override
            public void onFailure(Call<ProfessionsModel> call, Throwable t) {
                Toast.makeText(ProfileEditActivity.this, "Could not reach the server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submitInfo() {
        String name = editTextName.getText().toString().trim();
        String mobile = editTextPhoneNumber.getText().toString().trim();
        // Name and mobile are the only required fields, checked after trimming, so whitespace
        // alone counts as empty. The first empty field gets an inline error and nothing is sent.
        if (name.isEmpty()) {
            editTextName.setError("Enter your name");
            return;
        }
        if (mobile.isEmpty()) {
            editTextPhoneNumber.setError("Enter your phone number");
            return;
        }
        // Null when the profession list never loaded or came back empty. It is then sent as an
        // empty string.
        Object profession = spnrProfessionsProfile.getSelectedItem();
        // The arguments are positional, so their order must match the submitProfileInfo
        // declaration in APIService. Every text field except the blood group is trimmed before
        // sending.
        mApiService.submitProfileInfo(appSessionManager.getUserDetails().get("userid"), name, mobile,
                editTextBirthDate.getText().toString().trim(), editTextAddress.getText().toString().trim(),
                profession == null ? "" : profession.toString(), editTextNID.getText().toString().trim(),
                editTextFatherName.getText().toString().trim(), edittextMotherName.getText().toString().trim(),
                edittextFb.getText().toString().trim(), spnrBloodGroup.getSelectedItem().toString(),
                edittextNominee.getText().toString().trim()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                showResult(response);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(ProfileEditActivity.this, "Could not reach the server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick for this screen's request code, with a non-null URI, is handled. A
        // cancelled pick sends nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The picture is shown before the upload starts, so it stays on screen even if reading
            // or uploading it fails.
            profileImage.setImageURI(uri);
            MultipartBody.Part image;
            try {
                // ImagePart.fromUri builds the multipart part named "image" from the URI. If it
                // throws IllegalStateException, no upload is made.
                image = ImagePart.fromUri(this, "image", uri);
            } catch (IllegalStateException e) {
                Toast.makeText(this, "Could not read the picture, please choose it again", Toast.LENGTH_SHORT).show();
                return;
            }
            // The session values travel as text/plain parts alongside the image in the multipart
            // form.
            MediaType text = MediaType.parse("text/plain");
            // Parts are positional: user name, UserPass, the image, then UserCategory.
            mApiService.uploadProfileImage(
                    RequestBody.create(appSessionManager.getUserDetails().get("UserName"), text),
                    RequestBody.create(appSessionManager.getUserDetails().get("UserPass"), text),
                    image,
                    RequestBody.create(appSessionManager.getUserDetails().get("UserCategory"), text)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    showResult(response);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Toast.makeText(ProfileEditActivity.this, "Could not reach the server", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void showResult(Response<JsonObject> response) {
        // A reply counts as handled only if it is 2xx with a body that has error_report, and that
        // text is shown whatever it says. Anything else shows "Update failed".
        if (response.isSuccessful() && response.body() != null && response.body().has("error_report")) {
            Toast.makeText(this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Update failed", Toast.LENGTH_SHORT).show();
        }
    }
}
