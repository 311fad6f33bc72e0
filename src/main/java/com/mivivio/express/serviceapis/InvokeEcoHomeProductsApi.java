/*
 * Requests home-screen products for a type on construction and reports to an
 * OnEcoHomeProductRequestComplete listener, the same listener type InvokeHomeCategoryProductsApi
 * uses. Error 0 in a successful reply sends the report list, and a nonzero error sends the
 * server's error report. A non-2xx reply or a failed call sends "Something went wrong!".
 */
package com.mivivio.express.serviceapis;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.ECOShoppingProductModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.interfaces.OnEcoHomeProductRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeProductsApi {

    private OnEcoHomeProductRequestComplete requestComplete;

    public InvokeEcoHomeProductsApi(String type, String baseURL, final OnEcoHomeProductRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        APIService apiService = ApiUtils.getApiService(baseURL);

        // No reference to the Call is kept, so the request cannot be cancelled from here. The
        // listener is called whenever the reply arrives.
        apiService.getEcoHomeProducts(type).enqueue(new Callback<ECOShoppingProductModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductModel> call, Response<ECOShoppingProductModel> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()==0){
                        requestComplete.onEcoHomeProductRequestSuccess(response.body().getReport());
                    }
                    else{
                        requestComplete.onEcoHomeProductRequestError(response.body().getErrorReport());
                    }
                }
                else{
                    requestComplete.onEcoHomeProductRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductModel> call, Throwable t) {
                requestComplete.onEcoHomeProductRequestError("Something went wrong!");
            }
        });
    }
}
