/*
 * Screen callbacks for the shop's home product list: loading starts and stops, a message is shown,
 * and the list of parsed product models arrives.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.ECOShoppingProductListModel;

import java.util.List;

public interface OnEcoHomeProductListView {
    void onEcoHomeProductShowMessage(String message);
    void onEcoHomeProductStartLoading();
    void onEcoHomeProductStopLoading();
    void onEcoHomeProductReqData(List<ECOShoppingProductListModel> response_data);
}
