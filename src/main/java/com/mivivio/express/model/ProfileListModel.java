package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One profile entry: a title and its HTML-formatted details.
 */
public class ProfileListModel {

    @SerializedName("title")
    private String title;
    @SerializedName("details")
    private String details;

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }
}
