/*
 * Gson maps the live location reply, turning each search_result element into a
 * LiveLatLongListRequest; a missing error key reads as 0.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Live location reply: error code and the tracked people.
 */
public class LiveLatLonRequest {

    @SerializedName("error")
    private int error;
    @SerializedName("search_result")
    private List<LiveLatLongListRequest> searchResult;

    public int getError() {
        return error;
    }

    public List<LiveLatLongListRequest> getSearchResult() {
        return searchResult;
    }
}
