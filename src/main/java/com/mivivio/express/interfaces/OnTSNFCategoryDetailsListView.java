/*
 * Category details screen callbacks; implementers must override the message method under its exact
 * name, oonTSNFCategoryDetailsShowMessage, or the build fails.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.TSNFCategoryDetailsListModel;

import java.util.List;

public interface OnTSNFCategoryDetailsListView {
    void onTSNFCategoryDetailsStartLoading();

    void onTSNFCategoryDetailsStopLoading();

    void oonTSNFCategoryDetailsShowMessage(String message);

    void onTSNFCategoryDetailsReqData(List<TSNFCategoryDetailsListModel> response_data);
}
