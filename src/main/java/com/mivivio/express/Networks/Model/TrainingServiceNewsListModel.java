package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One category of the training and service list: its id and name.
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
