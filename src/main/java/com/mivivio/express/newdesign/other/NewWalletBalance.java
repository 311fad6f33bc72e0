/*
 * Gson fills the three fields from the JSON keys named in the annotations; with no setters, they
 * are read-only after parsing.
 */
package com.mivivio.express.newdesign.other;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wallet balances reply: error code, error text and one row per wallet.
 */
public class NewWalletBalance {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * A missing "balance_list" key leaves this null, not an empty list.
     */
    @SerializedName("balance_list")
    private List<NewWalletBalanceList> balanceList;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<NewWalletBalanceList> getBalanceList() {
        return balanceList;
    }
}
