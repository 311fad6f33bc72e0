package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One withdraw request awaiting acceptance, plus the row's expanded state.
 */
public class WithdrawAcceptListModel {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("time")
    private String time;
    @SerializedName("method")
    private String method;
    @SerializedName("withdraw")
    private String withdraw;
    @SerializedName("account")
    private String account;
    /**
     * Screen state only, toggled by the adapter; the server does not send it.
     */
    private boolean expanded;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getMethod() {
        return method;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getAccount() {
        return account;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
