/*
 * Shows a paged, single-column list of top-up report rows that it fetches from the server ten at a
 * time. Each resume builds a new adapter over a cleared list and requests offset 0. After that,
 * the adapter's bottom-reached callback requests the next offset. parseData shows a blocking
 * progress dialog and sends the session user id and an "offset,10" range through Retrofit. On a
 * successful response it appends the rows and records the offset in the loadMore field, which the
 * next bottom-reached request builds on.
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

public class TopupReportFragment extends Fragment {

    private RecyclerView topUpReportRecycler;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    private TopupReportAdapter topupReportAdapter;
    /**
     * Offset of the last page received. Each page loaded after a bottom-reached event advances it
     * by 10, so the pages are 0, 10, 20 and so on.
     */
    private int loadMore=0;
    private List<TopupReportListModel> topupReportList = new ArrayList<>();

    public TopupReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =  inflater.inflate(R.layout.fragment_topup_report, container, false);

        // Only the view is set up here. The adapter and the first request come from onResume, so
        // the list reloads each time the fragment comes back to the foreground.
        topUpReportRecycler = v.findViewById(R.id.topUpReportRecycler);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        initializedFields();
    }

    private void initializedFields(){
        // start over from the first page on every resume
        topupReportList.clear();
        loadMore = 0;

        //populating data
        topupReportAdapter = new TopupReportAdapter(topupReportList, getContext());
        topUpReportRecycler.setLayoutManager(new GridLayoutManager(getContext(),
                1));
        topUpReportRecycler.setAdapter(topupReportAdapter);

        parseData(0);
        topupReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The field advances only once the page has loaded, so the first scroll to the
                // bottom asks for offset 10 and the next for 20.
                parseData(loadMore+10);

            }
        });
    }

    /**
     * The parameter shadows the field. It is the offset being requested, while the field still
     * holds the last offset that loaded; the callback copies one into the other only after a
     * successful response.
     */
    private void parseData(int loadMore){
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The service is built from the base URL saved in the session on every call.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The range string is the offset followed by the page size, so offset 20 is sent as
            // "20,10".
            Call<TopupReportModel> searchTagResultCall = mApiService.getTopupReport(
                    appSessionManager.getUserDetails().get("userid"),
                    "1",
                    loadMore+",10"
            );
            searchTagResultCall.enqueue(new Callback<TopupReportModel>() {
                @Override
                public void onResponse(Call<TopupReportModel> call, Response<TopupReportModel> response) {
                    // A response that arrives after the fragment has left its activity is dropped
                    // before the list, the offset or the dialog are touched.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // The offset is recorded for any successful HTTP response, including one
                        // whose error count is non-zero, so the following bottom-reached request
                        // moves past it.
                        TopupReportFragment.this.loadMore = loadMore;
                        int errCount = response.body().getError();

                        // A zero error count means rows came back. They are appended to the
                        // earlier pages rather than replacing them.
                        if (errCount==0) {
                            topupReportList.addAll(response.body().getReport());
                            topupReportAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupReportModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    if (getContext() != null)
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            // Without a connection no dialog is shown and the field keeps its value, so the next
            // bottom-reached event asks for the same offset again.
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }


    }

}
