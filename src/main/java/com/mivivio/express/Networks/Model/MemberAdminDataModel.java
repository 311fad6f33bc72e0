package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the admin list request: the admins a member can call or write to.
 */
public class MemberAdminDataModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("admin")
    private List<MemberAdminDataListModel> admin;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MemberAdminDataListModel> getAdmin() {
        return admin;
    }
}
