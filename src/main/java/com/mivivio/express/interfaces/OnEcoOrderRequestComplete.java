/*
 * Reports the order request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnEcoOrderRequestComplete {
    void onEcoOrderRequestSuccess(Object result);
    void onEcoOrderRequestError(String errorMsg);
}
