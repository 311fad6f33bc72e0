// Stand-in for the Facebook SDK's FacebookSdk (a sign-in service these machines lack): keeps the
// application context that FacebookInitProvider hands it at start-up, for getApplicationContext().
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
