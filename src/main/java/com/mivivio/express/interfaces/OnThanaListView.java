/*
 * Screen callbacks for thana loading; the thanas arrive as a raw JSON array.
 */
package com.mivivio.express.interfaces;

import com.google.gson.JsonArray;

public interface OnThanaListView {
    void onThanaListStartLoading();
    void onThanaListStopLoading();
    void onThanaListShowMessage(String message);
    void onThanaListData(JsonArray response_data);
}
