/*
 * Reports accept or reject taps, with the tapped view and its row position.
 */
package com.mivivio.express.interfaces;

import android.view.View;

public interface JoinRequestAcceptedInterface {
    void onAcceptClick(View v, int pos);
    void onRejectClick(View v, int pos);
}
