package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the training and service category details (api/training_service.php): error code, error text and the
 * category's entries.
 */
public class TSNFCategoryDetailsModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<TSNFCategoryDetailsListModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<TSNFCategoryDetailsListModel> getReport() {
        return report;
    }
}
