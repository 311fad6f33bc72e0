/*
 * Text-only holder for a travel post, its JSON keys mapped by Gson @SerializedName annotations;
 * with no setters, the values come only from those keys.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One travel post from the Firestore "TravelPosts" collection.
 * The keys are those TravelHomeActivity stores; every value is text.
 */
public class TravelPostModel {

    /**
     * The key is "Name" with a capital N, while the field is name.
     */
    @SerializedName("Name")
    private String name;
    /**
     * The key "userId" maps to the field userID and to getUserID().
     */
    @SerializedName("userId")
    private String userID;
    @SerializedName("contact")
    private String contact;
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;
    @SerializedName("date")
    private String date;
    /**
     * limit, fee and duration are all text, so any numeric check on them needs parsing first.
     */
    @SerializedName("limit")
    private String limit;
    @SerializedName("fee")
    private String fee;
    @SerializedName("duration")
    private String duration;

    public String getName() {
        return name;
    }

    public String getUserID() {
        return userID;
    }

    public String getContact() {
        return contact;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getDate() {
        return date;
    }

    public String getLimit() {
        return limit;
    }

    public String getFee() {
        return fee;
    }

    public String getDuration() {
        return duration;
    }
}
