/*
 * Gson maps the category products reply, turning each report element into an
 * ECOShoppingCategoryDetailListModel.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Category products reply: error code, error text and product rows.
 */
public class ECOShoppingCategoryDetailModel {

    /**
     * A primitive int, so a missing error key reads as 0, the same as an explicit 0.
     */
    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<ECOShoppingCategoryDetailListModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingCategoryDetailListModel> getReport() {
        return report;
    }
}
