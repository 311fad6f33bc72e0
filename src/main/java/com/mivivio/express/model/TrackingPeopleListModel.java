package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One tracked person: name, time, photo path and position.
 */
public class TrackingPeopleListModel {

    @SerializedName("name")
    private String name;
    @SerializedName("time")
    private String time;
    @SerializedName("image")
    private String image;
    /**
     * Latitude, passed on as the "lat" extra.
     */
    @SerializedName("late")
    private String late;
    /**
     * Longitude, key "long", passed on as the "longe" extra.
     */
    @SerializedName("long")
    private String longValue;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getLate() {
        return late;
    }

    public String getLong() {
        return longValue;
    }
}
