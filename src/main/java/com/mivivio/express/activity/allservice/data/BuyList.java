/*
 * Gson fills the three string fields from the matching JSON keys; a key missing from the reply
 * leaves its field null, and the getters only read them.
 */
package com.mivivio.express.activity.allservice.data;

import com.google.gson.annotations.SerializedName;

/**
 * One bought service row: date, coupon and amount.
 */
public class BuyList {

    @SerializedName("date")
    private String date;
    @SerializedName("coupon")
    private String coupon;
    /**
     * Kept as the string the server sends; a caller must convert it before doing any arithmetic.
     */
    @SerializedName("amount")
    private String amount;

    public String getDate() {
        return date;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getAmount() {
        return amount;
    }
}
