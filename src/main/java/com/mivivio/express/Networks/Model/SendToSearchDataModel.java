package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One receiver found for a transfer: user name and full name.
 */
public class SendToSearchDataModel {

    @SerializedName("user")
    private String user;
    @SerializedName("name")
    private String name;

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }
}
