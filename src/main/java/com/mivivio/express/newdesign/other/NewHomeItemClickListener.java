/*
 * Callback for a clicked view, reporting its position as a string.
 */
package com.mivivio.express.newdesign.other;

import android.view.View;

public interface NewHomeItemClickListener {
    void onNewItemClick(View view, String pos);
}
