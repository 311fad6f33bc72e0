/*
 * Loads home-screen categories for a type as soon as it is constructed and routes the outcome to
 * an OnEcoHomeCategoryRequestComplete listener. It sends the report list on error 0, the server's
 * error report on a nonzero error, and a fixed message on a non-2xx reply.
 */
package com.mivivio.express.serviceapis;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.ECOShoppingHomeCategoryModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.interfaces.OnEcoHomeCategoryRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeCategoryApi {

    private OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete;

    public InvokeEcoHomeCategoryApi(String type, String baseURL, final OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete) {
        this.onEcoHomeCategoryRequestComplete = onEcoHomeCategoryRequestComplete;
        APIService apiService = ApiUtils.getApiService(baseURL);
        // The callback fires asynchronously, after the constructor has returned.
        apiService.getEcoHomeCategories(type).enqueue(new Callback<ECOShoppingHomeCategoryModel>() {
            @Override
            public void onResponse(Call<ECOShoppingHomeCategoryModel> call, Response<ECOShoppingHomeCategoryModel> response) {
                if (response.isSuccessful()){
                    if (response.body().getError()==0){
                        onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestSuccess(response.body().getReport());
                    }else {
                        onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError(response.body().getErrorReport());
                    }
                }else {
                    onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingHomeCategoryModel> call, Throwable t) {
                // Here a failed call passes the throwable's message rather than a fixed text.
                // String concatenation turns a null message into "null", so the listener always
                // receives a non-null string.
                onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError(""+t.getMessage());
            }
        });
    }
}
