package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the transfer receiver search (api/fund_transfer_info1.php): error code, error text
 * and the members found.
 */
public class SendToSearchModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<SendToSearchDataModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<SendToSearchDataModel> getReport() {
        return report;
    }
}
