package com.mivivio.express.activity.allservice.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the service account summary (api/srv_accounts.php): error code, error text and the account rows.
 */
public class AccountData {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<Income> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<Income> getReport() {
        return report;
    }
}
