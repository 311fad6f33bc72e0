/*
 * Gson reads only the search_result array, and each element becomes an EmployeeListDataModel; no
 * error key is mapped, so other reply keys are ignored.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Employee list reply: the employee rows.
 */
public class EmployeeDataModel {

    @SerializedName("search_result")
    private List<EmployeeListDataModel> searchResult;

    public List<EmployeeListDataModel> getSearchResult() {
        return searchResult;
    }
}
