package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * Load rate answer: commission and rate for one amount.
 */
public class TopupRateModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("commission")
    private double commission;
    /**
     * Sent as text; callers parse it with Double.parseDouble.
     */
    @SerializedName("rate")
    private String rate;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public double getCommission() {
        return commission;
    }

    public String getRate() {
        return rate;
    }
}
