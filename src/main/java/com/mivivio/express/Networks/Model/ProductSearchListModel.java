/*
 * One search hit parsed by Gson: each private field takes the JSON key in its @SerializedName, and
 * the getters return the raw strings, with null for any key the reply omits.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One product search hit: code, name, brand and price.
 */
public class ProductSearchListModel {

    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("brand")
    private String brand;
    @SerializedName("price")
    private String price;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }
}
