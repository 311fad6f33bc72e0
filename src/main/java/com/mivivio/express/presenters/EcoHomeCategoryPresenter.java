/*
 * Requests the home category list through InvokeEcoHomeCategoryApi and drives a view. It calls
 * start-loading, then on success stops loading before delivering the list, and on error stops
 * loading before showing the message.
 */
package com.mivivio.express.presenters;

import com.mivivio.express.interfaces.OnEcoHomeCategoryListView;
import com.mivivio.express.interfaces.OnEcoHomeCategoryRequestComplete;
import com.mivivio.express.serviceapis.InvokeEcoHomeCategoryApi;

import java.util.List;

public class EcoHomeCategoryPresenter {
    private OnEcoHomeCategoryListView onEcoHomeCategoryListView;

    public EcoHomeCategoryPresenter(OnEcoHomeCategoryListView onEcoHomeCategoryListView) {
        this.onEcoHomeCategoryListView = onEcoHomeCategoryListView;
    }

    /**
     * Parameter order here is type, then baseURL, the same order the API constructor takes.
     */
    public void ecoHomeCategoryDataResponse(String type, String baseURL) {
        onEcoHomeCategoryListView.onEcoHomeCategoryStartLoading();

        new InvokeEcoHomeCategoryApi(type, baseURL, new OnEcoHomeCategoryRequestComplete() {
            @Override
            public void onEcoHomeCategoryRequestSuccess(Object data) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                // The unchecked cast throws ClassCastException for a non-List result.
                onEcoHomeCategoryListView.onEcoHomeCategoryReqData((List) data);
            }

            @Override
            public void onEcoHomeCategoryRequestError(String errorMsg) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                onEcoHomeCategoryListView.onEcoHomeCategoryShowMessage(errorMsg);
            }
        });
    }
}
