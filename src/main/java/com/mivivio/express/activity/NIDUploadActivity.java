/*
 * The work splits over two user actions that share nidUri: picking sets it through
 * onActivityResult and previews it, and upload reads it. Upload sends four multipart parts: the
 * stored user name and password as text/plain, the picture under the part name "image", and the
 * literal "nid". The screen closes only when the server answers with error 0; every other outcome
 * leaves it open with a toast, so the member can try again.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.ImagePart;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * NID upload, opened from the profile screen: the member picks a picture of the NID card and
 * uploads it to nid_update.php.
 */
public class NIDUploadActivity extends AppCompatActivity {

    /**
     * Request code that ties the picker result back to this screen; onActivityResult ignores
     * results that carry any other code.
     */
    static final int PICK_IMAGE = 72;

    private ImageView imageViewNid;
    private Uri nidUri;
    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nid_upload);
        appSessionManager = new AppSessionManager(this);
        imageViewNid = findViewById(R.id.img_nidUpload);
        Button choose = findViewById(R.id.btn_nidUpload_Choose);
        Button upload = findViewById(R.id.btn_nidUpload_Submit);

        choose.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        });
        upload.setOnClickListener(v -> upload());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no URI, leaves the previous choice in place.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            nidUri = data.getData();
            imageViewNid.setImageURI(nidUri);
        }
    }

    /**
     * nidUri is checked first so no request is built without a picture; the member must pick one
     * before tapping upload.
     */
    private void upload() {
        if (nidUri == null) {
            Toast.makeText(this, "Choose a picture of your NID first", Toast.LENGTH_SHORT).show();
            return;
        }
        MultipartBody.Part image;
        // An IllegalStateException from ImagePart.fromUri is treated as an unreadable picture, and
        // the method stops before any request is made.
        try {
            image = ImagePart.fromUri(this, "image", nidUri);
        } catch (IllegalStateException e) {
            Toast.makeText(this, "Could not read the picture, please choose it again", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        // The base URL and credentials are read from the saved session on each upload, so a
        // changed session takes effect on the next tap.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).uploadNidImage(
                RequestBody.create(appSessionManager.getUserDetails().get("UserName"), text),
                RequestBody.create(appSessionManager.getUserDetails().get("UserPass"), text),
                image,
                RequestBody.create("nid", text)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // error_report is shown for both success and failure answers; an answer without
                // it, or an HTTP error, gets the generic message instead.
                if (response.isSuccessful() && response.body() != null && response.body().has("error_report")) {
                    Toast.makeText(NIDUploadActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    if (response.body().has("error") && response.body().get("error").getAsInt() == 0) finish();
                } else {
                    Toast.makeText(NIDUploadActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(NIDUploadActivity.this, "Could not reach the server", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
