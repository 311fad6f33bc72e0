package com.mivivio.express.activity.allservice.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the service offer list (api/srv_offer_list.php): error code, error text and the offer rows.
 */
public class OfferData {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<OfferList> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<OfferList> getReport() {
        return report;
    }
}
