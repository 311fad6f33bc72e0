/*
 * Gson reply wrapping an error code, its text and the agent rows; missing keys leave error at 0
 * and the text and list null, so check getAgents() for null before looping.
 */
package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of api/agent_list.php: every agent.
 */
public class AgentModel {

    @SerializedName("error")
    private int error;
    @SerializedName("error_report")
    private String errorReport;
    @SerializedName("agents")
    private List<AgentListModel> agents;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<AgentListModel> getAgents() {
        return agents;
    }
}
