package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One tracked person: name, time of the last fix and the location as "lat, lng".
 */
public class LiveLatLongListRequest {

    @SerializedName("name")
    private String name;
    @SerializedName("livetime")
    private String livetime;
    @SerializedName("live")
    private String live;

    public String getName() {
        return name;
    }

    public String getLivetime() {
        return livetime;
    }

    public String getLive() {
        return live;
    }
}
