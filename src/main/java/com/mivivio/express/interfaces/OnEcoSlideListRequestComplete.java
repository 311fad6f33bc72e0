/*
 * Reports the slide list request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnEcoSlideListRequestComplete {
    void onEcoRequestSuccess(Object result);
    void onEcoRequestError(String errorMsg);
}
