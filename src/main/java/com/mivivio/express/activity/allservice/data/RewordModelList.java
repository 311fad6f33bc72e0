package com.mivivio.express.activity.allservice.data;

import com.google.gson.annotations.SerializedName;

/**
 * One reward row: date, user, image path and title.
 */
public class RewordModelList {

    @SerializedName("date")
    private String date;
    @SerializedName("user")
    private String user;
    /**
     * Relative path; the adapter prefixes the saved base URL.
     */
    @SerializedName("image")
    private String image;
    @SerializedName("title")
    private String title;

    public String getDate() {
        return date;
    }

    public String getUser() {
        return user;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
