/*
 * Requests home products grouped by category for a type on construction. It reuses the
 * OnEcoHomeProductRequestComplete listener type of InvokeEcoHomeProductsApi, so one handler can
 * serve both requests.
 */
package com.mivivio.express.serviceapis;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.HomeCategoryModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.interfaces.OnEcoHomeProductRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeHomeCategoryProductsApi {

    private OnEcoHomeProductRequestComplete requestComplete;

    public InvokeHomeCategoryProductsApi(String type, String baseURL, final OnEcoHomeProductRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        APIService apiService = ApiUtils.getApiService(baseURL);

        // The reply is parsed as HomeCategoryModel, even though the listener shares its success
        // method with the plain product-list request.
        apiService.getProductByCategoryHome(type).enqueue(new Callback<HomeCategoryModel>() {
            @Override
            public void onResponse(Call<HomeCategoryModel> call, Response<HomeCategoryModel> response) {
                if (response.isSuccessful()){
                    // On error 0 the success callback receives the model's menu field, not a
                    // report field. A nonzero error sends the server's error report, and a non-2xx
                    // reply or a failed call sends "Something went wrong!".
                    if (response.body().getError() == 0){
                        requestComplete.onEcoHomeProductRequestSuccess(response.body().getMenu());
                    }else {
                        requestComplete.onEcoHomeProductRequestError(response.body().getErrorReport());
                    }
                }else {
                    requestComplete.onEcoHomeProductRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<HomeCategoryModel> call, Throwable t) {
                requestComplete.onEcoHomeProductRequestError("Something went wrong!");
            }
        });
    }
}
