package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One product row of the about-us reply: title, image link and page link.
 */
public class AboutUsProductListModel {

    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
