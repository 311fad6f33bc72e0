/*
 * Reports the home category request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnEcoHomeCategoryRequestComplete {
    void onEcoHomeCategoryRequestSuccess(Object result);
    void onEcoHomeCategoryRequestError(String errorMsg);
}
