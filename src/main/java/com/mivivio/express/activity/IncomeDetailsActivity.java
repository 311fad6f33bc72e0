package com.mivivio.express.activity;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.model.IncomeDetailsModel;

import retrofit2.Call;

/**
 * The entries of one ledger head, named by the "title" extra that NewAccountAdapter
 * passes, ten rows per request as the list scrolls.
 */
public class IncomeDetailsActivity extends IncomeListActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_income_details;
    }

    @Override
    protected int toolbarId() {
        return R.id.toolbar_incomeDetails;
    }

    @Override
    protected int listId() {
        return R.id.rv_incomeDetails;
    }

    @Override
    protected String logTag() {
        return "INCOME_DETAILS";
    }

    @Override
    protected Call<IncomeDetailsModel> request(String baseUrl, String userId, String title, String limit) {
        return ApiUtils.getApiService(baseUrl).getIncomeDetails(userId, title, limit);
    }
}
