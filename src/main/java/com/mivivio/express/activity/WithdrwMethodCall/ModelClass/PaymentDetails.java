package com.mivivio.express.activity.WithdrwMethodCall.ModelClass;

import com.google.gson.annotations.SerializedName;

/**
 * One payment method of the withdraw accept screen: id and method name.
 */
public class PaymentDetails {

    @SerializedName("id")
    private String id;
    @SerializedName("method")
    private String method;

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }
}
