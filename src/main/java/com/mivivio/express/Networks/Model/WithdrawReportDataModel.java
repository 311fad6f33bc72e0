/*
 * Gson sets the error code and builds WithdrawReportDataListModel rows from the "report" array;
 * with no such key the list stays null.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the withdraw report.
 */
public class WithdrawReportDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("report")
    private List<WithdrawReportDataListModel> report;

    public int getError() {
        return error;
    }

    public List<WithdrawReportDataListModel> getReport() {
        return report;
    }
}
