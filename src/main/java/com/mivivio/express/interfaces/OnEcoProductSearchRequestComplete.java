/*
 * Reports the product search request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnEcoProductSearchRequestComplete {
    void onEcoProductSearchRequestSuccess(Object result);
    void onEcoProductSearchRequestError(String errorMsg);
}
