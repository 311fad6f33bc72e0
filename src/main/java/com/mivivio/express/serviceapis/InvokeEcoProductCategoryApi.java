/*
 * Fetches products for a category when constructed, passing the category, limit and type values to
 * getEcoProductsByCategory in that order, and reports to an OnEcoCategoryDetailRequestComplete
 * listener. A reply with error 0 yields the report list, and a nonzero error yields the server's
 * error report. A non-2xx reply or a failed call yields "Something went wrong!".
 */
package com.mivivio.express.serviceapis;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.ECOShoppingCategoryDetailModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.interfaces.OnEcoCategoryDetailRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductCategoryApi {

    private OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete;

    /**
     * The constructor order differs from the request order only by the leading base URL, which
     * selects the APIService obtained from ApiUtils.
     */
    public InvokeEcoProductCategoryApi(String baseURL, String category, String limit, String type, final OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete) {
        this.onEcoCategoryDetailRequestComplete = onEcoCategoryDetailRequestComplete;
        APIService apiService = ApiUtils.getApiService(baseURL);

        apiService.getEcoProductsByCategory(category, limit, type).enqueue(new Callback<ECOShoppingCategoryDetailModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCategoryDetailModel> call, Response<ECOShoppingCategoryDetailModel> response) {
                if (response.isSuccessful()){
                    // Success depends on both the HTTP status and the body's error field. A 200
                    // reply whose error is 2 still goes to the error callback with the server's
                    // text.
                    if (response.body().getError()==0){
                        onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestSuccess(response.body().getReport());
                    }
                    else{
                        onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError(response.body().getErrorReport());
                    }
                }
                else{
                    onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingCategoryDetailModel> call, Throwable t) {
                onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");
            }
        });
    }
}
