package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One product card of a home category: id, name, price and image path.
 */
public class HomeCategoryProductListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("image")
    private String image;

    public String getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}
