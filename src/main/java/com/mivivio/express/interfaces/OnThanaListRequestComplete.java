/*
 * Reports the thana list request's outcome: untyped data or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnThanaListRequestComplete {
    void onThanaListRequestSuccess(Object data);
    void onThanaListRequestError(String errorMsg);
}
