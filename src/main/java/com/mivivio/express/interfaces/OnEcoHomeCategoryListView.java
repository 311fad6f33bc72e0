/*
 * Screen callbacks for the shop's home category list: loading starts and stops, a message is
 * shown, and the list of parsed category models arrives.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.ECOShoppingHomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryListView {
    void onEcoHomeCategoryShowMessage(String message);
    void onEcoHomeCategoryStartLoading();
    void onEcoHomeCategoryStopLoading();
    void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> response_data);
}
