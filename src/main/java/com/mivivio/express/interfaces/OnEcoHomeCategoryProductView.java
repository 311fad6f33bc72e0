/*
 * Screen callbacks for the products of a home category; the data arrives as a list of
 * HomeCategoryListModel items, not shop-prefixed models.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.HomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryProductView {
    void onEcoHomeCategoryProductShowMessage(String message);
    void onEcoHomeCategoryProductStartLoading();
    void onEcoHomeCategoryProductStopLoading();
    void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> response_data);
}
