/*
 * A package entry read by Gson, with title and amount both as text and null when absent.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One internet package: title and amount.
 */
public class InternetPakageListModel {

    @SerializedName("title")
    private String title;
    @SerializedName("amount")
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
