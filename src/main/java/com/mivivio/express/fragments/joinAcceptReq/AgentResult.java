package com.mivivio.express.fragments.joinAcceptReq;

import com.google.gson.annotations.SerializedName;

/**
 * One join request row; only its id is read.
 */
public class AgentResult {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
