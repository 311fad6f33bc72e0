package com.mivivio.express.activity.allservice.data;

import com.google.gson.annotations.SerializedName;

/**
 * One point of a service on the map: its name and its geo as "latitude,longitude".
 */
public class ServicePoint {

    @SerializedName("name")
    private String name;
    @SerializedName("geo")
    private String geo;

    public String getName() {
        return name;
    }

    public String getGeo() {
        return geo;
    }
}
