package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One video row: title and date.
 */
public class DownloadListModel {

    @SerializedName("title")
    private String title;
    @SerializedName("date")
    private String date;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
