package com.mivivio.express.activity.WithdrwMethodCall.ModelClass;

import com.google.gson.annotations.SerializedName;

/**
 * One payment method of the withdraw accept screen: id and method name.
 */
public class PaymentDetails {

    @SerializedName("ID")
    private String id;
    @SerializedName("Method")
    private String method;

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }
}
