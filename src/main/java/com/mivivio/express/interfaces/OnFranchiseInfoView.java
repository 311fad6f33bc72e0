/*
 * Franchise info screen callbacks; the info arrives as an untyped HashMap after loading stops.
 */
package com.mivivio.express.interfaces;

import java.util.HashMap;

public interface OnFranchiseInfoView {
    void onFranchiseInfoShowMessage(String message);
    void onFranchiseInfoStartLoading();
    void onFranchiseInfoStopLoading();
    void onFranchiseInfoData(HashMap data);
}
