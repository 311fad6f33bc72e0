// Stand-in for ViewHelper of the daldafen andutils library (not served): the showView helper the
// app calls. The library's LoadingDialog and GradientDrawableHelper are in src/main/java.
package com.github.daldafen.andutils.android;

import android.view.View;

public class ViewHelper {

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
