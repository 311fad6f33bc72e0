/*
 * Gson fills the name from each entry of the reply's "product" array.
 */
package com.mivivio.express.activity.SpecialProduct.data;

import com.google.gson.annotations.SerializedName;

/**
 * One special product: its name.
 */
public class Product {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
