/*
 * Screen side of division loading: start and stop loading, show a message, then receive the
 * divisions as a JSON array.
 */
package com.mivivio.express.interfaces;

import com.google.gson.JsonArray;

public interface OnDivisionListView {
    void onDivisionListStartLoading();
    void onDivisionListStopLoading();
    void onDivisionListShowMessage(String message);
    void onDivisionListDataLoad(JsonArray response_data);
}
