package com.mivivio.express.activity.part3.data;

import com.google.gson.annotations.SerializedName;

/**
 * One joining package: image path, name and price.
 */
public class JoinProductModelList {

    @SerializedName("image")
    private String image;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
