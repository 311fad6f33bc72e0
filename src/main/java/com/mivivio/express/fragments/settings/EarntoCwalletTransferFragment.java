package com.mivivio.express.fragments.settings;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.fragments.OwnFundTransferBaseFragment;
import com.mivivio.express.model.OwnFundInfo;

import retrofit2.Call;

/**
 * Earn point to C wallet (MemberFormLoadActivity FRGID "42"): moves earned points into the C wallet on the fourth own transfer endpoint. The form itself is OwnFundTransferBaseFragment.
 */
public class EarntoCwalletTransferFragment extends OwnFundTransferBaseFragment {
    @Override
    protected String logTag() {
        return "EARN_TO_CWALLET";
    }

    @Override
    protected Call<OwnFundInfo> infoCall(APIService api, String userId) {
        return api.getOwnFundInfo4(userId);
    }

    @Override
    protected Call<JsonObject> submitCall(APIService api, String userName, String password, String category, String amount) {
        return api.submitWonTransfer4(userName, password, category, amount, "1", "0");
    }
}
