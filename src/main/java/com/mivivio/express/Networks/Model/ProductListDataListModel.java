/*
 * Holds one product row that Gson fills by reflection from the JSON keys named in the annotations;
 * every value is a string, including price and point, so callers parse them before doing sums.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One product list row: image path, name, code, brand, price and point.
 */
public class ProductListDataListModel {

    @SerializedName("image")
    private String image;
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    @SerializedName("brand")
    private String brand;
    /**
     * Text, not a number; a missing key leaves null.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("point")
    private String point;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }

    public String getPoint() {
        return point;
    }
}
