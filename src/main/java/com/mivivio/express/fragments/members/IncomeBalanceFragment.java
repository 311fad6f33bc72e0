package com.mivivio.express.fragments.members;

import com.mivivio.express.Networks.Model.AccountExpenseDataModel;
import com.mivivio.express.Networks.Model.AccountIncomeDataModel;
import com.mivivio.express.Networks.Model.IncomeBalaceReportDataModel;
import com.mivivio.express.Networks.Remote.APIService;

import retrofit2.Call;

/**
 * "Point Chart": the member's monthly statement, a company header and three lists (income, expense
 * and account balance) from accounts_income.php, accounts_expense.php and accounts.php. Same flow
 * as ShopBalanceFragment, which reads the "2" endpoints.
 */
public class IncomeBalanceFragment extends ShopBalanceFragment {

    @Override
    protected Call<AccountIncomeDataModel> incomeCall(APIService mApiService, String userId) {
        return mApiService.getIncomeBalanceReportStatus(userId);
    }

    @Override
    protected Call<AccountExpenseDataModel> expenseCall(APIService mApiService, String userId) {
        return mApiService.getExpenseBalanceReportStatus(userId);
    }

    @Override
    protected Call<IncomeBalaceReportDataModel> balanceCall(APIService mApiService, String userId) {
        return mApiService.getIncomeStatus(userId);
    }
}
