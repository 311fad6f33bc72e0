package com.mivivio.express.fragments.joinAcceptReq;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Join and special product request list reply: the request rows.
 */
public class JoinRequestModel {

    @SerializedName("agent_result")
    private List<AgentResult> agentResult;

    public List<AgentResult> getAgentResult() {
        return agentResult;
    }
}
