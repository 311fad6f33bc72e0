/*
 * Reports the category detail request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnEcoCategoryDetailRequestComplete {
    void onEcoCategoryDetailRequestSuccess(Object result);
    void onEcoCategoryDetailRequestError(String errorMsg);
}
