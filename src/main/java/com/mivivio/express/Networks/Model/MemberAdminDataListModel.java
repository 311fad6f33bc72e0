/*
 * Holds one parsed row that Gson fills by reflection from the JSON keys in the @SerializedName
 * annotations; every value, id included, is kept as text and read back through getters only.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One admin or helpline row: id, name, mobile, role and image path.
 */
public class MemberAdminDataListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("who")
    private String who;
    /**
     * Kept exactly as the reply sends it; a missing key leaves it null.
     */
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWho() {
        return who;
    }

    public String getImage() {
        return image;
    }
}
