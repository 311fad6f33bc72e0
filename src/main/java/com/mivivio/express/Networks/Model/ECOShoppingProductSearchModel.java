/*
 * Gson maps the product search reply, turning each report element into an
 * ECOShoppingProductSearchListModel.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Product search reply: error code, error text and the hits.
 */
public class ECOShoppingProductSearchModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * A reply without a report key leaves this list null rather than empty, so callers check for
     * null before iterating.
     */
    @SerializedName("report")
    private List<ECOShoppingProductSearchListModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingProductSearchListModel> getReport() {
        return report;
    }
}
