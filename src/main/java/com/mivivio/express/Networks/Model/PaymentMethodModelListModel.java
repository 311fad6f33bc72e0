package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One payment method: its name and the account number to pay to.
 */
public class PaymentMethodModelListModel {

    @SerializedName("method")
    private String method;
    @SerializedName("acc")
    private String acc;

    public String getMethod() {
        return method;
    }

    public String getAcc() {
        return acc;
    }
}
