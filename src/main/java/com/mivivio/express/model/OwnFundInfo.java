package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the own fund transfer info requests: the balance, the transfer limits and whether the transfer is allowed.
 */
public class OwnFundInfo {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("balance")
    private String balance;
    @SerializedName("minimum")
    private int minimum;
    @SerializedName("charge")
    private String charge;
    @SerializedName("permission")
    private int permission;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getBalance() {
        return balance;
    }

    public int getMinimum() {
        return minimum;
    }

    public String getCharge() {
        return charge;
    }

    public int getPermission() {
        return permission;
    }
}
