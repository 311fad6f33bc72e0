/*
 * Supplies the page 3 details to the shared balance screen: its layout, toolbar, title and log
 * tag, the six views it fills, and the three Retrofit calls for income, expense and balance data.
 * Each call method only builds a Call from the given APIService and user id; enqueuing the calls
 * and reading the replies stay with the base class.
 */
package com.mivivio.express.activity.part3;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.Model.AccountExpenseDataModel;
import com.mivivio.express.Networks.Model.AccountIncomeDataModel;
import com.mivivio.express.Networks.Model.IncomeBalaceReportDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.BalanceBaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Call;

/**
 * Point chart of page 3 (MainActivity tile 331): the page 3 statement (accounts*4.php). The screen itself is BalanceBaseActivity.
 */
public class BalancePart3Activity extends BalanceBaseActivity {
    @BindView(R.id.img_IncomeStatusLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_IncomeStatusCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_IncomeStatusDate)
    TextView textViewDate;
    @BindView(R.id.rv_accountBlance)
    RecyclerView recyclerViewAccountBalance;
    @BindView(R.id.rv_incomeBlance)
    RecyclerView recyclerViewIncomeBalace;
    @BindView(R.id.rv_expenseBlance)
    RecyclerView recyclerViewExpenseBalace;

    @Override
    protected void bindViews() {
        // Binding must come first, because the six @BindView fields stay null until
        // ButterKnife.bind runs, and setViews would otherwise receive nulls.
        ButterKnife.bind(this);
        // The argument order matters to setViews: the logo, company name and date, then the
        // account, income and expense lists.
        setViews(imageViewCompanyLogo, textViewCompanyName, textViewDate, recyclerViewAccountBalance,
                recyclerViewIncomeBalace, recyclerViewExpenseBalace);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_balance_part3;
    }

    @Override
    protected int toolbarId() {
        return R.id.toolbar_activity_balance_part3;
    }

    @Override
    protected String screenTitle() {
        return "Point Chart Page 3";
    }

    @Override
    protected String logTag() {
        return "BALANCE_PART3";
    }

    @Override
    protected Call<AccountIncomeDataModel> incomeCall(APIService api, String userId) {
        return api.getIncomeBalanceReportStatusPart3(userId);
    }

    @Override
    protected Call<AccountExpenseDataModel> expenseCall(APIService api, String userId) {
        return api.getExpenseBalanceReportStatusPart3(userId);
    }

    /**
     * The balance data comes from the income status endpoint, not from a separate balance one.
     */
    @Override
    protected Call<IncomeBalaceReportDataModel> balanceCall(APIService api, String userId) {
        return api.getIncomeStatusPart3(userId);
    }
}
