/*
 * Passes the chosen home category, as a string, to its listener.
 */
package com.mivivio.express.interfaces;

public interface OnHomeCategoryListener {
    public void onHomeCategoryListener(String category);
}
