/*
 * Holds one commission row filled by Gson from the named JSON keys; there are no setters, so a row
 * is fixed once parsed.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One repurchase commission row; every value is text.
 */
public class RePurchaseCommissionDataListModel {

    @SerializedName("serial")
    private String serial;
    @SerializedName("date")
    private String date;
    @SerializedName("title")
    private String title;
    @SerializedName("from")
    private String from;
    /**
     * Amount as sent; parse it before adding rows together.
     */
    @SerializedName("amount")
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String getAmount() {
        return amount;
    }
}
