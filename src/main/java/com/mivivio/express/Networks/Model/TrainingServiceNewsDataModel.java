package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the training and service categories (api/training_service_category.php).
 */
public class TrainingServiceNewsDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("category")
    private List<TrainingServiceNewsListModel> category;

    public int getError() {
        return error;
    }

    public List<TrainingServiceNewsListModel> getCategory() {
        return category;
    }
}
