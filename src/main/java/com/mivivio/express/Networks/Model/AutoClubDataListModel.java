/*
 * Gson maps one element of the report array onto three String fields, so the amount stays text,
 * like "150.00", until a caller parses it.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One auto club bonus row: serial, date and amount.
 */
public class AutoClubDataListModel {

    @SerializedName("serial")
    private String serial;
    @SerializedName("date")
    private String date;
    @SerializedName("amount")
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}
