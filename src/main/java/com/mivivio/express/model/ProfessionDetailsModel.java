package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the members of one profession (api/professional_list.php): error code, error text and the member rows.
 */
public class ProfessionDetailsModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<ProfessionDetailsListModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ProfessionDetailsListModel> getReport() {
        return report;
    }
}
