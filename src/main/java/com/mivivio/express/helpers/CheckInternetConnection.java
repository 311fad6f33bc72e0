package com.mivivio.express.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks the device whether it has a connected network before a screen calls the backend.
 */
public class CheckInternetConnection {

    public CheckInternetConnection() {
    }

    /**
     * True only when there is an active network and it is connected; a network that is still
     * connecting counts as no connection.
     */
    public boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
