/*
 * Shows fund transfer report rows for a transfer method the user picks, loaded ten at a time. On
 * creation it asks the server for the transfer methods and fills the spinner with the enabled
 * ones. Choosing a spinner entry clears the rows, resets the offset, stores the choice as a
 * 1-based number and rebuilds the adapter, which requests the first page. Reaching the bottom asks
 * for the offset after loadMore. loadMore advances only after a successful HTTP response, so a
 * page that fails to load is asked for again.
 */
package com.mivivio.express.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.FundTransferReportDataListModel;
import com.mivivio.express.Networks.Model.FundTransferReportDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.FundTransferReportAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundTransferReportFragment extends Fragment {
    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @BindView(R.id.spnr_FundTransferReport)
    Spinner spinnerReportType;
    @BindView(R.id.rv_fundTransfer)
    RecyclerView recyclerViewFundTransfer;

    private FundTransferReportAdapter mAdapter;

    private List<FundTransferReportDataListModel> dataModel = new ArrayList<>();

    int loadMore = 0;
    /**
     * 1-based position of the selected spinner entry, sent as the report type. It is 1 until a
     * selection is made.
     */
    int spnrSelectedItemPos = 1;

    /**
     * Display names and ids are added together, so index i in fundOpt and fundOptIds refers to the
     * same enabled method.
     */
    private List<String> fundOpt = new ArrayList<>();
    private List<String> fundOptIds = new ArrayList<>();

    public FundTransferReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_fund_transfer_report, container, false);
        appSessionManager = new AppSessionManager(this.getActivity());
        checkInternetConnection = new CheckInternetConnection();
        ButterKnife.bind(this, mView);

        loadPaymentMethodOptions();

        // Reports are loaded only from this listener, so no page is requested until the spinner
        // has an item selected.
        spinnerReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clearing before the new adapter is built keeps rows of the previous method out
                // of the new list.
                dataModel.clear();
                loadMore = 0;
                // The value depends on the position in the filtered list. For example, the third
                // entry (position 2) is sent as report type "3".
                spnrSelectedItemPos = (spinnerReportType.getSelectedItemPosition() + 1);
                initializedFields();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return mView;
    }

    private void loadPaymentMethodOptions() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getFundTransferMethods2().enqueue(new Callback<JsonObject>() {
                @Override
                @SuppressWarnings("all")
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Responses that arrive after the fragment has left its activity are dropped.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {

                        // Expects a "forms" array in which each entry has "on", "Name" and "id"
                        // string fields.
                        JsonArray optionArr = response.body().get("forms").getAsJsonArray();

                        if (optionArr.size() > 0) {
                            for (int i = 0; i < optionArr.size(); i++) {
                                JsonObject optionObj = optionArr.get(i).getAsJsonObject();
                                // only enabled methods ("on" == "1") are offered
                                if (optionObj.get("on").getAsString().equals("1")) {
                                    // Underscores become spaces for display, so "Bank_Transfer" is
                                    // shown as "Bank Transfer".
                                    fundOpt.add(optionObj.get("Name").getAsString().replace("_", " "));
                                    fundOptIds.add(optionObj.get("id").getAsString());
                                }
                                spinnerReportType.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, fundOpt));
                            }

                        }

                    } else {
                        Log.e("FUND_TRANSFER_OPT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (getActivity() == null) return;
                    Log.e("FUND_TRANSFER_OPT", "Error : " + "FUND TRANSFER METHODS");
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Nothing retries later, so the spinner stays empty until the fragment's view is
            // created again.
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on every selection. It wraps the same dataModel list in a new adapter and requests the
     * page at offset 0.
     */
    private void initializedFields() {
        mAdapter = new FundTransferReportAdapter(dataModel, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewFundTransfer.setAdapter(mAdapter);
        recyclerViewFundTransfer.setLayoutManager(mLayoutManager);
        parseData(0);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset is raised once the page has loaded, so pages run 0, 10, 20. It goes
                // back to 0 only when the selection changes.
                parseData(loadMore + 10);
            }
        });
    }

    private void parseData(int loadMoreValue) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // Sends the user id, the row window as "offset,10" and the selected report type as a
            // string.
            mApiService.getFundTransferReport(appSessionManager.getUserDetails().get("userid"), loadMoreValue + ",10", "" + spnrSelectedItemPos).enqueue(new Callback<FundTransferReportDataModel>() {
                @Override
                public void onResponse(Call<FundTransferReportDataModel> call, Response<FundTransferReportDataModel> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // The offset is committed on any HTTP success, including the "limit" case.
                        // For example, with loadMore at 10, a failed request for 20 leaves it at
                        // 10, and the next reach asks for 20 again.
                        loadMore = loadMoreValue;
                        int errCount = response.body().getError();
                        if (errCount == 0) {
                            dataModel.addAll(response.body().getReport());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("FUND_TRAN_REPO", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Not reached when the fragment has detached, because of the early return
                    // above.
                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<FundTransferReportDataModel> call, Throwable t) {
                    // Closed before the detached check, so the dialog is dismissed even when the
                    // rest is skipped.
                    dialog.dismiss();
                    if (getActivity() == null) return;
                    Log.d("FUND_TRAN_REPO", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The offset is left unchanged, so the next bottom reach asks for the same page.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
