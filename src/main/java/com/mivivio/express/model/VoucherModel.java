/*
 * Maps a voucher report response through Gson. It holds an error code and message, total sale and
 * total pv as strings, and a list of VoucherListModel rows under "report". The accessors get and
 * set each field directly.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherModel {

    /**
     * Integer so an absent "error" key gives null rather than 0.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Totals stay strings as sent; any arithmetic on them needs parsing by the caller.
     */
    @SerializedName("total_sale")
    @Expose
    private String totalSale;

    @SerializedName("total_pv")
    @Expose
    private String totalPv;

    public String getTotalSale() {
        return totalSale;
    }

    public void setTotalSale(String totalSale) {
        this.totalSale = totalSale;
    }

    public String getTotalPv() {
        return totalPv;
    }

    public void setTotalPv(String totalPv) {
        this.totalPv = totalPv;
    }

    /**
     * Starts null and stays null when the JSON has no "report" key, so callers must check before
     * iterating; otherwise Gson fills it with VoucherListModel items.
     */
    @SerializedName("report")
    @Expose
    private List<VoucherListModel> report = null;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public List<VoucherListModel> getReport() {
        return report;
    }

    public void setReport(List<VoucherListModel> report) {
        this.report = report;
    }
}
