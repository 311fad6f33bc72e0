/*
 * Gson maps the shop home products reply, turning each report element into an
 * ECOShoppingProductListModel.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shop home products reply: error code, error text and product rows.
 */
public class ECOShoppingProductModel {

    /**
     * A primitive int, so a reply lacking the error key reads as 0, matching an explicit 0.
     */
    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<ECOShoppingProductListModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingProductListModel> getReport() {
        return report;
    }
}
