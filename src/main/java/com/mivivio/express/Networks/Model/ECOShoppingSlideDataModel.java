/*
 * Gson maps the slide list reply, turning each report element into an
 * ECOShoppingSlideDataListModel that holds one image path.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shop slide list reply: error code, error text and slide rows.
 */
public class ECOShoppingSlideDataModel {

    @SerializedName("error")
    private int error;
    /**
     * errorReport stays null when the reply has no error_report key.
     */
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<ECOShoppingSlideDataListModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ECOShoppingSlideDataListModel> getReport() {
        return report;
    }
}
