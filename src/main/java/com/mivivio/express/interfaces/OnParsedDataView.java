/*
 * Generic screen callbacks: loading toggles, a message, and untyped response data.
 */
package com.mivivio.express.interfaces;

public interface OnParsedDataView {
    void onStartLoading();
    void onStopLoading();
    void onShowMessage(String message);
    void onResponseData(Object data);
}
