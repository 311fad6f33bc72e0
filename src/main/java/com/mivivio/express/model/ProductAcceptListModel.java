package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One product accept, deliver or status row, plus the row's expanded state.
 */
public class ProductAcceptListModel {

    @SerializedName("name")
    private String name;
    @SerializedName("date")
    private String date;
    @SerializedName("voucher")
    private String voucher;
    @SerializedName("amount")
    private String amount;
    @SerializedName("point")
    private String point;
    @SerializedName("adjust_point")
    private String adjustPoint;
    /**
     * Screen state only, toggled by the adapter; the server does not send it.
     */
    private boolean expanded;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getVoucher() {
        return voucher;
    }

    public String getAmount() {
        return amount;
    }

    public String getPoint() {
        return point;
    }

    public String getAdjustPoint() {
        return adjustPoint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
