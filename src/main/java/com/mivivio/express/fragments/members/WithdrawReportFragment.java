/*
 * Shows the member's withdraw history as a paged list. onCreateView wires a RecyclerView to an
 * adapter backed by dataListModel, clears that list and fetches the first page at offset 0.
 * Whenever the adapter reports that its bottom was reached, the page ten rows further on is
 * requested and appended to the same list. loadMore holds the offset of the last page the server
 * answered, and a non-zero error in a reply is reported to the user as the end of the data.
 */
package com.mivivio.express.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.WithdrawReportDataListModel;
import com.mivivio.express.Networks.Model.WithdrawReportDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.WithdrawReportAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawReportFragment extends Fragment {
    View mView;
    @BindView(R.id.rv_WithdrawReport) RecyclerView recyclerViewWithdrawReport;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private List<WithdrawReportDataListModel> dataListModel = new ArrayList<>();
    private WithdrawReportAdapter mAdapter;
    /**
     * Offset of the last request that got an HTTP success; the next page asks for loadMore + 10.
     */
    int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_withdraw_report, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        initializedFields();
        return mView;
    }
    private void initializedFields(){
        mAdapter = new WithdrawReportAdapter(dataListModel, getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewWithdrawReport.setAdapter(mAdapter);
        recyclerViewWithdrawReport.setLayoutManager(layoutManager);
        // The list and loadMore are reset together, so a recreated view starts again from the
        // first page instead of appending to old rows.
        dataListModel.clear();
        loadMore = 0;
        parseData(0);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The position argument is not used; paging follows loadMore alone.
                parseData(loadMore + 10);
            }
        });
    }
    private void parseData(int loadMoreValue){
        if(checkInternetConnection.isInternetAvailable(getActivity())){
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getWithdrawReport(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    loadMoreValue+",10")
                    .enqueue(new Callback<WithdrawReportDataModel>() {
                        @Override
                        public void onResponse(Call<WithdrawReportDataModel> call, Response<WithdrawReportDataModel> response) {
                            if(response.isSuccessful()){
                                // The offset advances on any successful HTTP reply, including one
                                // whose error field is non-zero.
                                loadMore = loadMoreValue;
                                int errCount = response.body().getError();
                                if(errCount == 0){
                                    // Rows are appended to the list the adapter reads, then the
                                    // whole list is redrawn.
                                    dataListModel.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();
                                }else{
                                    if(getActivity() != null) Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Log.e("WITHDRAW_REPORT", "Error :"+response.code());
                                if(getActivity() != null) Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }
                        @Override
                        public void onFailure(Call<WithdrawReportDataModel> call, Throwable t) {
                            dialog.dismiss();
                            Log.d("WITHDRAW_REPORT", "onFailure: "+t.getMessage());
                            if(getActivity() != null) Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else{
            // Offline, no request is made and loadMore is unchanged, so the next bottom event asks
            // for the same page again.
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
