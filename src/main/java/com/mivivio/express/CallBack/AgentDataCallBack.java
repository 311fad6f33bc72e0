package com.mivivio.express.CallBack;

//send agent id and agent type to show agent details
public interface AgentDataCallBack {
    /**
     * Both agent id and agent type arrive as strings, unparsed.
     */
    void getAgentData(String agentId, String agentType);
}
