package com.mivivio.express.activity;

import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.model.ProductAcceptModel;

import retrofit2.Call;

/**
 * Products the agent has received and still has to deliver (MainActivity tile 12); each can be marked delivered. The screen itself is ProductListBaseActivity.
 */
public class ProductToDeliveryActivity extends ProductListBaseActivity {
    @Override
    protected String screenTitle() {
        return "Product To Deliver";
    }

    @Override
    protected String adapterType() {
        return "deliver";
    }

    @Override
    protected String logTag() {
        return "PRODUCT_DELIVER";
    }

    @Override
    protected Call<ProductAcceptModel> listCall(APIService api, String userId, String limit, String search) {
        return api.getDeliveredProducts(userId, limit, search);
    }
}
