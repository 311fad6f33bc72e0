/*
 * Wraps one parsed voucher reply: Gson builds PurchaseDetailsListModel items from the "report"
 * array and sets the error code and text, leaving 0 or null for keys the reply lacks.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Purchase voucher report: the product lines of one voucher.
 */
public class PurchaseDetailsModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<PurchaseDetailsListModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<PurchaseDetailsListModel> getReport() {
        return report;
    }
}
