/*
 * Loads slide-list data for a view. It signals start-loading, fires the request through
 * InvokeECOSlideListApi, and on either outcome stops loading before it hands over the list or the
 * error message.
 */
package com.mivivio.express.presenters;

import com.mivivio.express.interfaces.OnEcoSlideListRequestComplete;
import com.mivivio.express.interfaces.OnEcoSlideListView;
import com.mivivio.express.serviceapis.InvokeECOSlideListApi;

import java.util.List;

public class ECOSlidelistPresenter {

    OnEcoSlideListView mView;

    public ECOSlidelistPresenter(OnEcoSlideListView mView) {
        this.mView = mView;
    }

    public void ecoSlideListDataResponse(String baseURL, String type) {

        mView.onECOSlideListStartLoading();
        // Arguments reach the API in type, baseURL order, the reverse of this method's parameters.
        new InvokeECOSlideListApi(type, baseURL, new OnEcoSlideListRequestComplete() {
            @Override
            public void onEcoRequestSuccess(Object data) {
                mView.onECOSlideListStopLoading();
                // The unchecked cast throws ClassCastException for a non-List result, after the
                // indicator has already been stopped.
                mView.onECOSlideListReqData((List) data);
            }

            @Override
            public void onEcoRequestError(String ErrMsg) {
                mView.onECOSlideListStopLoading();
                mView.onECOSlideListShowMessage(ErrMsg);
            }
        });

    }

}
