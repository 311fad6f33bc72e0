/*
 * Runs a product search through InvokeEcoProductSearchApi with a search term and type fixed at
 * construction. On success it stops loading and passes the list to the view's
 * onEcoHomeCategoryReqData. On error it stops loading and shows the message.
 */
package com.mivivio.express.presenters;

import com.mivivio.express.interfaces.OnEcoProductSearchListView;
import com.mivivio.express.interfaces.OnEcoProductSearchRequestComplete;
import com.mivivio.express.serviceapis.InvokeEcoProductSearchApi;

import java.util.List;

public class EcoProductSearchPresenter {
    private OnEcoProductSearchListView onEcoProductSearchListView;
    /**
     * Fixed by the constructor, so a new search term needs a new presenter.
     */
    private String search, type;

    public EcoProductSearchPresenter(OnEcoProductSearchListView onEcoProductSearchListView, String search, String type) {
        this.onEcoProductSearchListView = onEcoProductSearchListView;
        this.search = search;
        this.type = type;
    }

    public void EcoProductSearchDataResponse(String baseURL) {
        onEcoProductSearchListView.onEcoProductSearchStartLoading();

        new InvokeEcoProductSearchApi(baseURL, search, type, new OnEcoProductSearchRequestComplete() {
            @Override
            public void onEcoProductSearchRequestSuccess(Object data) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                // The unchecked cast throws ClassCastException for a non-List result.
                onEcoProductSearchListView.onEcoHomeCategoryReqData((List) data);
            }

            @Override
            public void onEcoProductSearchRequestError(String errorMsg) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                onEcoProductSearchListView.onEcoProductSearchMessage(errorMsg);
            }
        });
    }

}
