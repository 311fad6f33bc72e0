/*
 * Rank member row read by Gson with every value as text, serial included, so numeric ordering
 * needs parsing first.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One member of a rank: serial, user, name, date, photo path and Facebook link.
 */
public class RankDetailsListModel {

    @SerializedName("serial")
    private String serial;
    @SerializedName("user")
    private String user;
    @SerializedName("name")
    private String name;
    @SerializedName("date")
    private String date;
    @SerializedName("image")
    private String image;
    /**
     * The key "fb" is read into fb and returned by getFB(); it is null when the row has no such
     * key.
     */
    @SerializedName("fb")
    private String fb;

    public String getSerial() {
        return serial;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getFB() {
        return fb;
    }
}
