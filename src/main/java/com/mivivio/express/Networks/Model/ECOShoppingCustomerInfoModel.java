package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Customer info submit reply: error code, error text and the user id.
 */
public class ECOShoppingCustomerInfoModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("userid")
    private String userid;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getUserid() {
        return userid;
    }
}
