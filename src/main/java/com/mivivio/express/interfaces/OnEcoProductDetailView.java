/*
 * Screen callbacks for one product's details: loading starts and stops, a message is shown, and a
 * single parsed detail model arrives.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.ECOShoppingProductDetailsModel;

public interface OnEcoProductDetailView {
    void onEcoProductDetailShowMessage(String message);
    void onEcoProductDetailStartLoading();
    void onEcoProductDetailStopLoading();
    void onEcoProductDetailData(ECOShoppingProductDetailsModel response_data);
}
