package com.mivivio.express.activity.part3;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.fragments.members.AgentWithdrawBaseFragment;

import retrofit2.Call;

/**
 * Point convert of page 3 (MemberFormLoadActivity FRGID "335"): the page 3 points are converted through an agent on the third withdraw endpoints. The form itself is AgentWithdrawBaseFragment.
 */
public class PointConvertPartThreeFragment extends AgentWithdrawBaseFragment {
    @Override
    protected String logTag() {
        return "POINT_CONVERT3";
    }

    @Override
    protected Call<JsonObject> infoCall(APIService api, String userId) {
        return api.getWithdrawInfo3(userId);
    }

    @Override
    protected Call<JsonObject> submitCall(APIService api, String userName, String password, String category,
                                          String paymentId, String withdrawCharge, String amount,
                                          String paymentCharge, String agentId) {
        return api.submitAgentWithdraw3(userName, password, null, category, paymentId, withdrawCharge, amount, paymentCharge, agentId, "0");
    }
}
