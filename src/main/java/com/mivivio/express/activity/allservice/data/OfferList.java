/*
 * Gson fills each field from the key named in its annotation; values stay strings exactly as sent,
 * and with no setters, rows are only read after parsing.
 */
package com.mivivio.express.activity.allservice.data;

import com.google.gson.annotations.SerializedName;

/**
 * One service offer row: id, title and date.
 */
public class OfferList {

    @SerializedName("id")
    private String id;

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

    public String getId() {
        return id;
    }
}
