package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One member of a profession list: name, note, photo path and mobile number.
 */
public class ProfessionDetailsListModel {

    @SerializedName("name")
    private String name;
    @SerializedName("note")
    private String note;
    /**
     * Relative path; the adapter prefixes the saved base URL.
     */
    @SerializedName("image")
    private String image;
    /**
     * Checked with isEmpty() before a call, so a missing key (null) throws there.
     */
    @SerializedName("mobile")
    private String mobile;

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getImage() {
        return image;
    }

    public String getMobile() {
        return mobile;
    }
}
