/*
 * Reports the customer info request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnEcoCustomerInfoRequestComplete {
    void onEcoCustomerInfoRequestSuccess(Object result);
    void onEcoCustomerInfoRequestError(String errorMsg);
}
