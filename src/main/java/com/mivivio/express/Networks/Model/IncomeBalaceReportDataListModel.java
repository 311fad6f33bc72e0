package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the income, expense and balance lists of the statement screens: a title and its
 * amount.
 */
public class IncomeBalaceReportDataListModel {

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
