/*
 * Holds one report row parsed by Gson from the named JSON keys; amount stays text, so any
 * arithmetic over rows must parse it first.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One PIP club report row: serial, date and amount.
 */
public class PIPClubDataListModel {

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
