/*
 * Supplies ProductListBaseActivity with this screen's settings: the "Product Status" title, the
 * "status" adapter type, its log tag, and a list request built by getProductsStatus.
 */
package com.mivivio.express.activity;

import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.model.ProductAcceptModel;

import retrofit2.Call;

/**
 * Status of the agent's products (MainActivity tile 13); read only. The screen itself is ProductListBaseActivity.
 */
public class ProductStatusActivity extends ProductListBaseActivity {
    @Override
    protected String screenTitle() {
        return "Product Status";
    }

    @Override
    protected String adapterType() {
        return "status";
    }

    @Override
    protected String logTag() {
        return "PRODUCT_STATUS";
    }

    @Override
    protected Call<ProductAcceptModel> listCall(APIService api, String userId, String limit, String search) {
        // Passes the base class's member id, limit and search text through unchanged, in the same
        // order.
        return api.getProductsStatus(userId, limit, search);
    }
}
