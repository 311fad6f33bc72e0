/*
 * Fetches the payment-method list for one company id and reports the outcome to a listener. The
 * constructor builds the service for the given base URL and enqueues the request itself, so
 * creating an instance is what starts the call. The result arrives asynchronously, and each
 * outcome calls exactly one of the listener's two methods: the list, or an error string.
 */
package com.mivivio.express.serviceapis;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.PaymentMethodModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.interfaces.OnPaymentMethodModelRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokePaymentMethodApi {
    /**
     * The anonymous callback below uses the constructor parameter, which refers to this same
     * listener.
     */
    private OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete;

    public InvokePaymentMethodApi(String baseURL, String compId, final OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete){
        this.onPaymentMethodModelRequestComplete = onPaymentMethodModelRequestComplete;


        APIService mService = ApiUtils.getApiService(baseURL);

        mService.getPaymentMethodList(compId).enqueue(new Callback<PaymentMethodModel>() {
            @Override
            public void onResponse(Call<PaymentMethodModel> call, Response<PaymentMethodModel> response) {
                // An HTTP success alone is not enough. The body's own error code must also be 0
                // before the payment list is delivered; any other code forwards the server's error
                // report text instead.
                if (response.isSuccessful()){
                    if (response.body().getError() == 0){
                        //send list to caller
                        onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestComplete(response.body().getPayments());
                    }else {
                        //send error
                        onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError(response.body().getErrorReport());
                    }
                }else {
                    //send error
                    onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
                }
            }

            // Covers network and conversion failures. The caller receives the same fixed message
            // as for a non-2xx status, so the two cases cannot be told apart.
            @Override
            public void onFailure(Call<PaymentMethodModel> call, Throwable t) {
                //send error
                onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
            }
        });
    }
}
