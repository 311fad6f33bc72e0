/*
 * Screen callbacks for the shop's slide list: loading starts and stops, a message is shown, and
 * the list of parsed slide models arrives.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.ECOShoppingSlideDataListModel;

import java.util.List;

public interface OnEcoSlideListView {
    void onECOSlideListShowMessage(String message);
    void onECOSlideListStartLoading();
    void onECOSlideListStopLoading();
    void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> response_data);
}
