/*
 * Submits a customer's details (ids, name, mobile, address, refer, password and type) in one
 * request on construction and reports the result to an OnEcoCustomerInfoRequestComplete listener.
 * Unlike most sibling classes, it hands the whole response body to the success callback, not only
 * a report field, so the listener can read every field of ECOShoppingCustomerInfoModel.
 */
package com.mivivio.express.serviceapis;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.ECOShoppingCustomerInfoModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.interfaces.OnEcoCustomerInfoRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoCustomerInfoApi {

    private OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete;

    /**
     * Arguments go to submitEcoCustomerInfo in exactly this order. Because all of them are
     * Strings, swapping two at a call site compiles but sends the wrong values.
     */
    public InvokeEcoCustomerInfoApi(String baseURL,
                                    String unique_id,
                                    String device_id,
                                    String name,
                                    String mobile,
                                    String address,
                                    String refer,
                                    String password,
                                    String type,
                                    final OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete) {
        this.onEcoCustomerInfoRequestComplete = onEcoCustomerInfoRequestComplete;
        APIService apiService = ApiUtils.getApiService(baseURL);

        apiService.submitEcoCustomerInfo(unique_id, device_id, name, mobile, address, refer, password, type).enqueue(new Callback<ECOShoppingCustomerInfoModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCustomerInfoModel> call, Response<ECOShoppingCustomerInfoModel> response) {
                if (response.isSuccessful()){
                    // Only error 0 counts as success. Any other code, for example 1, sends the
                    // server's error report to the error callback.
                    if(response.body().getError()==0){
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestSuccess(response.body());
                    }else {
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError(response.body().getErrorReport());
                    }
                }else {
                    onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingCustomerInfoModel> call, Throwable t) {
                // Transport and conversion failures get the same fixed text as a non-2xx reply, so
                // the listener cannot tell them apart.
                onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
            }
        });
    }
}
