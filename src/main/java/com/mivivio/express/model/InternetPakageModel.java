/*
 * Gson reply holding an error code, its text and the packages under the key "report".
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Internet package list reply: error code, error text and the packages.
 */
public class InternetPakageModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Null rather than empty when the reply has no "report" key.
     */
    @SerializedName("report")
    private List<InternetPakageListModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<InternetPakageListModel> getReport() {
        return report;
    }
}
