package com.mivivio.express.activity.allservice.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the bought services list (api/srv_buy_list.php): error code, error text and the bought rows.
 */
public class BuyModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<BuyList> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<BuyList> getReport() {
        return report;
    }
}
