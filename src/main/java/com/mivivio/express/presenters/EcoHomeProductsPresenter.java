/*
 * Fetches the home product list through InvokeEcoHomeProductsApi for a view. It signals
 * start-loading, then on either outcome stops loading before it passes the list or the error
 * message.
 */
package com.mivivio.express.presenters;

import com.mivivio.express.interfaces.OnEcoHomeProductListView;
import com.mivivio.express.interfaces.OnEcoHomeProductRequestComplete;
import com.mivivio.express.serviceapis.InvokeEcoHomeProductsApi;

import java.util.List;

public class EcoHomeProductsPresenter {

    /**
     * Package-private, unlike the private view fields of most presenters here, so classes in this
     * package can read or replace it.
     */
    OnEcoHomeProductListView onEcoHomeProductListView;

    public EcoHomeProductsPresenter(OnEcoHomeProductListView onEcoHomeProductListView) {
        this.onEcoHomeProductListView = onEcoHomeProductListView;
    }

    public void ecoHomeProductDataResponse(String type, String baseURL){

        onEcoHomeProductListView.onEcoHomeProductStartLoading();

        new InvokeEcoHomeProductsApi(type, baseURL, new OnEcoHomeProductRequestComplete() {
            @Override
            public void onEcoHomeProductRequestSuccess(Object data) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                // The unchecked cast throws ClassCastException for a non-List result, after
                // loading has already stopped.
                onEcoHomeProductListView.onEcoHomeProductReqData((List) data);
            }

            @Override
            public void onEcoHomeProductRequestError(String errorMsg) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                onEcoHomeProductListView.onEcoHomeProductShowMessage(errorMsg);
            }
        });

    }
}
