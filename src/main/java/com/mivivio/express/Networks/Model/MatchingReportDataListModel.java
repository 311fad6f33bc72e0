/*
 * Gson target for one line of a matching report: serial, matching, date, per-matching value and
 * amount, all as strings read from the keys shown.
 */
package com.mivivio.express.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class MatchingReportDataListModel {

    @SerializedName("Serial")
    private String serial;
    @SerializedName("Matching")
    private String matching;
    /**
     * The date stays raw text; no format is parsed or checked here, so sorting or comparing dates
     * needs conversion first.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("Per_Matching")
    private String perMatching;
    /**
     * Any key missing from a line leaves its field null.
     */
    @SerializedName("Amount")
    private String amount;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getMatching() {
        return matching;
    }

    public void setMatching(String matching) {
        this.matching = matching;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPerMatching() {
        return perMatching;
    }

    public void setPerMatching(String perMatching) {
        this.perMatching = perMatching;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
