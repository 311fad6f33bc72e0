/*
 * Holds one withdraw row that Gson fills by reflection, matching each private field to the JSON
 * key in its @SerializedName; the getters return the strings as sent.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One withdraw report row; every value is text.
 */
public class WithdrawReportDataListModel {

    /**
     * A key absent from the row leaves its field null rather than empty.
     */
    @SerializedName("agent")
    private String agent;
    @SerializedName("request")
    private String request;
    @SerializedName("charge")
    private String charge;
    @SerializedName("status")
    private String status;
    @SerializedName("withdraw")
    private String withdraw;
    @SerializedName("number")
    private String number;
    /**
     * Date and time arrive as two separate keys, so any sort or comparison by moment has to join
     * them first.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("method")
    private String method;

    public String getAgent() {
        return agent;
    }

    public String getRequest() {
        return request;
    }

    public String getCharge() {
        return charge;
    }

    public String getStatus() {
        return status;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getMethod() {
        return method;
    }
}
