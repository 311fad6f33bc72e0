/*
 * Gson maps the flat product details reply straight onto these fields, with no nested list; every
 * product value is a String except stock, and error is the other int.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Product details reply: error code, error text and the product's values.
 */
public class ECOShoppingProductDetailsModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("price")
    private String price;
    /**
     * pro_price lands in proPrice as a separate String; the class never relates it to price.
     */
    @SerializedName("pro_price")
    private String proPrice;
    @SerializedName("point")
    private String point;
    /**
     * adjust_point is kept apart from point, each as its own String.
     */
    @SerializedName("adjust_point")
    private String adjustPoint;
    /**
     * A primitive int, so a reply without the stock key reads as 0.
     */
    @SerializedName("stock")
    private int stock;
    @SerializedName("details")
    private String details;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getProPrice() {
        return proPrice;
    }

    public String getPoint() {
        return point;
    }

    public String getAdjustPoint() {
        return adjustPoint;
    }

    public int getStock() {
        return stock;
    }

    public String getDetails() {
        return details;
    }
}
