/*
 * Voucher report row read by Gson; a missing key leaves its field null.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One voucher row of the voucher report; every value is text.
 */
public class VoucherListModel {

    @SerializedName("serial")
    private String serial;
    @SerializedName("voucher")
    private String voucher;
    @SerializedName("date")
    private String date;
    /**
     * unit and amount are text and need parsing before any totals.
     */
    @SerializedName("unit")
    private String unit;
    @SerializedName("amount")
    private String amount;
    /**
     * "0" pending, "1" clear, "2" delivered.
     */
    @SerializedName("status")
    private String status;

    public String getSerial() {
        return serial;
    }

    public String getVoucher() {
        return voucher;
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

    /**
     * Returns the status code as text, so checks compare strings such as "1" for clear; a null
     * status matches none of the three codes.
     */
    public String getStatus() {
        return status;
    }
}
