/*
 * Requests the report for one voucher id and passes either that report or an error message to a
 * data-parsing listener. As with the payment-method call, the constructor does all the work: it
 * enqueues the request and returns before either listener method can run.
 */
package com.mivivio.express.serviceapis;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.PurchaseDetailsModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.interfaces.OnDataParsingRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokePurchaseDetailsApi {


    private OnDataParsingRequestComplete requestComplete;

    public InvokePurchaseDetailsApi(String baseURL, String voucherId,
                                    OnDataParsingRequestComplete requestComplete){
        this.requestComplete = requestComplete;

        APIService mService = ApiUtils.getApiService(baseURL);

        mService.getVoucherReport(voucherId).enqueue(new Callback<PurchaseDetailsModel>() {
            @Override
            public void onResponse(Call<PurchaseDetailsModel> call, Response<PurchaseDetailsModel> response) {
                if (response.isSuccessful()){
                    // An error code of 0 in the body marks success and delivers the report; any
                    // other value passes on the server's error text.
                    if (response.body().getError() == 0){
                        requestComplete.onDataParsingSuccess(response.body().getReport());
                    }else {
                        requestComplete.onDataParsingError(response.body().getErrorReport());
                    }
                }else {
                    // A non-2xx HTTP status gives the caller only a fixed generic message.
                    requestComplete.onDataParsingError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<PurchaseDetailsModel> call, Throwable t) {
                // Transport or parsing failures are reported with the same generic text, and the
                // Throwable is discarded.
                requestComplete.onDataParsingError("Something went wrong!");
            }
        });

    }
}
