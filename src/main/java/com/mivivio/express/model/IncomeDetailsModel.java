package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the income details requests (api/report.php, api/srv_report.php): error code, error text and the report rows.
 */
public class IncomeDetailsModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<IncomeDetailsListModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<IncomeDetailsListModel> getReport() {
        return report;
    }
}
