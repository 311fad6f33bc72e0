/*
 * Reports the franchise info request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnFranchiseInfoRequestComplete {
    void onFranchiseInfoRequestSuccess(Object result);
    void onFranchiseInfoRequestError(String errorMsg);
}
