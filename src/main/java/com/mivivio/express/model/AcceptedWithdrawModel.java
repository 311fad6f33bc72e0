package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the accepted agent withdraw list: error code, error text and one page of rows, under the
 * same key as the list awaiting acceptance (WithdrawAcceptModel).
 */
public class AcceptedWithdrawModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("agent_result")
    private List<AcceptedWithdrawListModel> agentResult;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<AcceptedWithdrawListModel> getAgentResult() {
        return agentResult;
    }
}
