/*
 * Loads products grouped under home categories through InvokeHomeCategoryProductsApi. It reuses
 * the OnEcoHomeProductRequestComplete callback type. Unlike its siblings, it delivers the list or
 * the error message first and stops loading afterwards.
 */
package com.mivivio.express.presenters;

import com.mivivio.express.interfaces.OnEcoHomeCategoryProductView;
import com.mivivio.express.interfaces.OnEcoHomeProductRequestComplete;
import com.mivivio.express.serviceapis.InvokeHomeCategoryProductsApi;

import java.util.List;

public class EcoHomeCategoryProductPresenter {
    private OnEcoHomeCategoryProductView onEcoHomeCategoryProductView;

    public EcoHomeCategoryProductPresenter(OnEcoHomeCategoryProductView onEcoHomeCategoryProductView) {
        this.onEcoHomeCategoryProductView = onEcoHomeCategoryProductView;
    }

    public void getHomeCategoryProducts(String type, String baseURL) {
        onEcoHomeCategoryProductView.onEcoHomeCategoryProductStartLoading();

        // Takes type before baseURL, in the same order as the method's own parameters.
        new InvokeHomeCategoryProductsApi(type, baseURL, new OnEcoHomeProductRequestComplete() {
            @Override
            public void onEcoHomeProductRequestSuccess(Object data) {
                // Data is handed over before loading stops; a ClassCastException from this cast
                // skips the stop-loading call.
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductReqData((List) data);
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductStopLoading();

            }

            @Override
            public void onEcoHomeProductRequestError(String errorMsg) {
                // The message is shown while the loading state is still active.
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductShowMessage(errorMsg);
                onEcoHomeCategoryProductView.onEcoHomeCategoryProductStopLoading();
            }
        });
    }
}
