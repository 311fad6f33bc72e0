package com.mivivio.express.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small helpers about other apps on the device.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * True when the package manager knows packageName, whether or not the app can be launched.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
