/*
 * Delivers the position of the dashboard item the user tapped.
 */
package com.mivivio.express.interfaces;

public interface OnDashboardClickListener {
    public void onDashBoardItem(int position);
}
