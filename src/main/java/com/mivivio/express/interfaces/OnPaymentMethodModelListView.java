/*
 * Payment method screen callbacks: loading starts and stops, a message is shown, and the list of
 * parsed payment method models arrives.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.PaymentMethodModelListModel;

import java.util.List;

public interface OnPaymentMethodModelListView {
    void onPaymentMethodShowMessage(String message);
    void onPaymentMethodStartLoading();
    void onPaymentMethodStopLoading();
    void onPaymentMethodResponseData(List<PaymentMethodModelListModel> data);
}
