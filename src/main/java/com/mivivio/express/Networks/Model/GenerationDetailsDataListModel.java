/*
 * Gson fills one element of the gen_info array into five String fields, readable only through the
 * getters.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One member row of a generation: serial, user name, full name, PV and rank.
 */
public class GenerationDetailsDataListModel {

    @SerializedName("serial")
    private String serial;
    @SerializedName("user")
    private String user;
    @SerializedName("name")
    private String name;
    @SerializedName("pv")
    private String pv;
    @SerializedName("rank")
    private String rank;

    public String getSerial() {
        return serial;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    /**
     * The getter for pv is spelled getPV, with an upper-case suffix unlike the field.
     */
    public String getPV() {
        return pv;
    }

    public String getRank() {
        return rank;
    }
}
