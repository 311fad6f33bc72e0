package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One rank with its member count, both as text.
 */
public class RankGalleryListModel {

    @SerializedName("rank")
    private String rank;
    @SerializedName("member")
    private String member;

    public String getRank() {
        return rank;
    }

    public String getMember() {
        return member;
    }
}
