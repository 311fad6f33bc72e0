/*
 * Gson maps the reply onto these three fields, which are readable only through getters; callers
 * check getError() before they read the products.
 */
package com.mivivio.express.activity.part3.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the joining package lists (api/joining_package.php, api/joining_package2.php).
 */
public class JoinProductModel {

    /**
     * This is a primitive int, so if the reply omits "error" it stays 0, which
     * JoiningPart3Activity treats as success.
     */
    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("products")
    private List<JoinProductModelList> products;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<JoinProductModelList> getProducts() {
        return products;
    }
}
