/*
 * Collects an ad entry from a form and saves it as a new document in the Firestore "AdList"
 * collection. onCreate looks up the fields and reads the device location into lat and lon. When
 * permission is granted later, onRequestPermissionsResult reads the location again. On submit, the
 * chosen radio button becomes "0" or "1", and the text fields, user id, location and current date
 * go into one map. That map is written in a single add call.
 */
package com.mivivio.express.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.firestore.FirebaseFirestore;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.GpsTrackerAssist;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WorksAddActivity extends AppCompatActivity {
    EditText editTextBonus, editTextTitle, editTextId, editTextUrl;
    Button buttonSubmit;
    RadioButton radioButtonUrlOrVideo;
    RadioGroup radioGroupUrlOrVideo;

    AppSessionManager appSessionManager;

    /**
     * Stay 0.0 until a location is read, and whatever values they hold at submit time are stored.
     */
    double lat = 0.0, lon = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works_add);

        appSessionManager = new AppSessionManager(this);

        editTextBonus = findViewById(R.id.work_add_bonus);
        editTextTitle = findViewById(R.id.work_add_title);
        editTextId = findViewById(R.id.work_add_id);
        editTextUrl = findViewById(R.id.work_add_url);
        buttonSubmit = findViewById(R.id.work_add_submit);
        radioGroupUrlOrVideo = findViewById(R.id.work_add_radio_group);

        // Location is read when the screen opens and again once permission is granted, not at submit.
        getLocation();

        radioGroupUrlOrVideo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // An id of -1, as sent after clearCheck, finds no view, and the field becomes
                // null.
                radioButtonUrlOrVideo = findViewById(i);
            }
        });

        // Starts with no choice, so the user must pick URL or video before submit gets past the
        // switch.
        radioGroupUrlOrVideo.clearCheck();

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String UrlOrVideo = "";

                int selectedId = radioGroupUrlOrVideo.getCheckedRadioButtonId();

                // The URL button maps to "0" and the video button to "1". With no button checked,
                // an error toast shows and the handler returns before anything is written.
                switch(selectedId){
                    case R.id.work_add_url_radio_button :
                        UrlOrVideo = "0";
                        break;
                    case R.id.work_add_video_radio_button :
                        UrlOrVideo = "1";
                        break;
                    default: Toasty.error(WorksAddActivity.this, "Select a category", Toast.LENGTH_SHORT,true).show();
                        return;
                }

                // The day-month-year pattern uses the device's default locale.
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

                Date date = new Date();
                Log.d("cDate",""+formatter.format(date));


                Map<String, String> data = new HashMap<>();

                data.put("UserId", appSessionManager.getUserDetails().get("userid"));
                data.put("Bonus", editTextBonus.getText().toString());
                // Stored as text made from the two doubles, so an unread location is saved as
                // "0.0, 0.0".
                data.put("Geo", lat + ", " + lon);
                data.put("Title", editTextTitle.getText().toString());
                data.put("id", editTextId.getText().toString());
                data.put("Url", editTextUrl.getText().toString());
                data.put("VideoOrLink", UrlOrVideo);
                data.put("Date", formatter.format(date));

                // add creates a new document with an id chosen by Firestore. The listeners only
                // show a toast, and the form keeps its values either way. The durations 0 and 1
                // are the values of Toast.LENGTH_SHORT and Toast.LENGTH_LONG.
                FirebaseFirestore.getInstance().collection("AdList")
                        .add(data)
                        .addOnSuccessListener(documentReference -> {
                            Toasty.success(WorksAddActivity.this, "Successfully Submitted", 0, true).show();
                        })
                        .addOnFailureListener(e -> {
                            Toasty.error(WorksAddActivity.this, "Failed to add", 1, true).show();
                        });
            }
        });
    }

    /**
     * The permission request does not block, so the location is read at once even before the user
     * answers. If permission is granted afterwards, onRequestPermissionsResult calls this method
     * again.
     */
    private void getLocation(){

        // Getting location co-ordinates
        try {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 101 is the one onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }

        } catch (Exception e) {
            // Any exception from the permission check is only printed, and the location read below
            // still runs.
            e.printStackTrace();
        }
        GpsTrackerAssist gps = new GpsTrackerAssist(this);
        // Check if GPS enabled
        if (gps.canGetLocation()) {

            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();
            lat = latitude;
            lon = longitude;
        } else {
            // Can't get location.
            // GPS or network is not enabled.
            // Ask user to enable GPS/network in settings.
            gps.showSettingsAlert();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of request 101 reads the location again; a denial leaves lat and lon
        // unchanged.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        }
    }
}
