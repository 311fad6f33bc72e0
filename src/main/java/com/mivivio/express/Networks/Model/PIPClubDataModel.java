package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * PIP club report page reply: error code and the rows.
 */
public class PIPClubDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("report")
    private List<PIPClubDataListModel> report;

    public int getError() {
        return error;
    }

    public List<PIPClubDataListModel> getReport() {
        return report;
    }
}
