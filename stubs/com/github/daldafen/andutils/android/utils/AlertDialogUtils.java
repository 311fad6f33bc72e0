// Stand-in for AlertDialogUtils of the daldafen andutils library (not served): shows a message in
// an android.app.AlertDialog with an OK button.
package com.github.daldafen.andutils.android.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * util class for showing a message in an {@link AlertDialog}
 */
public class AlertDialogUtils {

    public static AlertDialog show(Context context, String title, String msg) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static AlertDialog showServerErrorMessage(Context context) {
        return show(context, "Error", "Could not reach the server. Please check your internet connection.");
    }
}
