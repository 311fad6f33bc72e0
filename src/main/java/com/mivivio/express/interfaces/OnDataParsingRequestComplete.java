/*
 * Reports a parsing request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnDataParsingRequestComplete {
    void onDataParsingSuccess(Object data);
    void onDataParsingError(String errorMsg);
}
