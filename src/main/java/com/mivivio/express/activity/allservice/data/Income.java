package com.mivivio.express.activity.allservice.data;

import com.google.gson.annotations.SerializedName;

/**
 * One service account row: title, amount and the bold flag ("1" marks a total row).
 */
public class Income {

    @SerializedName("title")
    private String title;
    @SerializedName("money")
    private String money;
    @SerializedName("bold")
    private String bold;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getBold() {
        return bold;
    }
}
