/*
 * Gson maps the flat login reply onto these fields. error is a primitive int, otp and otpcode are
 * boxed Integers, and the rest are Strings.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Login reply: error code, error text, the member's profile values and the OTP settings.
 */
public class LoginModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("id")
    private String id;
    /**
     * The key is spelled catagory_type; changing the annotation value would stop Gson filling this
     * field.
     */
    @SerializedName("catagory_type")
    private String catagoryType;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("institute_name")
    private String instituteName;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("mobile")
    private String mobile;
    /**
     * Boxed, so a missing otp key leaves null, and unboxing that null into an int throws
     * NullPointerException.
     */
    @SerializedName("otp")
    private Integer otp;
    /**
     * Same as otp: null when the otpcode key is absent.
     */
    @SerializedName("otpcode")
    private Integer otpcode;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getId() {
        return id;
    }

    public String getCatagoryType() {
        return catagoryType;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getOtp() {
        return otp;
    }

    public Integer getOtpcode() {
        return otpcode;
    }
}
