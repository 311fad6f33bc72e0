// Stand-in for Firebase Auth's FirebaseAuth (a sign-in service these machines lack): the
// getInstance() the app calls. It signs no one in.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }
}
