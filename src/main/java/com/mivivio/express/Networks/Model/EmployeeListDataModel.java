/*
 * Gson fills id, name and who from one search_result element into String fields of the same names,
 * readable only through the getters.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One employee row: id, name and designation.
 */
public class EmployeeListDataModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("who")
    private String who;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWho() {
        return who;
    }
}
