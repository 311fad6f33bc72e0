/*
 * Gson fills one package entry from the reply's "products" array; all four values stay strings,
 * including the price.
 */
package com.mivivio.express.activity.part3.data;

import com.google.gson.annotations.SerializedName;

/**
 * One joining package: image path, name, price and code.
 */
public class JoinProductModelList {

    @SerializedName("image")
    private String image;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("code")
    private String code;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    /**
     * JoiningPart3Activity sends this value as the chosen package when the form is submitted.
     */
    public String getCode() {
        return code;
    }
}
