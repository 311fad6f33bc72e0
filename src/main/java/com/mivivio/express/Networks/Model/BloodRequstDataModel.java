/*
 * Gson builds this from the blood request reply and turns each blood_list element into a
 * BloodRequstDataListModel; a reply lacking blood_list leaves getBloodList returning null.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Blood request reply: error code and request rows.
 */
public class BloodRequstDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("blood_list")
    private List<BloodRequstDataListModel> bloodList;

    public int getError() {
        return error;
    }

    public List<BloodRequstDataListModel> getBloodList() {
        return bloodList;
    }
}
