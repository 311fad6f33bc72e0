/*
 * Franchise application screen callbacks: loading starts and stops, a message is shown, and the
 * result arrives as an untyped HashMap.
 */
package com.mivivio.express.interfaces;

import java.util.HashMap;

public interface OnFranchiseApplicationView {
    void onFranchiseApplicationShowMessage(String message);
    void onFranchiseApplicationStartLoading();
    void onFranchiseApplicationStopLoading();
    void onFranchiseApplicationData(HashMap data);
}
