/*
 * Fetches home special offers through InvokeHomeSpecialOfferApi. The success callback carries an
 * offerType string next to the list, and the view receives both so one view can route several
 * offer kinds. Each outcome stops loading before data or message delivery.
 */
package com.mivivio.express.presenters;

import com.mivivio.express.interfaces.OnHomeSpecialOfferListView;
import com.mivivio.express.interfaces.OnHomeSpecialOfferRequestComplete;
import com.mivivio.express.serviceapis.InvokeHomeSpecialOfferApi;

import java.util.List;

public class HomeSpecialOfferPresenter {

    private OnHomeSpecialOfferListView onHomeSpecialOfferListView;

    public HomeSpecialOfferPresenter(OnHomeSpecialOfferListView onHomeSpecialOfferListView) {
        this.onHomeSpecialOfferListView = onHomeSpecialOfferListView;
    }

    public void homeSpecialOfferDataResponse(String baseURL, String type) {
        onHomeSpecialOfferListView.onHomeSpecialOfferStartLoading();

        new InvokeHomeSpecialOfferApi(baseURL, type, new OnHomeSpecialOfferRequestComplete() {
            @Override
            public void onHomeSpecialOfferRequestSuccess(Object data, String offerType) {
                onHomeSpecialOfferListView.onHomeSpecialOfferStopLoading();
                // A non-List result makes this cast throw ClassCastException.
                onHomeSpecialOfferListView.onHomeSpecialOfferData((List) data, offerType);
            }

            @Override
            public void onHomeSpecialOfferRequestError(String errorMsg) {
                onHomeSpecialOfferListView.onHomeSpecialOfferStopLoading();
                onHomeSpecialOfferListView.onHomeSpecialOfferShowMessage(errorMsg);
            }
        });
    }

}
