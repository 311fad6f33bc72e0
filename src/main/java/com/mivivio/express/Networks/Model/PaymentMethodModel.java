/*
 * Wraps one parsed reply whose "payments" array Gson turns into PaymentMethodModelListModel items;
 * error code and error text sit beside it, and any absent key leaves its field at 0 or null.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payment method list reply: error code, error text and the methods.
 */
public class PaymentMethodModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("payments")
    private List<PaymentMethodModelListModel> payments;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<PaymentMethodModelListModel> getPayments() {
        return payments;
    }
}
