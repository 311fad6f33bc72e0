package com.mivivio.express.activity.allservice.data;

import com.google.gson.annotations.SerializedName;

/**
 * One service row: name and details.
 */
public class ServiceList {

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
}
