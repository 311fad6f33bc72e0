/*
 * Special offer screen callbacks; the data call carries the parsed offer list together with a URL
 * string passed along from the request.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.HomeSpecialOfferListModel;

import java.util.List;

public interface OnHomeSpecialOfferListView {
    void onHomeSpecialOfferShowMessage(String message);
    void onHomeSpecialOfferStartLoading();
    void onHomeSpecialOfferStopLoading();
    void onHomeSpecialOfferData(List<HomeSpecialOfferListModel> data, String url);
}
