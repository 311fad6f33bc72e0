/*
 * Lets cart rows ask their host to update a quantity, show the price and point totals as strings,
 * or remove one entry by its integer id.
 */
package com.mivivio.express.interfaces;

import com.mivivio.express.Networks.Model.EcoCartListModel;

public interface OnEcoCartItemClickListener {
    public void updateEcoCartQty(EcoCartListModel items);
    public void setTotalPrice(String totalPrice);
    public void setTotalPoint(String totalPoint);
    public void removeSingleEcoCart(int sqlId);

}
