/*
 * Reports the franchise application request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnFranchiseApplicationRequestComplete {
    void onFranchiseApplicationRequestSuccess(Object result);
    void onFranchiseApplicationRequestError(String errorMsg);
}
