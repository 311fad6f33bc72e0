/*
 * Carries an error code and text, and its rows sit under the key agent_result rather than report.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the product accept, deliver and status lists.
 */
public class ProductAcceptModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Null when agent_result is missing from the reply.
     */
    @SerializedName("agent_result")
    private List<ProductAcceptListModel> agentResult;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<ProductAcceptListModel> getAgentResult() {
        return agentResult;
    }
}
