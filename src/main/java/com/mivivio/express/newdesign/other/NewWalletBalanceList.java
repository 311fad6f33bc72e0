/*
 * Holds one title and wallet string pair that Gson maps from the JSON keys "Title" and "Wallet";
 * @Expose keeps both fields when Gson is set to serialize only exposed fields.
 */
package com.mivivio.express.newdesign.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewWalletBalanceList {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Wallet")
    @Expose
    private String wallet;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

}
