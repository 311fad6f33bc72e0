/*
 * Loads the payment methods for a member through InvokePaymentMethodApi and reports to a view.
 * Start-loading comes first, and each outcome stops loading before it hands over the list or the
 * error message.
 */
package com.mivivio.express.presenters;

import com.mivivio.express.interfaces.OnPaymentMethodModelListView;
import com.mivivio.express.interfaces.OnPaymentMethodModelRequestComplete;
import com.mivivio.express.serviceapis.InvokePaymentMethodApi;

import java.util.List;

public class PaymentMethodPresenter {

    private OnPaymentMethodModelListView paymentMethodModelListView;

    public PaymentMethodPresenter(OnPaymentMethodModelListView paymentMethodModelListView) {
        this.paymentMethodModelListView = paymentMethodModelListView;
    }

    /**
     * memberId is forwarded as given; null or empty values are not checked here.
     */
    public void paymentMethodDataResponse(String baseURl, String memberId) {

        paymentMethodModelListView.onPaymentMethodStartLoading();

        new InvokePaymentMethodApi(baseURl, memberId, new OnPaymentMethodModelRequestComplete() {
            @Override
            public void onPaymentMethodModelRequestComplete(Object data) {
                paymentMethodModelListView.onPaymentMethodStopLoading();
                // The unchecked cast throws ClassCastException for a non-List result.
                paymentMethodModelListView.onPaymentMethodResponseData((List) data);
            }

            @Override
            public void onPaymentMethodModelRequestError(String errMsg) {
                paymentMethodModelListView.onPaymentMethodStopLoading();
                paymentMethodModelListView.onPaymentMethodShowMessage(errMsg);
            }
        });

    }

}
