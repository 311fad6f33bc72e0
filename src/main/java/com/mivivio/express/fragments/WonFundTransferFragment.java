package com.mivivio.express.fragments;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.model.OwnFundInfo;

import retrofit2.Call;

/**
 * Self point transfer (MemberFormLoadActivity FRGID "30"): moves the member's own points between his wallets. The form itself is OwnFundTransferBaseFragment.
 */
public class WonFundTransferFragment extends OwnFundTransferBaseFragment {
    @Override
    protected String logTag() {
        return "WON_TRANSFER";
    }

    @Override
    protected Call<OwnFundInfo> infoCall(APIService api, String userId) {
        return api.getOwnFundInfo(userId);
    }

    @Override
    protected Call<JsonObject> submitCall(APIService api, String userName, String password, String category, String amount) {
        return api.submitWonTransfer(userName, password, category, amount, "1", "0");
    }
}
