// Stand-in for the Facebook SDK's CallbackManager (a sign-in service these machines lack): the
// Factory.create() and onActivityResult() the app calls. No login result ever comes, so it handles
// none.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /**
     * Returns whether the result belonged to a Facebook login; with no login it never does.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
