/*
 * Gson reply for one voucher; every header value is text, and the voucher lines arrive under the
 * key report.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Voucher details: status, seller, buyer, date, notes and the voucher lines.
 */
public class VoucherDetailsModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * "0" pending, "1" clear, "2" delivered.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("company")
    private String company;
    @SerializedName("address")
    private String address;
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    /**
     * The key is the plural "dates", held as a single text value.
     */
    @SerializedName("dates")
    private String dates;
    @SerializedName("notes")
    private String notes;
    /**
     * Null when report is absent; each line carries a serial, name, quantity and amount.
     */
    @SerializedName("report")
    private List<VoucherDetailsListModel> report;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    /**
     * Compare with the string codes, for example "2".equals(getStatus()) for delivered; a null
     * status matches no code.
     */
    public String getStatus() {
        return status;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getDates() {
        return dates;
    }

    public String getNotes() {
        return notes;
    }

    public List<VoucherDetailsListModel> getReport() {
        return report;
    }
}
