/*
 * Hands the link string of a tapped ranking entry to its listener.
 */
package com.mivivio.express.interfaces;

public interface OnRankFbClick {
    public void getFbLink(String fbLink);
}
