/*
 * Gson fills each string field from the key named in its annotation, so the order of the fields
 * does not affect the mapping. A key missing from the reply leaves its field null.
 */
package com.mivivio.express.activity.allservice.data;

import com.google.gson.annotations.SerializedName;

/**
 * One service row: id, name, details and its Facebook and YouTube links.
 */
public class ServiceList {

    /**
     * The YouTube and Facebook links are stored as sent; nothing here checks them, and each is
     * null when its key is absent.
     */
    @SerializedName("youtube")
    private String youtube;

    @SerializedName("facebook")
    private String facebook;

    /**
     * The id is a string, as the server sends it, and is not parsed into a number.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;
    @SerializedName("details")
    private String details;

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getYoutube() {
        return youtube;
    }
}
