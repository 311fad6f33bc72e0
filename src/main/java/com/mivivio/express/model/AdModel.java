package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ad list and ad submit reply: error code, error text and the ad rows.
 */
public class AdModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("ads_result")
    private List<AdListModel> adsResult;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<AdListModel> getAdsResult() {
        return adsResult;
    }
}
