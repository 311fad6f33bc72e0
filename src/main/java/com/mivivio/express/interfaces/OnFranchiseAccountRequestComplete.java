/*
 * Reports the franchise account request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnFranchiseAccountRequestComplete {
    void onFranchiseAccountRequestSuccess(Object result);
    void onFranchiseAccountRequestError(String errorMsg);
}
