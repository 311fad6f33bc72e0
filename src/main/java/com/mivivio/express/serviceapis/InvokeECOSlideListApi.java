/*
 * Fetches the slide list for a given type as soon as it is constructed and reports to an
 * OnEcoSlideListRequestComplete listener. A successful HTTP reply with error 0 delivers the report
 * list, and a nonzero error delivers the server's error report. A non-2xx reply or a failed call
 * delivers the fixed text "Something went wrong!".
 */
package com.mivivio.express.serviceapis;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.ECOShoppingSlideDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.interfaces.OnEcoSlideListRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeECOSlideListApi {

    /**
     * Package-private. The callbacks use the captured constructor parameter, which holds the same
     * listener.
     */
    OnEcoSlideListRequestComplete requestComplete;
    public InvokeECOSlideListApi(String type, String baseURL, final OnEcoSlideListRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        APIService mApiService = ApiUtils.getApiService(baseURL);

        // enqueue returns at once, so the listener is called later and the caller has no return
        // value to wait on.
        mApiService.getEcoSlideList(type).enqueue(new Callback<ECOShoppingSlideDataModel>() {
            @Override
            public void onResponse(Call<ECOShoppingSlideDataModel> call, Response<ECOShoppingSlideDataModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()==0){
                        requestComplete.onEcoRequestSuccess(response.body().getReport());
                    }
                    else{
                        requestComplete.onEcoRequestError(response.body().getErrorReport());
                    }
                }
                else{
                    requestComplete.onEcoRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingSlideDataModel> call, Throwable t) {
                requestComplete.onEcoRequestError("Something went wrong!");
            }
        });
    }
}
