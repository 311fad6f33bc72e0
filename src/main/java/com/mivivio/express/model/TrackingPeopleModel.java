/*
 * Gson page with an error code and the people under geo_result; there is no error text field, so
 * error_report is ignored.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of tracked people.
 */
public class TrackingPeopleModel {

    @SerializedName("error")
    private int error;
    @SerializedName("geo_result")
    private List<TrackingPeopleListModel> geoResult;

    public int getError() {
        return error;
    }

    public List<TrackingPeopleListModel> getGeoResult() {
        return geoResult;
    }
}
