// Stand-in for Firebase Messaging (push, which these machines lack): getInstance(),
// subscribeToTopic() and getToken() as the app calls them, each returning a completed Task from
// play-services-tasks. No push message ever arrives.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Succeeds at once; there is no push server to tell.
     */
    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }

    /**
     * Succeeds with a null token, since no push server hands one out.
     */
    public Task<String> getToken() {
        return Tasks.forResult(null);
    }
}
