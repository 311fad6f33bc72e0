package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the training and service categories (api/training_service_category.php): error code, error text and the category rows.
 */
public class TrainingServiceNewsDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<TrainingServiceNewsListModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<TrainingServiceNewsListModel> getReport() {
        return report;
    }
}
