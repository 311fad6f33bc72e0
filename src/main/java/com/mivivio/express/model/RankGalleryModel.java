/*
 * Gson reply carrying an error code, its text and the ranks under the key rank_info.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rank gallery: every rank with its member count.
 */
public class RankGalleryModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Null if rank_info is missing; each entry keeps the rank and its member count as text.
     */
    @SerializedName("rank_info")
    private List<RankGalleryListModel> rankInfo;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<RankGalleryListModel> getRankInfo() {
        return rankInfo;
    }
}
