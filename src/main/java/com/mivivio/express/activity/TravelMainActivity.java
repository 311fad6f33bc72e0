/*
 * Shows a live list of travel posts from Firestore, newest first, with a button that opens the
 * posting screen. onCreate binds the RecyclerView to travelPosts and registers a snapshot listener
 * on the collection, ordered by "timestmp" descending. Every snapshot clears the list, refills it
 * from the documents and notifies the adapter. The registration is removed in onDestroy so that no
 * snapshots arrive after the screen is gone.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.gson.Gson;
import com.mivivio.express.R;
import com.mivivio.express.adapter.TravelAdapterMain;
import com.mivivio.express.model.TravelPostModel;

import java.util.ArrayList;

/**
 * Tour posts of all members (Firestore "TravelPosts", one per member, newest first) with a button
 * that opens TravelHomeActivity to post one. The list follows the collection, so a new or deleted
 * post shows at once.
 */
public class TravelMainActivity extends AppCompatActivity {

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned.
     */
    private final ArrayList<TravelPostModel> travelPosts = new ArrayList<>();
    private TravelAdapterMain travelAdapter;
    /**
     * Kept only so onDestroy can stop the listener.
     */
    private ListenerRegistration postsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_main);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Travel");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView recyclerView = findViewById(R.id.rv_travelPosts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        travelAdapter = new TravelAdapterMain(travelPosts, this);
        recyclerView.setAdapter(travelAdapter);

        Button postTour = findViewById(R.id.btn_postTour);
        postTour.setOnClickListener(v -> startActivity(new Intent(this, TravelHomeActivity.class)));

        // "timestmp" is the field name as stored; descending order puts the newest post first.
        postsListener = FirebaseFirestore.getInstance().collection("TravelPosts")
                .orderBy("timestmp", Query.Direction.DESCENDING)
                .addSnapshotListener((snapshot, e) -> {
                    // A null snapshot comes with an error; the method returns without touching the
                    // list, so the last posts shown stay on screen.
                    if (snapshot == null) {
                        if (e != null) {
                            Log.w("TravelMainActivity", "Loading travel posts failed", e);
                            Toast.makeText(this, "Could not load tours", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // Each snapshot carries the full query result, so the list is rebuilt from
                    // scratch rather than merged.
                    travelPosts.clear();
                    Gson gson = new Gson();
                    // The model's keys are the ones TravelHomeActivity stores.
                    for (QueryDocumentSnapshot document : snapshot) {
                        // The Firestore map is turned into a Gson tree and then read as the model,
                        // so document keys must match the model's JSON names.
                        travelPosts.add(gson.fromJson(gson.toJsonTree(document.getData()), TravelPostModel.class));
                    }
                    travelAdapter.notifyDataSetChanged();
                });
    }

    @Override
    protected void onDestroy() {
        if (postsListener != null) {
            postsListener.remove();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
