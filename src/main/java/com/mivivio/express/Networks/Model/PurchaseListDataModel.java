package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the purchase list (api/purchase_list.php): an error flag and one page of purchases.
 */
public class PurchaseListDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("report")
    private List<PurchaseListDataListModel> report;

    public int getError() {
        return error;
    }

    public List<PurchaseListDataListModel> getReport() {
        return report;
    }
}
