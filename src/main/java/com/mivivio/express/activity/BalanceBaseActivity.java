/*
 * Shows one member's point chart: the subclass hooks supply the layout, toolbar, title and the
 * three calls, bindViews fills the view fields, and the session gives the logo, company name and
 * base URL. Three adapters are built over three lists that the activity owns. When online,
 * loadStatement sends the income, expense and balance requests together. Each callback refills
 * only its own list in place and refreshes its adapter, on the main thread that ApiUtils sets as
 * the callback executor.
 */
package com.mivivio.express.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.AccountExpenseDataModel;
import com.mivivio.express.Networks.Model.AccountIncomeDataModel;
import com.mivivio.express.Networks.Model.IncomeBalaceReportDataListModel;
import com.mivivio.express.Networks.Model.IncomeBalaceReportDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.AccountIncomeAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The point charts (BalanceActivity, part3.BalancePart3Activity). A company header and three lists
 * (income, expense and account balance), each filled by its own request. Each chart gives its
 * layout, title, log tag and the three endpoints.
 */
public abstract class BalanceBaseActivity extends AppCompatActivity {
    private ImageView imageViewCompanyLogo;
    private TextView textViewCompanyName, textViewDate;
    private RecyclerView recyclerViewAccountBalance, recyclerViewIncomeBalace, recyclerViewExpenseBalace;

    /**
     * Final so each adapter keeps the same list object; the callbacks refill these lists with
     * clear and addAll, because swapping in a new list would leave the adapter drawing the old
     * one.
     */
    private final List<IncomeBalaceReportDataListModel> incomeList = new ArrayList<>();
    private final List<IncomeBalaceReportDataListModel> expenseList = new ArrayList<>();
    private final List<IncomeBalaceReportDataListModel> balanceList = new ArrayList<>();
    private AccountIncomeAdapter incomeAdapter, expenseAdapter, balanceAdapter;
    private AppSessionManager appSessionManager;

    /**
     * Hooks each chart must supply; onCreate calls the view ones first and loadStatement calls the
     * three request ones.
     */
    protected abstract int layoutId();

    protected abstract int toolbarId();

    protected abstract String screenTitle();

    protected abstract String logTag();

    protected abstract Call<AccountIncomeDataModel> incomeCall(APIService api, String userId);

    protected abstract Call<AccountExpenseDataModel> expenseCall(APIService api, String userId);

    protected abstract Call<IncomeBalaceReportDataModel> balanceCall(APIService api, String userId);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar lookup and bindViews, or findViewById returns
        // null and the later setup fails.
        setContentView(layoutId());
        Toolbar toolbar = findViewById(toolbarId());
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(screenTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs before the logo, name, date and lists are set up, since all of them use the fields
        // it fills.
        bindViews();
        appSessionManager = new AppSessionManager(this);

        // The URL is baseURL + "s/" + company_logo joined as plain text, so a base of "X/" and a
        // logo "a.png" give "X/s/a.png". The app logo is shown while loading and if the load
        // fails.
        Glide.with(this)
                .load(appSessionManager.getUserDetails().get("baseURL") + "s/" + appSessionManager.getUserDetails().get("company_logo"))
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(imageViewCompanyLogo);
        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));
        // Today's date, formatted with the device's default locale.
        textViewDate.setText("FOR THE MONTH OF " + new SimpleDateFormat("dd MMM, yyyy").format(Calendar.getInstance().getTime()));

        incomeAdapter = new AccountIncomeAdapter(incomeList, this);
        expenseAdapter = new AccountIncomeAdapter(expenseList, this);
        balanceAdapter = new AccountIncomeAdapter(balanceList, this);
        setList(recyclerViewIncomeBalace, incomeAdapter);
        setList(recyclerViewExpenseBalace, expenseAdapter);
        setList(recyclerViewAccountBalance, balanceAdapter);

        // Offline, no request is sent and nothing retries later, so the three lists stay empty
        // until the screen is opened again.
        if (new CheckInternetConnection().isInternetAvailable(this)) {
            loadStatement();
        } else {
            Toast.makeText(this, "No internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds the company header and the three lists. A chart that binds them another way overrides
     * this and hands them over with setViews.
     */
    protected void bindViews() {
        // The arguments follow setViews' order: logo, name, date, then the account balance, income
        // and expense lists.
        setViews(findViewById(R.id.img_IncomeStatusLogo), findViewById(R.id.txt_IncomeStatusCompanyName),
                findViewById(R.id.txt_IncomeStatusDate), findViewById(R.id.rv_accountBlance),
                findViewById(R.id.rv_incomeBlance), findViewById(R.id.rv_expenseBlance));
    }

    /**
     * Final, so a chart that overrides bindViews still fills the same fields; it must call this
     * before bindViews returns.
     */
    protected final void setViews(ImageView companyLogo, TextView companyName, TextView date,
                                  RecyclerView accountBalance, RecyclerView incomeBalance, RecyclerView expenseBalance) {
        imageViewCompanyLogo = companyLogo;
        textViewCompanyName = companyName;
        textViewDate = date;
        recyclerViewAccountBalance = accountBalance;
        recyclerViewIncomeBalace = incomeBalance;
        recyclerViewExpenseBalace = expenseBalance;
    }

    private void setList(RecyclerView recyclerView, AccountIncomeAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void loadStatement() {
        // A new service is built for each load from the stored base URL, and the user id is read
        // once and shared by all three calls.
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        String userId = appSessionManager.getUserDetails().get("userid");
        // The three requests are not ordered or linked. Each callback touches only its own list,
        // so one failed request leaves the other two lists as they were.
        incomeCall(mApiService, userId).enqueue(new Callback<AccountIncomeDataModel>() {
            @Override
            public void onResponse(Call<AccountIncomeDataModel> call, Response<AccountIncomeDataModel> response) {
                // Rows are replaced only for an HTTP success with a body whose error is 0. Any
                // other answer keeps the current rows and only logs under the chart's tag.
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    incomeList.clear();
                    incomeList.addAll(response.body().getIncomes());
                    incomeAdapter.notifyDataSetChanged();
                } else {
                    Log.e(logTag(), "Income empty!");
                }
            }

            @Override
            public void onFailure(Call<AccountIncomeDataModel> call, Throwable t) {
                // A network or parsing failure shows a toast and leaves this list unchanged.
                Toast.makeText(BalanceBaseActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
        expenseCall(mApiService, userId).enqueue(new Callback<AccountExpenseDataModel>() {
            @Override
            public void onResponse(Call<AccountExpenseDataModel> call, Response<AccountExpenseDataModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    expenseList.clear();
                    expenseList.addAll(response.body().getExpense());
                    expenseAdapter.notifyDataSetChanged();
                } else {
                    Log.e(logTag(), "Expense empty!");
                }
            }

            @Override
            public void onFailure(Call<AccountExpenseDataModel> call, Throwable t) {
                Toast.makeText(BalanceBaseActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
        balanceCall(mApiService, userId).enqueue(new Callback<IncomeBalaceReportDataModel>() {
            @Override
            public void onResponse(Call<IncomeBalaceReportDataModel> call, Response<IncomeBalaceReportDataModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    balanceList.clear();
                    balanceList.addAll(response.body().getBalance());
                    balanceAdapter.notifyDataSetChanged();
                } else {
                    Log.e(logTag(), "Balance empty!");
                }
            }

            @Override
            public void onFailure(Call<IncomeBalaceReportDataModel> call, Throwable t) {
                Toast.makeText(BalanceBaseActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the chart and returns to the screen beneath it.
        finish();
        return true;
    }
}
