/*
 * Reports the category details request's outcome: an untyped result or an error message.
 */
package com.mivivio.express.interfaces;

public interface OnTSNFCategoryDetailsRequestComplete {
    void onTSNFCategoryDetailsRequestSuccess(Object result);
    void onTSNFCategoryDetailsRequestError(String errorMsg);
}
