/*
 * Sends customer details (unique id, device id, name, mobile, address, refer code and password)
 * through InvokeEcoCustomerInfoApi and reports the outcome to a view. Unlike most list presenters,
 * success hands the view a single ECOShoppingCustomerInfoModel and stops loading only after that.
 * On error, loading stops first and then the message is shown.
 */
package com.mivivio.express.presenters;

import com.mivivio.express.Networks.Model.ECOShoppingCustomerInfoModel;
import com.mivivio.express.interfaces.OnEcoCustomerInfoRequestComplete;
import com.mivivio.express.interfaces.OnEcoCustomerInfoView;
import com.mivivio.express.serviceapis.InvokeEcoCustomerInfoApi;

public class EcoCustomerInfoPresenter {
    private OnEcoCustomerInfoView onEcoCustomerInfoView;

    public EcoCustomerInfoPresenter(OnEcoCustomerInfoView onEcoCustomerInfoView) {
        this.onEcoCustomerInfoView = onEcoCustomerInfoView;
    }

    /**
     * Every argument is a String forwarded positionally, so swapping two of them still compiles
     * but sends wrong fields.
     */
    public void customerInfoDataResponse(String baseURL, String unique_id, String device_id, String name,
                                         String mobile, String address, String refer, String password, String type) {

        onEcoCustomerInfoView.onEcoCustomerInfoStartLoading();

        new InvokeEcoCustomerInfoApi(baseURL, unique_id, device_id, name, mobile, address, refer, password, type, new OnEcoCustomerInfoRequestComplete() {
            @Override
            public void onEcoCustomerInfoRequestSuccess(Object data) {
                // If the result is not an ECOShoppingCustomerInfoModel the cast throws, and the
                // stop-loading call on the next line never runs.
                onEcoCustomerInfoView.onEcoCustomerInfoReqData((ECOShoppingCustomerInfoModel) data);
                onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
            }

            @Override
            public void onEcoCustomerInfoRequestError(String errorMsg) {
                onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
                onEcoCustomerInfoView.onEcoCustomerInfoShowMessage(errorMsg);
            }
        });
    }
}
