package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the generation list requests: an error flag and one row per generation.
 */
public class GenerationDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("gen_info")
    private List<GenerationDataListModel> genInfo;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<GenerationDataListModel> getGenInfo() {
        return genInfo;
    }
}
