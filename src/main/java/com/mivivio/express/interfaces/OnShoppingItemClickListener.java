/*
 * Passes the tapped shopping item, given as a string, to the listener.
 */
package com.mivivio.express.interfaces;

public interface OnShoppingItemClickListener {
    public void ShoppingItemOnClick(String shoppingItem);
}
