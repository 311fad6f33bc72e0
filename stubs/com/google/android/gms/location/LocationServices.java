// Stand-in for Google Play services' LocationServices (needs Google Play services, which these
// machines lack): hands out the FusedLocationProviderClient the app calls.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
