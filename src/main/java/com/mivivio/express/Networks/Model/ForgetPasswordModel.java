package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the verify code request: error code, error text and the address the code was sent to.
 */
public class ForgetPasswordModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("email")
    private String email;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getEmail() {
        return email;
    }
}
