// Stand-in for Firebase Firestore: an in-memory document store, not the real service.
package com.google.firebase.firestore;

/** Receives snapshot events; this in-memory store always passes a value and no error. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
