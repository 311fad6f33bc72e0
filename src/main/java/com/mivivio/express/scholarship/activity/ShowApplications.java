/*
 * Keeps a live Firestore listener on the collection and rebuilds every row on each snapshot,
 * filling five text fields per document; the registration is stored so onDestroy can detach it.
 */
package com.mivivio.express.scholarship.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.mivivio.express.R;

/**
 * Scholarship applications that members sent with ApplyActivity (Firestore "ScholarshipPost",
 * written by FirebaseAddApply), newest first, for categories "2" and "3".
 */
public class ShowApplications extends AppCompatActivity {

    private LinearLayout applicationList;
    private ListenerRegistration applicationsRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_applications);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Scholarship");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        applicationList = findViewById(R.id.layout_applications);

        // Ordering by timestmp also drops documents that lack that field from the results.
        applicationsRegistration = FirebaseFirestore.getInstance().collection("ScholarshipPost")
                .orderBy("timestmp", Query.Direction.DESCENDING)
                .addSnapshotListener((snapshot, e) -> {
                    // A null snapshot arrives with an error; returning keeps the rows the last
                    // good snapshot drew.
                    if (snapshot == null) {
                        return;
                    }
                    // Each snapshot holds the whole result, so clearing first keeps rows from
                    // being added twice.
                    applicationList.removeAllViews();
                    for (QueryDocumentSnapshot document : snapshot) {
                        // Passing the parent with false gives the row the list's layout params
                        // without attaching it; addView then attaches it once.
                        View row = LayoutInflater.from(this).inflate(R.layout.row_scholarship_application,
                                applicationList, false);
                        ((TextView) row.findViewById(R.id.txt_stdName)).setText(text(document, "stdName"));
                        ((TextView) row.findViewById(R.id.txt_acQualification)).setText(text(document, "acQualification"));
                        ((TextView) row.findViewById(R.id.txt_about)).setText(text(document, "about"));
                        ((TextView) row.findViewById(R.id.txt_contact)).setText(text(document, "contact"));
                        ((TextView) row.findViewById(R.id.txt_portfolio)).setText(text(document, "portfolio"));
                        applicationList.addView(row);
                    }
                });
    }

    private static String text(QueryDocumentSnapshot document, String field) {
        // A missing or null field shows as an empty string; any other type is shown through
        // String.valueOf.
        Object value = document.get(field);
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    protected void onDestroy() {
        if (applicationsRegistration != null) {
            // Stops snapshot callbacks from reaching the views of a destroyed activity; setting
            // the field to null makes a second call harmless.
            applicationsRegistration.remove();
            applicationsRegistration = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
