package com.mivivio.express.fragments;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.model.OwnFundInfo;

import retrofit2.Call;

/**
 * Ads point transfer (MemberFormLoadActivity FRGID "202"): moves the member's ads points into his wallet on the own transfer endpoint, type "2". The form itself is OwnFundTransferBaseFragment.
 */
public class AdsPointTransferFragment extends OwnFundTransferBaseFragment {
    @Override
    protected String logTag() {
        return "ADS_TRANSFER";
    }

    @Override
    protected Call<OwnFundInfo> infoCall(APIService api, String userId) {
        return api.getOwnFundInfo(userId);
    }

    @Override
    protected Call<JsonObject> submitCall(APIService api, String userName, String password, String category, String amount) {
        return api.submitWonTransfer(userName, password, category, amount, "2", "0");
    }
}
