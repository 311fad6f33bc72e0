/*
 * Gson fills both fields from one contacts element; keeping mobile as a String preserves leading
 * zeros and a plus sign.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One backed-up contact: name and mobile number.
 */
public class ContactRestoreDataListModel {

    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
