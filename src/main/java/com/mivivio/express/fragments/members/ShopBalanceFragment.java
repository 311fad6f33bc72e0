/*
 * Builds an account statement screen: a header with the company logo, the user's full name and the
 * current date, above three lists of income, expense and account balance rows. onCreateView binds
 * the views, fills the header and starts three independent loads, one per list. Each load method
 * attaches an adapter to its own list field, then, when online, shows a progress dialog and
 * enqueues the request returned by incomeCall, expenseCall or balanceCall; on a zero error code it
 * replaces that list's contents and refreshes the adapter. When offline it shows a snackbar whose
 * RETRY reruns the same load method. The three request methods are protected and can be overridden
 * by a subclass.
 */
package com.mivivio.express.fragments.members;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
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
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopBalanceFragment extends Fragment {

    @BindView(R.id.rv_accountBlance)
    RecyclerView recyclerViewAccountBalance;

    @BindView(R.id.rv_incomeBlance)
    RecyclerView recyclerViewIncomeBalace;

    @BindView(R.id.rv_expenseBlance)
    RecyclerView recyclerViewExpenseBalace;

    @BindView(R.id.img_IncomeStatusLogo)
    ImageView imageViewCompanyLogo;

    @BindView(R.id.txt_IncomeStatusCompanyName)
    TextView textViewCompanyName;

    @BindView(R.id.txt_IncomeStatusDate)
    TextView textViewDate;

    /**
     * One adapter class serves all three lists; each instance is recreated whenever its load
     * method runs, including after a RETRY tap.
     */
    private AccountIncomeAdapter incomeBalaceReportAdapter,expenseBalaceReportAdapter;
    /**
     * Backs the account balance list (recyclerViewAccountBalance) and is filled by
     * loadAccountBalanceData.
     */
    private List<IncomeBalaceReportDataListModel> iList = new ArrayList<>();
    /**
     * Each list object is created once and kept for the fragment's life; loads clear and refill it
     * in place, so an adapter rebuilt on RETRY wraps the same list.
     */
    private List<IncomeBalaceReportDataListModel> incomeBalanceReport = new ArrayList<>();
    private List<IncomeBalaceReportDataListModel> expenseBalanceReportList=new ArrayList<>();
    private AccountIncomeAdapter accountAdapter;
    View mView;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_income_balance, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // Binding must come before the header setup and the three loads, which all use the bound
        // views.
        ButterKnife.bind(this, mView);

        // The logo URL is the session base URL, then "s/", then the stored logo name, joined with
        // no other separator; the bundled app logo shows while loading and when the load fails.
        Glide.with(getActivity())
                .load(appSessionManager.getUserDetails().get("baseURL") +
                        "s/" + appSessionManager.getUserDetails().get("company_logo"))
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter())
                .into(imageViewCompanyLogo);
        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));
        textViewDate.setText("FOR THE MONTH OF " + currentDate());
        // The three loads run independently. Their responses can arrive in any order, and each
        // touches only its own list and adapter, so a failure in one leaves the others shown. Each
        // may open its own progress dialog, so up to three can be visible at once.
        loadIncomeBalanceData();
        loadExpenseBalanceData();
        loadAccountBalanceData();
        return mView;
    }

    /**
     * Loads the income rows. The adapter and layout manager are set before the request, so the
     * list is already attached when the response arrives.
     */
    private void loadIncomeBalanceData() {
        incomeBalaceReportAdapter = new AccountIncomeAdapter(incomeBalanceReport, getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewIncomeBalace.setLayoutManager(layoutManager);
        recyclerViewIncomeBalace.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIncomeBalace.setAdapter(incomeBalaceReportAdapter);

        // Connectivity is checked before any dialog or request; when it fails nothing is sent.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // The user cannot cancel this dialog; only the callbacks below dismiss it.
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The service uses the session's base URL, and the request is keyed by the stored
            // "userid" entry.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            incomeCall(mApiService, appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<AccountIncomeDataModel>() {
                        @Override
                        public void onResponse(@NonNull Call<AccountIncomeDataModel> call, @NonNull Response<AccountIncomeDataModel> response) {

                            if (response.isSuccessful()) {
                                // A successful response with no body is treated as impossible and
                                // stops with an AssertionError.
                                if (response.body() == null) {
                                    throw new AssertionError();
                                }
                                int errCount = response.body().getError();

                                // With a zero error code the previous rows are replaced, not
                                // appended, so a reload does not duplicate them. Any other code,
                                // or an unsuccessful HTTP status, only logs and keeps the rows
                                // already shown.
                                if (errCount == 0) {
                                    incomeBalanceReport.clear();
                                    // getIncomes supplies rows of the same
                                    // IncomeBalaceReportDataListModel type used by all three
                                    // lists, so one adapter class can display each of them.
                                    incomeBalanceReport.addAll(response.body().getIncomes());
                                    incomeBalaceReportAdapter.notifyDataSetChanged();
                                } else {
                                    Log.e("AccountBalance", "Balance empty!");
                                }

                            } else {
                                Log.e("AccountBalance", "Balance not found!");
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<AccountIncomeDataModel> call, @NonNull Throwable t) {
                            // Dismissed before the attachment check, so the dialog closes even
                            // after the fragment has been detached; the Toast needs an attached
                            // activity.
                            materialDialog.dismiss();
                            Log.d("INCOME_BAL", "onFailure: " + t.getMessage());
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // This indefinite snackbar on the activity's root view stays until the user acts;
            // RETRY calls this same method, which checks connectivity again and then either loads
            // or shows a new snackbar.
            Snackbar snackbar = Snackbar
                    .make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadIncomeBalanceData();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            // snackbar_text is the message TextView inside the Material snackbar layout; its text
            // is recolored yellow, while the RETRY action is red.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * Same flow as loadIncomeBalanceData, for expense rows from expenseCall into
     * expenseBalanceReportList; only the response type and its getExpense list differ.
     */
    private void loadExpenseBalanceData() {
        expenseBalaceReportAdapter = new AccountIncomeAdapter(expenseBalanceReportList, getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewExpenseBalace.setLayoutManager(layoutManager);
        recyclerViewExpenseBalace.setItemAnimator(new DefaultItemAnimator());
        recyclerViewExpenseBalace.setAdapter(expenseBalaceReportAdapter);

        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            expenseCall(mApiService, appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<AccountExpenseDataModel>() {
                        @Override
                        public void onResponse(@NonNull Call<AccountExpenseDataModel> call, @NonNull Response<AccountExpenseDataModel> response) {

                            if (response.isSuccessful()) {
                                if (response.body() == null) {
                                    throw new AssertionError();
                                }
                                int errCount = response.body().getError();

                                if (errCount == 0) {
                                    // Replaces rather than appends, as in the income load.
                                    expenseBalanceReportList.clear();
                                    expenseBalanceReportList.addAll(response.body().getExpense());
                                    expenseBalaceReportAdapter.notifyDataSetChanged();
                                } else {
                                    Log.e("AccountBalance", "Balance empty!");
                                }

                            } else {
                                Log.e("AccountBalance", "Balance not found!");
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<AccountExpenseDataModel> call, @NonNull Throwable t) {
                            materialDialog.dismiss();
                            Log.d("INCOME_BAL", "onFailure: " + t.getMessage());
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar snackbar = Snackbar
                    .make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadExpenseBalanceData();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * The same flow again, for account balance rows from balanceCall into iList, read from
     * getBalance.
     */
    private void loadAccountBalanceData() {

        accountAdapter = new AccountIncomeAdapter(iList, getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAccountBalance.setLayoutManager(layoutManager);
        recyclerViewAccountBalance.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAccountBalance.setAdapter(accountAdapter);

        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            balanceCall(mApiService, appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<IncomeBalaceReportDataModel>() {
                        @Override
                        public void onResponse(@NonNull Call<IncomeBalaceReportDataModel> call, @NonNull Response<IncomeBalaceReportDataModel> response) {

                            if (response.isSuccessful()) {
                                if (response.body() == null) {
                                    throw new AssertionError();
                                }
                                int errCount = response.body().getError();

                                if (errCount == 0) {
                                    // Clearing before addAll keeps iList the same object the
                                    // adapter holds, so notifyDataSetChanged shows exactly the new
                                    // rows.
                                    iList.clear();
                                    iList.addAll(response.body().getBalance());
                                    accountAdapter.notifyDataSetChanged();
                                } else {
                                    Log.e("AccountBalance", "Balance empty!");
                                }

                            } else {
                                Log.e("AccountBalance", "Balance not found!");
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<IncomeBalaceReportDataModel> call, @NonNull Throwable t) {
                            materialDialog.dismiss();
                            Log.d("INCOME_BAL", "onFailure: " + t.getMessage());
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar snackbar = Snackbar
                    .make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadAccountBalanceData();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * Formats the current device time in the default locale and time zone as a two-digit day, an
     * abbreviated month name, a comma and a four-digit year; the header puts "FOR THE MONTH OF "
     * in front of it.
     */
    private String currentDate() {
        Date c = Calendar.getInstance().getTime();


        SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy");
        return df.format(c);
    }

    /** The three lists' requests; IncomeBalanceFragment reads the endpoints without the "2". */
    protected Call<AccountIncomeDataModel> incomeCall(APIService mApiService, String userId) {
        return mApiService.getIncomeBalanceReportStatus2(userId);
    }

    /**
     * Each hook only builds the Call and the load method enqueues it. A Retrofit Call can run only
     * once, and RETRY calls the hook again, so an override must return a new Call each time.
     */
    protected Call<AccountExpenseDataModel> expenseCall(APIService mApiService, String userId) {
        return mApiService.getExpenseBalanceReportStatus2(userId);
    }

    /**
     * Its result type, IncomeBalaceReportDataModel, supplies the account balance rows through
     * getBalance.
     */
    protected Call<IncomeBalaceReportDataModel> balanceCall(APIService mApiService, String userId) {
        return mApiService.getIncomeStatus2(userId);
    }
}
