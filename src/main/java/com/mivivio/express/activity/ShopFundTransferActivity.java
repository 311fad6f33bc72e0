/*
 * Supplies the shop-point version of the fund transfer screen. The base class runs the screen and
 * asks these hooks for its layout, toolbar, title, log tag and four server calls. Each call hook
 * passes its arguments unchanged and in the same order to the matching shop method of APIService.
 */
package com.mivivio.express.activity;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Shop point transfer (MainActivity tile 567), on fund_transfer3.php. The screen itself is FundTransferBaseActivity.
 */
public class ShopFundTransferActivity extends FundTransferBaseActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_shop_fund_transfer;
    }

    @Override
    protected int toolbarId() {
        return R.id.toolbar_activity_shop_fund_transfer;
    }

    @Override
    protected String screenTitle() {
        return "Shop Point Transfer";
    }

    @Override
    protected String logTag() {
        return "SHOP_FUND_TRANSFER";
    }

    /**
     * Loads the transfer methods offered for shop points.
     */
    @Override
    protected Call<JsonObject> optionsCall(APIService api) {
        return api.getFundTransferMethods3();
    }

    /**
     * Asks for the receiver's details for the given member id and transfer type.
     */
    @Override
    protected Call<JsonObject> infoCall(APIService api, String memberId, String type) {
        return api.getnewShopFundTransferInfo(memberId, type);
    }

    /**
     * Used when an image part is attached; in that case every text field arrives as a multipart
     * body.
     */
    @Override
    protected Call<JsonObject> submitWithImageCall(APIService api, RequestBody userName, RequestBody password,
                                                   MultipartBody.Part image, RequestBody category, RequestBody type,
                                                   RequestBody receiverId, RequestBody amount, RequestBody charge,
                                                   RequestBody comments, RequestBody geo, RequestBody deviceId) {
        return api.submitNewShopFundTransferWithImage(userName, password, image, category, type, receiverId, amount, charge, comments, geo, deviceId);
    }

    /**
     * The plain form of the same submission, in which the image is passed as a string.
     */
    @Override
    protected Call<JsonObject> submitCall(APIService api, String userName, String password, String image,
                                          String category, String type, String receiverId, String amount,
                                          String charge, String comments, String geo, String deviceId) {
        return api.submitNewShopFundTransfer(userName, password, image, category, type, receiverId, amount, charge, comments, geo, deviceId);
    }
}
