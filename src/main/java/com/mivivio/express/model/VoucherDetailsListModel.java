package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * One line of a voucher's details, shown by VoucherDetailsAdapter: serial, product name, quantity
 * and amount (the keys of the voucher_report.php lines).
 */
public class VoucherDetailsListModel {

    @SerializedName("serial")
    private String serial;
    @SerializedName("name")
    private String name;
    @SerializedName("qnt")
    private String qnt;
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
