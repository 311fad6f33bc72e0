package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Own profile response: name, user, image, facebook flag and the list of profile entries.
 */
public class ProfileModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * 1 makes the profile screen ask for a Facebook link.
     */
    @SerializedName("facebook")
    private int facebook;
    @SerializedName("name")
    private String name;
    @SerializedName("user")
    private String user;
    @SerializedName("image")
    private String image;
    @SerializedName("profiles")
    private List<ProfileListModel> profiles;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public int getFacebook() {
        return facebook;
    }

    public String getName() {
        return name;
    }

    public String getUser() {
        return user;
    }

    public String getImage() {
        return image;
    }

    public List<ProfileListModel> getProfiles() {
        return profiles;
    }
}
