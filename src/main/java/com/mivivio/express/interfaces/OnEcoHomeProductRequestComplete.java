/*
 * Reports the home product request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnEcoHomeProductRequestComplete {
    void onEcoHomeProductRequestSuccess(Object result);
    void onEcoHomeProductRequestError(String errorMsg);
}
