/*
 * Screen side of district loading: start and stop loading, show a message, then receive the
 * districts as a JSON array.
 */
package com.mivivio.express.interfaces;

import com.google.gson.JsonArray;

public interface OnDistrictListView {
    void onDistrictListStartLoading();
    void onDistrictListStopLoading();
    void onDistrictListShowMessage(String message);
    void onDistrictListDataLoad(JsonArray response_data);
}
