/*
 * Callback for a clicked view, reporting its position as an int.
 */
package com.mivivio.express.newdesign.other;

import android.view.View;

public interface NewShopItemClickListener {
    void onNewItemClick(View view, int pos);
}
