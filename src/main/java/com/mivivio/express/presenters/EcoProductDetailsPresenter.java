/*
 * Loads the details of one product through InvokeEcoProductDetailApi. The product id and type are
 * fixed when the presenter is built, so showing another product needs a new presenter. Each
 * outcome stops loading before it delivers the model or the message.
 */
package com.mivivio.express.presenters;

import com.mivivio.express.Networks.Model.ECOShoppingProductDetailsModel;
import com.mivivio.express.interfaces.OnEcoProductDetailView;
import com.mivivio.express.interfaces.OnEcoProductDetailsRequestComplete;
import com.mivivio.express.serviceapis.InvokeEcoProductDetailApi;

public class EcoProductDetailsPresenter {
    /**
     * Set only by the constructor; every call to ecoProductDetailDataResponse re-requests the same
     * product.
     */
    private String productId,type;
    private OnEcoProductDetailView onEcoProductDetailView;

    public EcoProductDetailsPresenter(String productId, String type, OnEcoProductDetailView onEcoProductDetailView) {
        this.onEcoProductDetailView = onEcoProductDetailView;
        this.productId=productId;
        this.type=type;
    }

    /**
     * Only the base URL varies per call; productId and type come from the constructor.
     */
    public void ecoProductDetailDataResponse(String baseURL) {
        onEcoProductDetailView.onEcoProductDetailStartLoading();

        new InvokeEcoProductDetailApi(baseURL, productId, type, new OnEcoProductDetailsRequestComplete() {
            @Override
            public void onEcoProductDetailRequestSuccess(Object data) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                // If the result is not an ECOShoppingProductDetailsModel the cast throws, after
                // loading has already stopped.
                onEcoProductDetailView.onEcoProductDetailData((ECOShoppingProductDetailsModel) data);
            }

            @Override
            public void onEcoProductDetailRequestError(String errorMsg) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                onEcoProductDetailView.onEcoProductDetailShowMessage(errorMsg);
            }
        });
    }
}
