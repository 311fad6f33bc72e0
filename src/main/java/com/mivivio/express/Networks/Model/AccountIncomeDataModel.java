package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Income reply of the shop balance screen: error code and income rows.
 */
public class AccountIncomeDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("incomes")
    private List<IncomeBalaceReportDataListModel> incomes;

    public int getError() {
        return error;
    }

    public List<IncomeBalaceReportDataListModel> getIncomes() {
        return incomes;
    }
}
