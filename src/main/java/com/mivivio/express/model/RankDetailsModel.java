/*
 * Gson page with only an error code and the members under gen_info; it has no error text field, so
 * any error_report key is ignored.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of members holding a rank.
 */
public class RankDetailsModel {

    @SerializedName("error")
    private int error;
    @SerializedName("gen_info")
    private List<RankDetailsListModel> genInfo;

    public int getError() {
        return error;
    }

    public List<RankDetailsListModel> getGenInfo() {
        return genInfo;
    }
}
