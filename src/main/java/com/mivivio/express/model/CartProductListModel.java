/*
 * One cart line parsed by Gson: the row id is an int, while price and quantity arrive as text and
 * need parsing before any arithmetic.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One cart row: row id, product id, name, brand, unit price and quantity.
 */
public class CartProductListModel {

    /**
     * Integer key of the cart row; it reads as 0 if the reply omits "row_id".
     */
    @SerializedName("row_id")
    private int rowID;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("product_brand")
    private String productBrand;
    @SerializedName("product_price")
    private String productPrice;
    @SerializedName("product_qty")
    private String productQty;

    public int getRowID() {
        return rowID;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductQty() {
        return productQty;
    }

    /**
     * The only setter: it replaces the quantity text in place, so any list holding this object
     * sees the new value, and it does no parsing or range check.
     */
    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }
}
