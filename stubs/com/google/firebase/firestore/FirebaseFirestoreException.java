// Stand-in for Firebase Firestore: an in-memory document store, not the real service.
package com.google.firebase.firestore;

/** The error type of snapshot listeners; the in-memory store never raises one. */
public class FirebaseFirestoreException extends Exception {
}
