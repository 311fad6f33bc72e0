/*
 * Gson fills one element of the search reply's report array into four String fields, readable only
 * through the getters.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One product search hit: id, title, price and image path.
 */
public class ECOShoppingProductSearchListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * price stays text, such as "99", and needs parsing before arithmetic.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}
