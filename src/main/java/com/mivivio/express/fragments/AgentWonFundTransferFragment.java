package com.mivivio.express.fragments;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.model.OwnFundInfo;

import retrofit2.Call;

/**
 * Agent point transfer (MemberFormLoadActivity FRGID "41"): an agent moves his own points on the agent transfer endpoint. The form itself is OwnFundTransferBaseFragment.
 */
public class AgentWonFundTransferFragment extends OwnFundTransferBaseFragment {
    @Override
    protected String logTag() {
        return "AGENT_TRANSFER";
    }

    @Override
    protected Call<OwnFundInfo> infoCall(APIService api, String userId) {
        return api.getAgentOwnFundInfo(userId);
    }

    @Override
    protected Call<JsonObject> submitCall(APIService api, String userName, String password, String category, String amount) {
        return api.submitAgentWonTransfer(userName, password, category, "1", amount);
    }
}
