/*
 * Gson fills the three fields from the keys named in their annotations, and with no setters they
 * stay as parsed.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of withdraw requests awaiting acceptance.
 */
public class WithdrawAcceptModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * If "agent_result" is absent from the reply, this stays null rather than an empty list.
     */
    @SerializedName("agent_result")
    private List<WithdrawAcceptListModel> agentResult;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<WithdrawAcceptListModel> getAgentResult() {
        return agentResult;
    }
}
