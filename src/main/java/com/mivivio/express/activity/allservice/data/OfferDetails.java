package com.mivivio.express.activity.allservice.data;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of one service offer's details (api/srv_offer_details.php): error code, error text, the
 * offer's title and its details.
 */
public class OfferDetails {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("title")
    private String title;
    @SerializedName("details")
    private String details;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }
}
