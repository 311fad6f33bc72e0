/*
 * Gson page with an error code and the rows under report; it has no error text field, so
 * error_report is dropped if the reply sends one.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the top-up report.
 */
public class TopupReportModel {

    @SerializedName("error")
    private int error;
    @SerializedName("report")
    private List<TopupReportListModel> report;

    public int getError() {
        return error;
    }

    public List<TopupReportListModel> getReport() {
        return report;
    }
}
