/*
 * Reports the training, service and news request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnTrainingServiceNewsRequestComplete {
    void onTrainingServiceNewsRequestSuccess(Object result);
    void onTrainingServiceNewsRequestError(String errorMsg);
}
