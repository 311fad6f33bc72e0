/*
 * Reports the product detail request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnEcoProductDetailsRequestComplete {
    void onEcoProductDetailRequestSuccess(Object result);
    void onEcoProductDetailRequestError(String errorMsg);
}
