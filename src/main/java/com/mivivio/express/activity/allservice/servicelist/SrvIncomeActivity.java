package com.mivivio.express.activity.allservice.servicelist;

import com.mivivio.express.activity.IncomeListActivity;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.model.IncomeDetailsModel;

import retrofit2.Call;

/**
 * The entries of one service income head, named by the "title" extra that SrvIncomeAdapter
 * passes, ten rows per request as the list scrolls.
 */
public class SrvIncomeActivity extends IncomeListActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_srv_income;
    }

    @Override
    protected int toolbarId() {
        return R.id.toolbar_srvIncome;
    }

    @Override
    protected int listId() {
        return R.id.rv_srvIncome;
    }

    @Override
    protected String logTag() {
        return "SRV_INCOME";
    }

    @Override
    protected Call<IncomeDetailsModel> request(String baseUrl, String userId, String title, String limit) {
        return ApiUtils.getApiService(baseUrl).srvIncomeDetails(userId, title, limit);
    }
}
