/*
 * Collects a tour's route, date, person limit, fee and duration and stores them in Firestore with
 * the user's id, phone and name from the session. The date field is filled only through a date
 * picker. Submitting checks minimum text lengths, then writes one map to the "TravelPosts"
 * collection. The document id is the user id, so a later post replaces the same user's earlier
 * one. A successful write closes the screen, and a failed one leaves the form open with a message.
 */
package com.mivivio.express.activity;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class TravelHomeActivity extends AppCompatActivity {

    EditText personLimit, personFee, travelFrom, travelTo, travelDays;
    TextView travelDate;
    Button submit_tour;
    /**
     * Today's date, refreshed on each tap of the date field and used as the picker's starting day.
     */
    int day, month, year;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    int i = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_home);

        travelFrom = findViewById(R.id.travel_from_start);
        travelTo = findViewById(R.id.travel_to_end);
        travelDate = findViewById(R.id.travel_date);
        personLimit = findViewById(R.id.travel_person_limit);
        personFee = findViewById(R.id.travel_cost);
        travelDays = findViewById(R.id.travel_days);


        submit_tour = findViewById(R.id.button_submit_tour);

        // set Status bar color
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.md_blue_200));
        }

        AppSessionManager appSessionManager = new AppSessionManager(this);
        // The three session values are read once and captured by the submit listener.
        String userID = appSessionManager.getUserDetails().get("userid");
        String number = appSessionManager.getUserDetails().get("userPhoneNumber");
        String nameUser = appSessionManager.getUserDetails().get("userFullName");


        //toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle("Post a Tour");



        /// setting of travel date
        travelDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Get Current Date
                final Calendar mcurrentDate = Calendar.getInstance();
                year = mcurrentDate.get(Calendar.YEAR);
                month = mcurrentDate.get(Calendar.MONTH);
                day = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(TravelHomeActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        // Calendar and DatePicker months are zero based, so month 0 is written as
                        // 1, in day/month/year order.
                        travelDate.setText(selectedday + "/" + (selectedmonth + 1) + "/" + selectedyear);
                    }
                }, year, month, day);
                mDatePicker.setTitle("Please select date");
                mDatePicker.show();  }
        });

        // submit tour
        submit_tour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only lengths are checked: from, to and date need 2 or more characters, fee needs
                // 3, so "50" is refused and "500" accepted, and limit and days need 1. Numbers are
                // not parsed and are stored as the typed text.
                if( travelFrom.getText().toString().length() >= 2 && travelTo.getText().toString().length() >= 2
                        && travelDate.getText().toString().length() >= 2 && personFee.getText().toString().length() >= 3
                        && personLimit.getText().toString().length() >= 1 && travelDays.getText().toString().length() >= 1) {

                    Map<String, String> tourPost = new HashMap<>();
                    tourPost.put("Name", nameUser);
                    tourPost.put("userId", userID);
                    tourPost.put("contact", number);
                    tourPost.put("from", travelFrom.getText().toString());
                    tourPost.put("to", travelTo.getText().toString());
                    tourPost.put("date", travelDate.getText().toString());
                    tourPost.put("limit", personLimit.getText().toString());
                    tourPost.put("fee", personFee.getText().toString());
                    tourPost.put("duration", travelDays.getText().toString());
                    // Seconds since the epoch, stored as a string under the key spelled
                    // "timestmp".
                    tourPost.put("timestmp", String.valueOf(getCurrentTimeStmp()));

                    // set() writes the whole map to the document named by the user id, replacing
                    // any fields it held before.
                    db.collection("TravelPosts").document(userID)
                            .set(tourPost)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void nothing) {
                                    Toast.makeText(getApplicationContext(), "Successfully posted", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    Toast.makeText(getApplicationContext(), "Could not post the tour. Please try again.", Toast.LENGTH_LONG).show();
                                }
                            });
                }
                else {
                    Toast.makeText(TravelHomeActivity.this, "Please fill up the all fields.", Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button runs the back handling and then finish().
                onBackPressed();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // get the current time in seconds
    private long getCurrentTimeStmp() {
        // Integer division drops the milliseconds, for example 12,345 ms gives 12.
        return System.currentTimeMillis() / 1000;
    }

}
