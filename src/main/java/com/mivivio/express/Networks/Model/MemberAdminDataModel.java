package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the admin list request (teacher_list.php): the admin rows, under the same key as
 * EmployeeDataModel reads from the same reply.
 */
public class MemberAdminDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("search_result")
    private List<MemberAdminDataListModel> searchResult;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MemberAdminDataListModel> getSearchResult() {
        return searchResult;
    }
}
