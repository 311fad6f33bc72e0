/*
 * Passes the position of a tapped ad list entry to its listener.
 */
package com.mivivio.express.interfaces;

public interface OnAdListClick {
    void getAdPosition(int position);
}
