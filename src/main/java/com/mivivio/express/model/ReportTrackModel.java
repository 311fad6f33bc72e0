/*
 * Maps a tracking report response through Gson. It holds an error code and message, sender and
 * receiver name, user and mobile, and times, fund, geo and image values. Each field is tied to its
 * snake_case JSON key by @SerializedName, so renaming a Java field leaves parsing unchanged, but
 * changing a key string does not. The accessors get and set fields directly with no checks.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportTrackModel {

    /**
     * Integer rather than int, so a response without "error" leaves this null instead of 0;
     * callers comparing it must allow for null.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    /**
     * Bound to "error_report"; the camelCase field name differs from the key, which is what Gson
     * matches on.
     */
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("sender_name")
    @Expose
    private String senderName;
    @SerializedName("sender_user")
    @Expose
    private String senderUser;
    @SerializedName("sender_mobile")
    @Expose
    private String senderMobile;
    @SerializedName("receiver_name")
    @Expose
    private String receiverName;
    @SerializedName("receiver_user")
    @Expose
    private String receiverUser;
    @SerializedName("receiver_mobile")
    @Expose
    private String receiverMobile;
    /**
     * times, fund, geo and image are kept as raw strings; this class does no parsing of them into
     * numbers, coordinates or images.
     */
    @SerializedName("times")
    @Expose
    private String times;

    @SerializedName("fund")
    @Expose
    private String fund;

    @SerializedName("geo")
    @Expose
    private String geo;
    @SerializedName("image")
    @Expose
    private String image;


    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderUser() {
        return senderUser;
    }

    public void setSenderUser(String senderUser) {
        this.senderUser = senderUser;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverUser() {
        return receiverUser;
    }

    public void setReceiverUser(String receiverUser) {
        this.receiverUser = receiverUser;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getFund() {
        return fund;
    }

    public void setFund(String fund) {
        this.fund = fund;
    }

    public String getGeo() {
        return geo;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
