/*
 * Gson target for one home category: its serial, its name and the list of product entries under
 * the "Product" key.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCategoryListModel {
    private final static long serialVersionUID = -3950022079194961929L;

    @SerializedName("SL")
    @Expose
    private String serial;
    @SerializedName("Category")
    @Expose
    private String category;
    /**
     * Stays null, not empty, when the JSON has no "Product" key.
     */
    @SerializedName("Product")
    @Expose
    private List<HomeCategoryProductListModel> product = null;

    public String getSL() {
        return serial;
    }

    public void setSL(String serial) {
        this.serial = serial;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<HomeCategoryProductListModel> getProduct() {
        return product;
    }

    public void setProduct(List<HomeCategoryProductListModel> product) {
        this.product = product;
    }
}
