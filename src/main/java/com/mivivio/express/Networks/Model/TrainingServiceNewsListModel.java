package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the training and service list: category id and name.
 */
public class TrainingServiceNewsListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
