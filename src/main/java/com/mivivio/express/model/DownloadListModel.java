/*
 * One video entry read by Gson from the keys link, title and date; all three are text and stay
 * null when a key is missing.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One video row: title, date and the video link.
 */
public class DownloadListModel {

    @SerializedName("link")
    private String link;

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

    public String getLink() {
        return link;
    }
}
