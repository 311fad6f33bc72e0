package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

/**
 * OTP setting reply: 1 means the member must confirm an OTP.
 */
public class LoginOtpModel {

    @SerializedName("otp")
    private Integer otp;

    public Integer getOtp() {
        return otp;
    }
}
