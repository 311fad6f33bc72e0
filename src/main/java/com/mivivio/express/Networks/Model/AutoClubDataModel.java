package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Auto club bonus reply: error code and bonus rows.
 */
public class AutoClubDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("report")
    private List<AutoClubDataListModel> report;

    public int getError() {
        return error;
    }

    public List<AutoClubDataListModel> getReport() {
        return report;
    }
}
