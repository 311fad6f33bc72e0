package com.mivivio.express.newdesign.other;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the account summary request (api/account_summary.php): error code, error text and the ledger rows.
 */
public class AccountModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<AccountModelList> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<AccountModelList> getReport() {
        return report;
    }
}
