/*
 * Fetches the products of one category for a view by passing base URL, category, limit and type
 * straight to InvokeEcoProductCategoryApi. The view gets start-loading first. Either outcome then
 * stops loading before the list or the message arrives, so the data handler runs with the
 * indicator already stopped.
 */
package com.mivivio.express.presenters;

import com.mivivio.express.interfaces.OnEcoCategoryDetailListView;
import com.mivivio.express.interfaces.OnEcoCategoryDetailRequestComplete;
import com.mivivio.express.serviceapis.InvokeEcoProductCategoryApi;

import java.util.List;

public class EcoCategoryWiseProductPresenter {
    private OnEcoCategoryDetailListView onEcoCategoryDetailListView;

    public EcoCategoryWiseProductPresenter(OnEcoCategoryDetailListView onEcoCategoryDetailListView) {
        this.onEcoCategoryDetailListView = onEcoCategoryDetailListView;
    }


    /**
     * The limit arrives as a String and is forwarded without parsing or checks, so empty or null
     * values reach the API unchanged.
     */
    public void ecoCategoryWiseProductDataResponse(String baseURL, String category, String limit, String type) {
        onEcoCategoryDetailListView.onEcoCategoryDetailStartLoading();

        new InvokeEcoProductCategoryApi(baseURL, category, limit, type, new OnEcoCategoryDetailRequestComplete() {
            @Override
            public void onEcoCategoryDetailRequestSuccess(Object data) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                // A non-List result makes this cast throw ClassCastException.
                onEcoCategoryDetailListView.onEcoCategoryDetailReqData((List) data);
            }

            @Override
            public void onEcoCategoryDetailRequestError(String errorMsg) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                onEcoCategoryDetailListView.onEcoCategoryDetailShowMessage(errorMsg);
            }
        });
    }

}
