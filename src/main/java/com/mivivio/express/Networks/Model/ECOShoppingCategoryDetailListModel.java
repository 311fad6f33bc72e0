/*
 * Gson fills one element of the category products report array into these five String fields,
 * readable only through the getters.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One product of a shop category: id, title, price, image path and point.
 */
public class ECOShoppingCategoryDetailListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * price and point stay text, so a caller must parse them, for example "250" to 250, before any
     * sum.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("image")
    private String image;
    @SerializedName("point")
    private String point;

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

    public String getPoint() {
        return point;
    }
}
