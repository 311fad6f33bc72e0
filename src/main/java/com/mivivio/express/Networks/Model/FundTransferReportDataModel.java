/*
 * Gson maps the fund transfer report reply, turning each report element into a
 * FundTransferReportDataListModel; a missing error key reads as 0.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fund transfer report reply: error code and transfer rows.
 */
public class FundTransferReportDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("report")
    private List<FundTransferReportDataListModel> report;

    public int getError() {
        return error;
    }

    public List<FundTransferReportDataListModel> getReport() {
        return report;
    }
}
