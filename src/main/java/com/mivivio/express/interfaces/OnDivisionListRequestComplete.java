/*
 * Reports a division list request's outcome: an untyped response or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnDivisionListRequestComplete {
    void onDivisionListRequestComplete(Object response);
    void onDevisionListRequestError(String errorMsg);
}
