package com.mivivio.express.CallBack;

//this callback is used when delete is clicked against an order list item
public interface OrderListItemDeleteClickListner {
    /**
     * The item id arrives as a string, not a list position.
     */
    void onClick(String deleteItemId);
}
