/*
 * Screen callbacks for loading a shop category's detail list: loading starts and stops, a message
 * is shown, and the list of parsed detail item models arrives.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.ECOShoppingCategoryDetailListModel;

import java.util.List;

public interface OnEcoCategoryDetailListView {
    void onEcoCategoryDetailShowMessage(String message);
    void onEcoCategoryDetailStartLoading();
    void onEcoCategoryDetailStopLoading();
    void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> response_data);
}
