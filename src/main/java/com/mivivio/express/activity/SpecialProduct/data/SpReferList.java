/*
 * Gson creates one object per entry of the reply's "report" array and matches each field to the
 * JSON key given in its SerializedName. A key absent from an entry leaves that field null. The
 * class has only getters, so the values can't be changed after parsing.
 */
package com.mivivio.express.activity.SpecialProduct.data;

import com.google.gson.annotations.SerializedName;

/**
 * One special refer row; every value is text.
 */
public class SpReferList {

    @SerializedName("serial")
    private String serial;
    @SerializedName("name")
    private String name;
    @SerializedName("join")
    private String join;
    @SerializedName("user")
    private String user;
    @SerializedName("comp")
    private String comp;
    @SerializedName("cv")
    private String cv;

    public String getSerial() {
        return serial;
    }

    public String getName() {
        return name;
    }

    public String getJoin() {
        return join;
    }

    public String getUser() {
        return user;
    }

    public String getComp() {
        return comp;
    }

    public String getCv() {
        return cv;
    }
}
