/*
 * Runs a product search for the given text and type when constructed and reports to an
 * OnEcoProductSearchRequestComplete listener. It sends the report list on error 0, the server's
 * error report on a nonzero error, and a fixed message on a non-2xx reply.
 */
package com.mivivio.express.serviceapis;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.ECOShoppingProductSearchModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.interfaces.OnEcoProductSearchRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductSearchApi {

    private OnEcoProductSearchRequestComplete requestComplete;

    public InvokeEcoProductSearchApi(String baseURL, String search, String type, final OnEcoProductSearchRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        APIService apiService = ApiUtils.getApiService(baseURL);
        // Each construction issues a new search, and nothing here cancels an earlier one. Each
        // reply reaches the listener on its own.
        apiService.getEcoProductSearchList(search, type).enqueue(new Callback<ECOShoppingProductSearchModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductSearchModel> call, Response<ECOShoppingProductSearchModel> response) {
                if(response.isSuccessful()){
                    if (response.body().getError()==0){
                        requestComplete.onEcoProductSearchRequestSuccess(response.body().getReport());
                    }else {
                        requestComplete.onEcoProductSearchRequestError(response.body().getErrorReport());
                    }
                }else {
                    requestComplete.onEcoProductSearchRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductSearchModel> call, Throwable t) {
                // A failed call forwards the throwable's message, and concatenation turns a null
                // message into the text "null".
                requestComplete.onEcoProductSearchRequestError(""+t.getMessage());
            }
        });
    }
}
