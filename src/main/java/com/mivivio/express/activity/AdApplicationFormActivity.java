/*
 * Collects an advertisement request from a signed-in user, checks each input, and writes it to
 * Firestore. onCreate reads the user's id and account phone from the session, binds the views and
 * fills the category spinner. The submit click then validates the fields in a fixed order and
 * builds a string map. The map is stored under the user's id, and the screen closes only once the
 * write succeeds.
 */
package com.mivivio.express.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;

import es.dmoral.toasty.Toasty;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdApplicationFormActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "AdApplicationFormActivi";
    /**
     * Obtained when the activity is constructed, so every submit from this screen uses the same
     * Firestore instance.
     */
    private FirebaseFirestore db = FirebaseFirestore.getInstance();

    private EditText editTextName;
    private EditText editTextPhoneNumber;
    private EditText editTextAdvLink;
    private Spinner spinnerCategory;
    private EditText editTextDescription;
    private Button buttonSubmitAdv;
    private AppSessionManager appSessionManager;
    /**
     * Read once in onCreate from the session and reused as both a stored field and the Firestore
     * document id.
     */
    private String userID;
    private String acPhoneNumber;

    /**
     * Index 0 is a placeholder prompt, not a real category; the submit check relies on it staying
     * first.
     */
    private List<String> categoryList = Arrays.asList("Select a option","Facebook Page Like",
            "Youtube Video View", "Youtube Channel Subscribe", "Website View");



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_application_form);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle("Request for Advertisement");

        appSessionManager = new AppSessionManager(this);
        userID =appSessionManager.getUserDetails().get("userid");
        acPhoneNumber =appSessionManager.getUserDetails().get("userPhoneNumber");

        editTextName = findViewById(R.id.et_applicantName);
        editTextPhoneNumber = findViewById(R.id.et_applicantPhoneNo);
        editTextAdvLink = findViewById(R.id.et_applicantLink);
        spinnerCategory = findViewById(R.id.spinner_category);
        editTextDescription = findViewById(R.id.et_applicantDescription);

        buttonSubmitAdv = findViewById(R.id.btn_applyAdv);
        buttonSubmitAdv.setOnClickListener(this);

        setupSpinner();
    }

    private void setupSpinner() {

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categoryList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCategory.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_applyAdv:

                // The checks run top to bottom, and the first failure shows its message and
                // returns, so the user sees one error at a time. Lengths are measured after
                // trimming, so "  Al  " becomes "Al" (2 characters) and is rejected.
                if(editTextName.getText().toString().trim().length()<3){
                    editTextName.setError("Error!");
                    Toasty.error(AdApplicationFormActivity.this, "Name not valid!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(editTextPhoneNumber.getText().toString().trim().length()<8){
                    editTextPhoneNumber.setError("Error!");
                    Toasty.error(AdApplicationFormActivity.this, "Phone number not valid!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(editTextAdvLink.getText().toString().trim())){
                    editTextAdvLink.setError("Error!");
                    Toasty.error(AdApplicationFormActivity.this, "Link not valid!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A position of 0 is the placeholder and -1 means nothing is selected, so both are
                // rejected.
                if(spinnerCategory.getSelectedItemPosition()<=0){
                    Toasty.error(AdApplicationFormActivity.this, "Please select a option", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The description must be at least 20 characters after trimming, so a 19-character
                // text still fails.
                if(editTextDescription.getText().toString().trim().length()<20){
                    editTextDescription.setError("Error!");
                    Toasty.error(AdApplicationFormActivity.this, "Description not valid!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Every value is stored as a string, including the timestamp, so readers of this
                // collection get text, not numbers.
                Map<String, String> adRequest = new HashMap<>();
                //basic info
                adRequest.put("userid", userID);
                adRequest.put("name", editTextName.getText().toString().trim());
                // The account phone from the session is kept apart from the typed contact phone,
                // so both numbers are stored.
                adRequest.put("ac_phone",acPhoneNumber);
                adRequest.put("phone", editTextPhoneNumber.getText().toString().trim());
                adRequest.put("link", editTextAdvLink.getText().toString().trim());
                adRequest.put("category",spinnerCategory.getSelectedItem().toString());
                adRequest.put("description",editTextDescription.getText().toString().trim());
                adRequest.put("timestmp",String.valueOf(getCurrentTimeStmp()));



                // Using the user's id as the document id means a new request replaces any earlier
                // one from the same user instead of adding a second document.
                db.collection("UserAdvRequest").document(userID).set(adRequest)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Toast.makeText(getApplicationContext(),"Successfully posted",Toast.LENGTH_SHORT).show();
                                // The form closes only on success; after a failure it stays open
                                // with its input, so the user can try again.
                                finish();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Toasty.error(AdApplicationFormActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The Up arrow enabled in onCreate arrives here as android.R.id.home; all other items go
        // to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Converts milliseconds to whole seconds by integer division, so 12,345,678 ms becomes 12,345
     * and the remainder is dropped.
     */
    private long getCurrentTimeStmp() {
        return System.currentTimeMillis() / 1000L;
    }
}
