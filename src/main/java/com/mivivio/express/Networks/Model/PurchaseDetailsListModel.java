package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One product line of a purchase voucher; amount and quantity are text.
 */
public class PurchaseDetailsListModel {

    @SerializedName("serial")
    private String serial;
    @SerializedName("name")
    private String name;
    /**
     * Parsed as an int by the adapter.
     */
    @SerializedName("qnt")
    private String qnt;
    /**
     * Unit price; commas are stripped before it is parsed as an int.
     */
    @SerializedName("amount")
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getName() {
        return name;
    }

    public String getQnt() {
        return qnt;
    }

    public String getAmount() {
        return amount;
    }
}
