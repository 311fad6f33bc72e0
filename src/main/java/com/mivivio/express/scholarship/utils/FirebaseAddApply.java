/*
 * Writes one scholarship application to the Firestore collection ScholarshipPost as a map of
 * string fields, using the user id as the document id, and reports the asynchronous outcome with a
 * toast.
 */
package com.mivivio.express.scholarship.utils;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAddApply  {
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Every value is stored as a string, including the timestamp. set replaces any existing
     * document with the same user id rather than merging, so a repeat submission overwrites the
     * earlier one.
     */
    public void firestoreAdd(final Context context, String name,String qualification,String about,String contact,String portfolio ,String userID) {
        Map<String, String> posts = new HashMap<>();
        posts.put("stdName", name);
        posts.put("acQualification", qualification);
        posts.put("about", about);
        posts.put("contact", contact);
        posts.put("portfolio", portfolio);
        posts.put("userId",userID);
        posts.put("timestmp", String.valueOf(getCurrentTimeStmp()));
        db.collection("ScholarshipPost").document(userID).set(posts).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Toast.makeText(context, "Applied Successfully", Toast.LENGTH_LONG).show();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Toast.makeText(context, "Could not apply. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

        // Current time in seconds since the epoch
        private long getCurrentTimeStmp() {
            // Integer division drops the milliseconds: 1700000000999 ms becomes 1700000000.
            return System.currentTimeMillis() / 1000;
        }
    }
