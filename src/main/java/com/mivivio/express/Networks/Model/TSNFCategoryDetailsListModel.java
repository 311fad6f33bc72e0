package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a training and service category: its id, title and agency.
 */
public class TSNFCategoryDetailsListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("agency")
    private String agency;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAgency() {
        return agency;
    }
}
