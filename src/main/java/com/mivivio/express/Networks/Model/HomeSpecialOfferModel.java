/*
 * Gson maps the special offer reply, turning each report element into a HomeSpecialOfferListModel.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Special offer reply: error code, error text, the offer rows and their category.
 */
public class HomeSpecialOfferModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<HomeSpecialOfferListModel> report;
    /**
     * category sits beside the report array, not inside each row, so one value applies to the
     * whole reply.
     */
    @SerializedName("category")
    private String category;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<HomeSpecialOfferListModel> getReport() {
        return report;
    }

    public String getCategory() {
        return category;
    }
}
