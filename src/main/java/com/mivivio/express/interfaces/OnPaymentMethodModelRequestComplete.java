/*
 * Reports the payment method request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnPaymentMethodModelRequestComplete {
    void onPaymentMethodModelRequestComplete(Object result);
    void onPaymentMethodModelRequestError(String errorMsg);
}
