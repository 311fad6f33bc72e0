package com.mivivio.express.activity;

import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.model.ProductAcceptModel;

import retrofit2.Call;

/**
 * Products sent to the agent that wait for his acceptance (MainActivity tile 11); each can be accepted or cancelled. The screen itself is ProductListBaseActivity.
 */
public class ProductAcceptActivity extends ProductListBaseActivity {
    @Override
    protected String screenTitle() {
        return "Product To Accept";
    }

    @Override
    protected String adapterType() {
        return "accept";
    }

    @Override
    protected String logTag() {
        return "PRODUCT_ACCEPT";
    }

    @Override
    protected Call<ProductAcceptModel> listCall(APIService api, String userId, String limit, String search) {
        return api.getProductToAcceptList(userId, limit, search);
    }
}
