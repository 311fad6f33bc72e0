/*
 * Loads one product's details by id and type on construction and reports to an
 * OnEcoProductDetailsRequestComplete listener. On error 0 the whole ECOShoppingProductDetailsModel
 * body is handed over, so the listener reads whatever fields it needs from it. Otherwise the
 * server's error report goes to the error callback, or a fixed message for a non-2xx reply or a
 * failed call.
 */
package com.mivivio.express.serviceapis;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.ECOShoppingProductDetailsModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.interfaces.OnEcoProductDetailsRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductDetailApi {

    private OnEcoProductDetailsRequestComplete requestComplete;

    public InvokeEcoProductDetailApi(String baseURL, String productId, String type, final OnEcoProductDetailsRequestComplete requestComplete) {

        this.requestComplete = requestComplete;

        APIService apiService = ApiUtils.getApiService(baseURL);

        // The request runs in the background and the constructor returns before either callback
        // fires, so callers must update their views from the listener.
        apiService.getEcoProductDetails(productId, type).enqueue(new Callback<ECOShoppingProductDetailsModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductDetailsModel> call, Response<ECOShoppingProductDetailsModel> response) {
                if (response.isSuccessful()){
                    if(response.body().getError()==0){
                        requestComplete.onEcoProductDetailRequestSuccess(response.body());
                    }
                    else{
                        requestComplete.onEcoProductDetailRequestError(response.body().getErrorReport());
                    }
                }
                else{
                    requestComplete.onEcoProductDetailRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductDetailsModel> call, Throwable t) {
                requestComplete.onEcoProductDetailRequestError("Something went wrong!");
            }
        });
    }
}
