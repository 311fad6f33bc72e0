/*
 * Screen callbacks for fetching shop customer info: loading starts and stops, a message is shown,
 * and a single parsed customer model arrives.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.ECOShoppingCustomerInfoModel;

public interface OnEcoCustomerInfoView {
    void onEcoCustomerInfoShowMessage(String message);
    void onEcoCustomerInfoStartLoading();
    void onEcoCustomerInfoStopLoading();
    void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel response_data);
}
