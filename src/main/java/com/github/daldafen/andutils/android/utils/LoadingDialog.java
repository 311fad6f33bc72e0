/*
 * Shows a non-cancelable progress dialog and keeps it in shared static state so dismiss() can
 * close it later.
 */
package com.github.daldafen.andutils.android.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * util class for showing/dismissing {@link ProgressDialog} widget
 */
public class LoadingDialog {
    /**
     * Holds only the latest dialog; a second show replaces it, so dismiss() reaches only that one.
     */
    private static ProgressDialog dialog;

    public static ProgressDialog show(Context context) {
        return dialog = show(context, "Loading...");
    }

    public static ProgressDialog show(Context context, String msg) {
        return dialog = ProgressDialog.show(context, "", msg, false, false);
    }

    public static void dismiss() {
        // Calling dismiss() before any show() does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
