/*
 * Search screen callbacks. The data method shares its name and erased List signature with the home
 * category view, so one class cannot implement both interfaces.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.ECOShoppingProductSearchListModel;

import java.util.List;

public interface OnEcoProductSearchListView {
    void onEcoProductSearchMessage(String message);
    void onEcoProductSearchStartLoading();
    void onEcoProductSearchStopLoading();
    void onEcoHomeCategoryReqData(List<ECOShoppingProductSearchListModel> response_data);
}
