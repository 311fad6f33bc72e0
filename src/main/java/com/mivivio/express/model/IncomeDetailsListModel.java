/*
 * One income report row filled by Gson; every value, amount included, is text, so sums need
 * parsing, and a missing key leaves its field null.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One income report row: date, user, title and amount.
 */
public class IncomeDetailsListModel {

    @SerializedName("date")
    private String date;
    @SerializedName("user")
    private String user;
    @SerializedName("title")
    private String title;
    @SerializedName("amount")
    private String amount;

    public String getDate() {
        return date;
    }

    public String getUser() {
        return user;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
