/*
 * Fetches special-offer products for a type on construction and reports to an
 * OnHomeSpecialOfferRequestComplete listener.
 */
package com.mivivio.express.serviceapis;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.HomeSpecialOfferModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.interfaces.OnHomeSpecialOfferRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeHomeSpecialOfferApi {

    /**
     * Unlike sibling classes, the callbacks read this field rather than a captured parameter. It
     * is assigned at the start of the constructor, before the request is enqueued.
     */
    private OnHomeSpecialOfferRequestComplete requestComplete;

    /**
     * The parameter order is baseURL then type, the reverse of InvokeEcoHomeProductsApi and
     * similar classes, which take type first.
     */
    public InvokeHomeSpecialOfferApi(String baseURL, String type, OnHomeSpecialOfferRequestComplete onHomeSpecialOfferRequestComplete) {
        this.requestComplete = onHomeSpecialOfferRequestComplete;
        APIService apiService = ApiUtils.getApiService(baseURL);

        apiService.getEcoHomeSpecialOfferProducts(type).enqueue(new Callback<HomeSpecialOfferModel>() {
            @Override
            public void onResponse(Call<HomeSpecialOfferModel> call, Response<HomeSpecialOfferModel> response) {
                if (response.isSuccessful()){
                    // A reply with error 0 delivers the report list and the category value
                    // together in one call. A nonzero error delivers the server's error report,
                    // and a non-2xx reply or a failed call delivers the fixed text.
                    if (response.body().getError() == 0){
                        requestComplete.onHomeSpecialOfferRequestSuccess(response.body().getReport(), response.body().getCategory());
                    }else {
                        requestComplete.onHomeSpecialOfferRequestError(response.body().getErrorReport());
                    }
                }else {
                    requestComplete.onHomeSpecialOfferRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<HomeSpecialOfferModel> call, Throwable t) {
                requestComplete.onHomeSpecialOfferRequestError("Something went wrong!");
            }
        });
    }
}
