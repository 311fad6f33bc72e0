/*
 * Holds one purchase row that Gson fills from the JSON keys named in the annotations; all five
 * values stay strings, so unit and amount need parsing before any sum.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One purchase row: serial, date, unit, amount and voucher number as text.
 */
public class PurchaseListDataListModel {

    @SerializedName("serial")
    private String serial;
    @SerializedName("date")
    private String date;
    @SerializedName("unit")
    private String unit;
    @SerializedName("amount")
    private String amount;
    /**
     * Voucher number as text; null when the row has no such key.
     */
    @SerializedName("voucher")
    private String voucher;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getUnit() {
        return unit;
    }

    public String getAmount() {
        return amount;
    }

    public String getVoucher() {
        return voucher;
    }
}
