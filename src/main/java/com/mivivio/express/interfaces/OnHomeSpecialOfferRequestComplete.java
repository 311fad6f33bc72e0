/*
 * Reports the special offer request's outcome; success carries a URL string alongside the untyped
 * result.
 */
package com.mivivio.express.interfaces;

public interface OnHomeSpecialOfferRequestComplete {
    void onHomeSpecialOfferRequestSuccess(Object result, String url);
    void onHomeSpecialOfferRequestError(String errorMsg);
}
