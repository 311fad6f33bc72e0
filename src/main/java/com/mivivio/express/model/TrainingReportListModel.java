/*
 * Training row parsed by Gson; the key "amount" holds the cost as text, so totals need parsing,
 * and missing keys leave nulls.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One training report row: title, name, cost and date as text.
 */
public class TrainingReportListModel {

    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("amount")
    private String amount;
    @SerializedName("date")
    private String date;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
