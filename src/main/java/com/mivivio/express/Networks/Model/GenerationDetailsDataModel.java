package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Generation details page reply: error code and the member rows.
 */
public class GenerationDetailsDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("gen_info")
    private List<GenerationDetailsDataListModel> genInfo;

    public int getError() {
        return error;
    }

    public List<GenerationDetailsDataListModel> getGenInfo() {
        return genInfo;
    }
}
