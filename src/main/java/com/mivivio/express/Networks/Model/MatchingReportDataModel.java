/*
 * Gson target for a whole matching report response: an error code and message, two carry counts, a
 * rest-matching value and the list of report lines.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchingReportDataModel{


    /**
     * Boxed Integer, so it is null when the key is absent; comparing it to an int unboxes it and
     * throws NullPointerException in that case.
     */
    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Because the field is Integer, Gson rejects a fractional value such as 1.5 here with a parse
     * exception.
     */
    @SerializedName("a_carry")
    private Integer aCarry;
    @SerializedName("b_carry")
    private Integer bCarry;
    @SerializedName("rest_matching")
    private String restMatching;
    /**
     * Null rather than empty when the key is missing.
     */
    @SerializedName("report")
    private List<MatchingReportDataListModel> report = null;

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

    public Integer getACarry() {
        return aCarry;
    }

    public void setACarry(Integer aCarry) {
        this.aCarry = aCarry;
    }

    public Integer getBCarry() {
        return bCarry;
    }

    public void setBCarry(Integer bCarry) {
        this.bCarry = bCarry;
    }

    public String getRestMatching() {
        return restMatching;
    }

    public void setRestMatching(String restMatching) {
        this.restMatching = restMatching;
    }

    public List<MatchingReportDataListModel> getReport() {
        return report;
    }

    public void setReport(List<MatchingReportDataListModel> report) {
        this.report = report;
    }
}
