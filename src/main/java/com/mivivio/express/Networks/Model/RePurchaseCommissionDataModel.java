/*
 * Gson sets the error code and turns the "report" array into RePurchaseCommissionDataListModel
 * rows; a missing array leaves the list null.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the repurchase commission report.
 */
public class RePurchaseCommissionDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("report")
    private List<RePurchaseCommissionDataListModel> report;

    public int getError() {
        return error;
    }

    public List<RePurchaseCommissionDataListModel> getReport() {
        return report;
    }
}
