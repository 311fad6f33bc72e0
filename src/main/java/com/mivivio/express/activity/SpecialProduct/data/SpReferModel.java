package com.mivivio.express.activity.SpecialProduct.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the special refer list (api/special-refer-list.php): error code, error text, the refer rows and the special products.
 */
public class SpReferModel {

    @SerializedName("product")
    private List<Product> product;

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("report")
    private List<SpReferList> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<SpReferList> getReport() {
        return report;
    }

    public List<Product> getProduct() {
        return product;
    }
}
