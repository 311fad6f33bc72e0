/*
 * Reports a district list request's outcome: untyped data or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnDistrictListRequestComplete {
    void onDistrictListRequestSuccess(Object data);
    void onDistrictListRequestError(String errorMsg);
}
