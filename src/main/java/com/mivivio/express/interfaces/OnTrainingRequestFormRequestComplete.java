/*
 * Reports the training request form's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnTrainingRequestFormRequestComplete {
    void onTrainingRequestFormRequestSuccess(Object result);
    void onTrainingRequestFormRequestError(String errorMsg);
}
