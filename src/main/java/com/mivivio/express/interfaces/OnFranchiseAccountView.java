/*
 * Screen callbacks for franchise account data: loading starts and stops, a message is shown, and
 * the list of parsed account models arrives.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.FranchiseAccountDataListModel;

import java.util.List;

public interface OnFranchiseAccountView {
    void onFranchiseAccountShowMessage(String message);
    void onFranchiseAccountStartLoading();
    void onFranchiseAccountStopLoading();
    void onFranchiseAccountData(List<FranchiseAccountDataListModel> data);
}
