package com.mivivio.express.newdesign.other;

import com.google.gson.annotations.SerializedName;

/**
 * One account summary row: row type, title and amount, all as sent.
 */
public class AccountModelList {

    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("money")
    private String money;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }
}
