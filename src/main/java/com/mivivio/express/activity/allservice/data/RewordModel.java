package com.mivivio.express.activity.allservice.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the service reward list (api/srv_reward.php): error code, error text and the reward rows.
 */
public class RewordModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<RewordModelList> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<RewordModelList> getReport() {
        return report;
    }
}
