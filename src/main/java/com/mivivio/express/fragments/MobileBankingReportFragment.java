/*
 * Shows a paged report list for report type "3", loading ten rows at a time. The next ten are
 * added whenever the adapter reports that the bottom was reached. onCreateView only finds the
 * RecyclerView and creates the helpers. Each onResume rebuilds the adapter over the cleared list
 * and reloads from the start. loadMore holds the offset of the last page that got a successful
 * reply. parseData's callbacks update it, and the bottom-reached listener reads it to pick the
 * next page.
 */
package com.mivivio.express.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.TopupReportAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.TopupReportListModel;
import com.mivivio.express.model.TopupReportModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileBankingReportFragment extends Fragment {
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    private RecyclerView topUpReportRecycler;

    /**
     * Rows shared with the adapter; pages are appended to it, and it is emptied only on resume.
     */
    private List <TopupReportListModel> topupReportList = new ArrayList<>();
    private TopupReportAdapter topupReportAdapter;

    /**
     * Offset of the last page answered successfully over HTTP; 0 before any page has loaded.
     */
    private int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topup_report,container,false);

        topUpReportRecycler = view.findViewById(R.id.topUpReportRecycler);
        checkInternetConnection = new CheckInternetConnection();
        // Loading waits for onResume, so it repeats each time the screen comes back.
        appSessionManager = new AppSessionManager(getContext());


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initializedFields();
    }

    private void initializedFields() {
        // Reloading starts from the first page again
        topupReportList.clear();
        loadMore = 0;
        topupReportAdapter = new TopupReportAdapter(topupReportList,getContext());
        // A grid with one span lays the rows out in a single column.
        topUpReportRecycler.setLayoutManager(new GridLayoutManager(getContext(),1));
        topUpReportRecycler.setAdapter(topupReportAdapter);

        // The first page is enqueued before the bottom listener is attached. Its reply comes in a
        // later main-thread callback, after the listener is set.
        parseData(0);

        topupReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Offsets step by the page size once a page has loaded. The first bottom reach
                // sends "10,10", the second "20,10", and so on.
                parseData(loadMore + 10);
            }
        });
    }

    private void parseData(int load) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get(("baseURL")));

            // The request sends the user id, report type "3" and offset,count. For example, load 0
            // gives "0,10" and load 30 gives "30,10".
            mApiService.getTopupReport(appSessionManager.getUserDetails().get(("userid")),"3",load+",10").enqueue(new Callback<TopupReportModel>() {
                @Override
                public void onResponse(Call<TopupReportModel> call, Response<TopupReportModel> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // The offset advances on any successful HTTP reply, even one whose body
                        // reports an error. So if load 20 returns an error, the next bottom reach
                        // asks for 30.
                        loadMore = load;
                        int errCount = response.body().getError();
                        // An error count of 0 means rows came back, and they are added after the
                        // rows already shown. Any other value is shown as the end of the data.
                        if (errCount == 0) {
                            topupReportList.addAll(response.body().getReport());
                            topupReportAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    // Both branches end by closing the dialog, but only while the fragment is
                    // still attached.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupReportModel> call, Throwable t) {
                    // A failed page logs and steps the offset back, so it is asked for again. The
                    // user gets no message.
                    dialog.dismiss();
                    // The guard steps back only from an offset already recorded as loaded, and
                    // never below the first page. For example, with load 20 and loadMore 20,
                    // loadMore becomes 10, and the next bottom reach sends "20,10" again.
                    if (load > 0 && loadMore == load) {
                        loadMore -= 10;
                    }
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                }
            });

        } else {
            // Offline, no dialog or request is made and loadMore stays unchanged.
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
