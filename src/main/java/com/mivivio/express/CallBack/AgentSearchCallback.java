package com.mivivio.express.CallBack;

//this callback is used in agent search. It receives the info of the clicked agent
public interface AgentSearchCallback {
    /**
     * The name comes split into surname and first name, after the ids.
     */
    void onClickAgent(String employeeType, String clickedAgentId, String surName,String firstName);
}
