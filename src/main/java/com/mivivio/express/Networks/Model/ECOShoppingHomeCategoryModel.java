/*
 * Gson maps the shop home categories reply, turning each report element into an
 * ECOShoppingHomeCategoryListModel; a reply without report leaves getReport returning null.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shop home categories reply: error code, error text and category rows.
 */
public class ECOShoppingHomeCategoryModel {

    @SerializedName("error")
    private int error;
    /**
     * errorReport stays null when the reply has no error_report key.
     */
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<ECOShoppingHomeCategoryListModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingHomeCategoryListModel> getReport() {
        return report;
    }
}
