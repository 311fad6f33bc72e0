/*
 * On every resume loadAds empties the shared adList and runs one Firestore query for the day's
 * ads, then one ViewerList query per ad, appending each ad that passes as its answer arrives, so
 * row order follows reply timing rather than the query. A generation counter drops answers from an
 * earlier reload. A row tap calls getAdPosition, which copies that ad's fields into extras for
 * AdViewActivity.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.mivivio.express.R;
import com.mivivio.express.adapter.AdListAdapter;
import com.mivivio.express.interfaces.OnAdListClick;
import com.mivivio.express.model.AdListModel;
import com.mivivio.express.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Today's ads from Firestore "AdList" (Date equal to today as dd-MM-yyyy, as WorksAddActivity
 * stores it) that this user has not yet claimed, i.e. whose ViewerList holds no document with
 * the user's id. A tap opens the ad in AdViewActivity, which claims it in Firestore.
 */
public class AdListActivity extends AppCompatActivity implements OnAdListClick {

    private final List<AdListModel> adList = new ArrayList<>();
    /**
     * Each reload raises this, and callbacks compare it with their captured value; after two quick
     * resumes, the first load's answers see 1 against 2 and add nothing.
     */
    private int loadGeneration;
    private AdListAdapter adListAdapter;
    private FirebaseFirestore firebaseFirestore;
    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Ads");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        appSessionManager = new AppSessionManager(this);
        firebaseFirestore = FirebaseFirestore.getInstance();

        RecyclerView recyclerView = findViewById(R.id.rv_adList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adListAdapter = new AdListAdapter(this, adList, this);
        recyclerView.setAdapter(adListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means ads claimed in AdViewActivity drop out when
        // the user comes back.
        loadAds();
    }

    private void loadAds() {
        adList.clear();
        // Raised before any query starts, so every callback of the previous load already holds a
        // stale number.
        final int generation = ++loadGeneration;
        adListAdapter.notifyDataSetChanged();
        // The pattern must match the Date text stored on the ad documents, or the equality query
        // finds nothing; the device's default time zone decides which day counts as today.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        String userId = appSessionManager.getUserDetails().get("userid");
        firebaseFirestore.collection("AdList").whereEqualTo("Date", today).get()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        // A failed day query leaves the list empty with no message.
                        return;
                    }
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        final AdListModel ad = new AdListModel(text(document, "id"), text(document, "Title"),
                                text(document, "Bonus"), text(document, "Url"), document.getId(),
                                text(document, "Date"), text(document, "VideoOrLink"));
                        firebaseFirestore.collection("AdList").document(document.getId())
                                .collection("ViewerList").whereEqualTo("userId", userId).get()
                                .addOnCompleteListener(viewers -> {
                                    // Adds the ad only when this load is current, the query
                                    // succeeded and no viewer document carries the user's id; a
                                    // failed viewer query hides the ad.
                                    if (generation == loadGeneration && viewers.isSuccessful()
                                            && viewers.getResult().isEmpty()) {
                                        adList.add(ad);
                                        adListAdapter.notifyDataSetChanged();
                                    }
                                });
                    }
                });
    }

    /**
     * Reads any field type as text, so a numeric Bonus becomes its String.valueOf form; absent
     * fields give null instead of the text "null".
     */
    private static String text(QueryDocumentSnapshot document, String field) {
        Object value = document.get(field);
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public void getAdPosition(int position) {
        AdListModel ad = adList.get(position);
        Intent intent = new Intent(this, AdViewActivity.class);
        intent.putExtra("vUrl", ad.getUrl());
        intent.putExtra("workId", ad.getId());
        intent.putExtra("money", ad.getBonus());
        intent.putExtra("itemId", ad.getItem_id());
        intent.putExtra("VideoOrLink", ad.getVideoOrLink());
        intent.putExtra("isFirestore", "1");
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
