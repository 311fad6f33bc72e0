package com.mivivio.express.activity.WithdrwMethodCall.ModelClass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payment method reply of the withdraw accept screen: the methods.
 */
public class MethodSelectData {

    @SerializedName("payments")
    private List<PaymentDetails> payments;

    public List<PaymentDetails> getPayments() {
        return payments;
    }
}
