package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Transfer OTP reply: error code, error text and the OTP.
 */
public class OTPMainModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("otp")
    private int otp;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public int getOTP() {
        return otp;
    }
}
