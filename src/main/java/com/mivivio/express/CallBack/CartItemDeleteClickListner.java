package com.mivivio.express.CallBack;

//this callback is used when an item from cart is deleted
public interface CartItemDeleteClickListner {
    /**
     * Passes both the int row id and the deleted item's invoice number.
     */
    void onRowDeleteListner(int id, String invoiceNo);
}
