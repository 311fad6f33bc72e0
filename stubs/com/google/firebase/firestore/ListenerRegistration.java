// Stand-in for Firebase Firestore: an in-memory document store, not the real service.
package com.google.firebase.firestore;

/** Returned by addSnapshotListener; remove() stops the listener. */
public interface ListenerRegistration {
    void remove();
}
