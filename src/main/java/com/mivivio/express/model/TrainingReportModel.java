/*
 * Gson page with an error code and the rows under report; it has no error text field, so any
 * error_report key is ignored.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the training report.
 */
public class TrainingReportModel {

    @SerializedName("error")
    private int error;
    @SerializedName("report")
    private List<TrainingReportListModel> report;

    public int getError() {
        return error;
    }

    public List<TrainingReportListModel> getReport() {
        return report;
    }
}
