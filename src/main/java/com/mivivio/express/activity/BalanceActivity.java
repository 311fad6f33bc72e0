/*
 * Supplies the layout, toolbar, title, log tag and three API calls that BalanceBaseActivity uses
 * to build the screen. Each call is created for the given user id and returned without being
 * enqueued, so sending it and showing the result are left to the base class.
 */
package com.mivivio.express.activity;

import com.mivivio.express.Networks.Model.AccountExpenseDataModel;
import com.mivivio.express.Networks.Model.AccountIncomeDataModel;
import com.mivivio.express.Networks.Model.IncomeBalaceReportDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;

import retrofit2.Call;

/**
 * Point chart (MainActivity tile 1): the member's statement (accounts_income.php, accounts_expense.php, accounts.php). The screen itself is BalanceBaseActivity.
 */
public class BalanceActivity extends BalanceBaseActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected int toolbarId() {
        return R.id.toolbar_activity_balance;
    }

    @Override
    protected String screenTitle() {
        return "Point Chart";
    }

    @Override
    protected String logTag() {
        return "BALANCE";
    }

    @Override
    protected Call<AccountIncomeDataModel> incomeCall(APIService api, String userId) {
        // The income and expense calls differ only in the endpoint method; both take the same user
        // id the base class passes in.
        return api.getIncomeBalanceReportStatus(userId);
    }

    @Override
    protected Call<AccountExpenseDataModel> expenseCall(APIService api, String userId) {
        return api.getExpenseBalanceReportStatus(userId);
    }

    @Override
    protected Call<IncomeBalaceReportDataModel> balanceCall(APIService api, String userId) {
        return api.getIncomeStatus(userId);
    }
}
