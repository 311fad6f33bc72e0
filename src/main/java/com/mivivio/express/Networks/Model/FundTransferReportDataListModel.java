/*
 * Gson fills one element of the fund transfer report array into seven String fields, readable only
 * through the getters.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One fund transfer row: serial, sender, receiver, amount, date, time and transfer id.
 */
public class FundTransferReportDataListModel {

    @SerializedName("serial")
    private String serial;
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;
    @SerializedName("amount")
    private String amount;
    /**
     * Date and time arrive under separate keys and are kept apart; the caller joins them for
     * display.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    /**
     * The JSON key trn_id is mapped explicitly onto trnId.
     */
    @SerializedName("trn_id")
    private String trnId;

    public String getSerial() {
        return serial;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getTrnId() {
        return trnId;
    }
}
