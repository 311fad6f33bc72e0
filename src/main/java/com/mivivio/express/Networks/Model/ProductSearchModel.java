/*
 * Wraps the parsed search reply: Gson turns the "products" array into ProductSearchListModel items
 * and sets the error code and text beside it; a reply without "products" leaves the list null.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of api/product_search.php: the products that match the search.
 */
public class ProductSearchModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("products")
    private List<ProductSearchListModel> products;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ProductSearchListModel> getProducts() {
        return products;
    }
}
