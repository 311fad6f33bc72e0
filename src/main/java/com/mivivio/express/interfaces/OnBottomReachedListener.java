/*
 * Signals that a list reached its bottom, passing the position reached.
 */
package com.mivivio.express.interfaces;

public
interface OnBottomReachedListener {
    void onBottomReached(int position);
}
