package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Expense reply of the shop balance screen: error code and expense rows.
 */
public class AccountExpenseDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("expense")
    private List<IncomeBalaceReportDataListModel> expense;

    public int getError() {
        return error;
    }

    public List<IncomeBalaceReportDataListModel> getExpense() {
        return expense;
    }
}
