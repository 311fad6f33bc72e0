package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of api/product_list.php: one page of products.
 */
public class ProductListDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("products")
    private List<ProductListDataListModel> products;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ProductListDataListModel> getProducts() {
        return products;
    }
}
