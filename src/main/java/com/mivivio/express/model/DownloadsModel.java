package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the video list request (api/video.php): error code, error text and the video rows.
 */
public class DownloadsModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<DownloadListModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<DownloadListModel> getReport() {
        return report;
    }
}
