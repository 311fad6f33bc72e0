package com.mivivio.express.activity.allservice.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the services a user made (api/srv_make_list.php): error code, error text and the service rows.
 */
public class ServiceData {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<ServiceList> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ServiceList> getReport() {
        return report;
    }
}
