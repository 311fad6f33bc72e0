/*
 * Gson fills one element of the games_info array into seven String fields, readable only through
 * the getters.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One free game row: serial, code, title, type, image path, play time in seconds and last time.
 */
public class FreeGameListDataListModel {

    @SerializedName("serial")
    private String serial;
    @SerializedName("code")
    private String code;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("image")
    private String image;
    /**
     * time arrives as text, so a caller parses a value like "60" into 60 seconds before using it
     * as a duration.
     */
    @SerializedName("time")
    private String time;
    /**
     * last_time is stored in lastTime as given, with no parsing.
     */
    @SerializedName("last_time")
    private String lastTime;

    public String getSerial() {
        return serial;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public String getLastTime() {
        return lastTime;
    }
}
