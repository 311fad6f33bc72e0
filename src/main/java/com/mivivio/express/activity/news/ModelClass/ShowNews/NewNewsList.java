/*
 * Gson fills these fields from one entry of the member news reply's "news" array; the class
 * exposes them only through getters and has no setters, so each instance is read-only after
 * parsing.
 */
package com.mivivio.express.activity.news.ModelClass.ShowNews;

import com.google.gson.annotations.SerializedName;

/**
 * One member news item: image name, title, description, date (yyyy-MM-dd) and publish state
 * (0 pending, 1 published).
 */
public class NewNewsList {

    @SerializedName("image")
    private String image;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("member_date")
    private String memberDate;
    /**
     * This is a boxed Integer, so a reply without "publish" leaves it null, and unboxing that to
     * int would throw.
     */
    @SerializedName("publish")
    private Integer publish;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMemberDate() {
        return memberDate;
    }

    public Integer getPublish() {
        return publish;
    }
}
