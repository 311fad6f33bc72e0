package com.mivivio.express.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the agent list request: the agents a checkout can pick from.
 */
public class AgentModel {

    @SerializedName("report")
    private List<AgentListModel> report;

    public List<AgentListModel> getReport() {
        return report;
    }
}
