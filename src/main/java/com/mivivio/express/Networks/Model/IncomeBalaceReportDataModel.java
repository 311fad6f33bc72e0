package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Account balance reply of the shop balance screen: error code and balance rows.
 */
public class IncomeBalaceReportDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("balance")
    private List<IncomeBalaceReportDataListModel> balance;

    public int getError() {
        return error;
    }

    public List<IncomeBalaceReportDataListModel> getBalance() {
        return balance;
    }
}
