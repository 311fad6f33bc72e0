/*
 * Binds the shared withdraw-through-agent form to the agent withdraw endpoints, passing fixed
 * extra arguments that the form itself does not collect.
 */
package com.mivivio.express.fragments.members;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.Remote.APIService;

import retrofit2.Call;

/**
 * Bonus withdraw and withdraw form (MemberFormLoadActivity FRGID "03" and "07"): the member withdraws through an agent. The form itself is AgentWithdrawBaseFragment.
 */
public class AgentWithdrawFormFragment extends AgentWithdrawBaseFragment {
    @Override
    protected String logTag() {
        return "AGENT_WITHDRAW";
    }

    @Override
    protected Call<JsonObject> infoCall(APIService api, String userId) {
        // The info request is sent with "1" ahead of the user id.
        return api.getWithdrawInfoNew("1", userId);
    }

    @Override
    protected Call<JsonObject> submitCall(APIService api, String userName, String password, String category,
                                          String paymentId, String withdrawCharge, String amount,
                                          String paymentCharge, String agentId) {
        // The base's arguments pass through in order, with null placed after the password and the
        // fixed values "1" and "0" appended.
        return api.submitAgentWithdraw(userName, password, null, category, paymentId, withdrawCharge, amount, paymentCharge, agentId, "1", "0");
    }
}
