/*
 * Holds one row that Gson fills from the agent_result array of the accepted withdraw reply, each
 * field read from the JSON key named in its @SerializedName. All six fields are strings, so amount
 * and time arrive as text, and a missing key leaves its getter returning null.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One accepted withdrawal row: member name, amount, status, method, time and account.
 */
public class AcceptedWithdrawListModel {

    @SerializedName("name")
    private String name;
    @SerializedName("withdraw")
    private String withdraw;
    @SerializedName("status")
    private String status;
    @SerializedName("method")
    private String method;
    @SerializedName("time")
    private String time;
    @SerializedName("account")
    private String account;

    public String getName() {
        return name;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getStatus() {
        return status;
    }

    public String getMethod() {
        return method;
    }

    public String getTime() {
        return time;
    }

    public String getAccount() {
        return account;
    }
}
