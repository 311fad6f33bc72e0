/*
 * Joining product parsed by Gson; every field is text, id and price included, so arithmetic on
 * price needs parsing, and a missing key leaves null.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One joining product: id, image path, product name and price.
 */
public class JoiningProductModel {

    @SerializedName("image")
    private String image;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("price")
    private String price;
    @SerializedName("id")
    private String id;

    public String getImage() {
        return image;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }
}
