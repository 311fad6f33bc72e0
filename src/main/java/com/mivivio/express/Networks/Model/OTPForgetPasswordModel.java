package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Forgot password OTP reply: error code and the OTP.
 */
public class OTPForgetPasswordModel {

    @SerializedName("error")
    private int error;
    @SerializedName("otp")
    private int otp;

    public int getError() {
        return error;
    }

    public int getOTP() {
        return otp;
    }
}
