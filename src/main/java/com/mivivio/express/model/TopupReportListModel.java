/*
 * Top-up report row read by Gson; status is text, not a number, and amount needs parsing before
 * any sum. Missing keys leave null fields.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One top-up report row: amount, mobile, status and date as text.
 */
public class TopupReportListModel {

    @SerializedName("amount")
    private String amount;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("status")
    private String status;
    @SerializedName("date")
    private String date;

    public String getAmount() {
        return amount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
