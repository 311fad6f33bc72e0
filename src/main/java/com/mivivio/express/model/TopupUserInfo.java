/*
 * Gson reply that gates a top-up, carrying the wallet balance, a limit as text, integer bounds and
 * a permission flag.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * Top-up permission answer: wallet balance, limit, amount bounds and permission flag.
 */
public class TopupUserInfo {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Boxed, since callers null-check it before use.
     */
    @SerializedName("wallet")
    private Double wallet;
    /**
     * Held as text, unlike maximum and minimum, which are ints.
     */
    @SerializedName("limit")
    private String limit;
    /**
     * These are primitive ints, so a missing maximum, minimum or permission key reads as 0 and
     * cannot be told apart from a sent 0.
     */
    @SerializedName("maximum")
    private int maximum;
    @SerializedName("minimum")
    private int minimum;
    @SerializedName("permission")
    private int permission;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public Double getWallet() {
        return wallet;
    }

    public String getLimit() {
        return limit;
    }

    public int getMaximum() {
        return maximum;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getPermission() {
        return permission;
    }
}
