/*
 * Shows a live list of advertisement requests read from Firestore. onCreate attaches a snapshot
 * listener whose callback rebuilds the whole list from each snapshot and redraws the adapter that
 * shares the list. onDestroy removes the listener so that no callback runs after the screen is
 * gone.
 */
package com.mivivio.express.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.mivivio.express.R;
import com.mivivio.express.adapter.ShowAdvApplicationAdapter;
import com.mivivio.express.model.ShowAdvApplicationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Advertisement requests that members sent with AdApplicationFormActivity (Firestore
 * "UserAdvRequest", one document per member), for categories "2" and "3". The list follows the
 * collection, so a request deleted from a row leaves the list.
 */
public class ShowAdApplicationActivity extends AppCompatActivity {

    private final List<ShowAdvApplicationModel> applicationList = new ArrayList<>();
    private ShowAdvApplicationAdapter adapter;
    /**
     * Kept so that onDestroy can detach the listener, and set to null once it has been removed.
     */
    private ListenerRegistration registration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_ad_application);
        // The null check is needed because getSupportActionBar returns null when the theme
        // supplies no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Request for Advertisement");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView recyclerView = findViewById(R.id.rv_advApplications);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShowAdvApplicationAdapter(this, applicationList);
        recyclerView.setAdapter(adapter);

        // The listener fires once with the current contents and again on every change. Each call
        // gets the full collection, not just the changed documents.
        registration = FirebaseFirestore.getInstance().collection("UserAdvRequest")
                .addSnapshotListener((snapshot, e) -> {
                    // A null snapshot comes with an error, and the list keeps its last contents.
                    if (snapshot == null) {
                        return;
                    }
                    // The list is cleared before refilling because every snapshot holds every
                    // document. Adding without clearing would repeat rows.
                    applicationList.clear();
                    for (QueryDocumentSnapshot document : snapshot) {
                        ShowAdvApplicationModel model = new ShowAdvApplicationModel();
                        model.setUserID(text(document, "userid"));
                        model.setUserName(text(document, "name"));
                        model.setAcPhoneNo(text(document, "ac_phone"));
                        model.setContactPhoneNo(text(document, "phone"));
                        model.setAdvLink(text(document, "link"));
                        model.setAdvDescription(text(document, "description"));
                        applicationList.add(model);
                    }
                    adapter.notifyDataSetChanged();
                });
    }

    /**
     * String.valueOf turns any stored type into text, so a number stored as 17 shows as "17". A
     * missing field stays null rather than becoming the text "null".
     */
    private static String text(QueryDocumentSnapshot document, String field) {
        Object value = document.get(field);
        return value == null ? null : String.valueOf(value);
    }

    @Override
    protected void onDestroy() {
        // Removing the registration stops Firestore from calling into a destroyed activity.
        // Setting it to null makes a second call do nothing.
        if (registration != null) {
            registration.remove();
            registration = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
