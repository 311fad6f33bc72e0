package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home category products reply: error code, error text and the category rows.
 */
public class HomeCategoryModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("menu")
    private List<HomeCategoryListModel> menu;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<HomeCategoryListModel> getMenu() {
        return menu;
    }
}
