package com.mivivio.express.CallBack;

//this callback is used in agent search. It receives the info of the clicked agent
public interface AgentSearchCallback {
    /**
     * The tapped agent's id, image path (without the base URL), name and place.
     */
    void onClickAgent(String agentId, String imageUrl, String agentName, String agentPlace);
}
