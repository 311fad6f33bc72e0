/*
 * Shows a two-column grid of tracked people that it loads from the server ten at a time. The
 * adapter and the first request (offset 0) are set up when the view is created, and the adapter's
 * bottom-reached callback then asks for the next offset. parseData shows a blocking progress
 * dialog and sends only an "offset,10" range. On success it appends the returned rows and records
 * the offset in the loadMore field.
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
import com.mivivio.express.adapter.TrackingListAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.TrackingPeopleListModel;
import com.mivivio.express.model.TrackingPeopleModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackingListFragment extends Fragment {

    private RecyclerView trackingListRecycler;
    private TrackingListAdapter trackingListAdapter;
    /**
     * Kept on the fragment and appended to by every loaded page; nothing here clears it.
     */
    private List<TrackingPeopleListModel> trackingPeopleList = new ArrayList<>();
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    /**
     * Offset of the last received page, advanced by 10 when a bottom-reached page loads.
     */
    private int loadMore=0;

    public TrackingListFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tracking_list, container, false);

        trackingListRecycler = v.findViewById(R.id.trackingListRecycler);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        // Setup runs from onCreateView, not onResume, so returning to the fragment does not reload
        // the grid.
        initializedFields();

        return v;
    }



    private void initializedFields(){
        //populating data
        trackingListAdapter = new TrackingListAdapter(trackingPeopleList, getContext());
        trackingListRecycler.setLayoutManager(new GridLayoutManager(getContext(),
                2));
        trackingListRecycler.setAdapter(trackingListAdapter);

        parseData(0);

        trackingListAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The field advances only once the page has loaded, so the first scroll to the
                // bottom requests "10,10" and the next "20,10".
                parseData(loadMore+10);

            }
        });
    }

    /**
     * The parameter is the offset being requested and shadows the field, which changes only in the
     * success handler.
     */
    private void parseData(int loadMore){
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // No user id is sent; the only argument is the range, so offset 10 becomes "10,10".
            Call<TrackingPeopleModel> searchTagResultCall = mApiService.getTrackList(loadMore+",10");
            searchTagResultCall.enqueue(new Callback<TrackingPeopleModel>() {
                @Override
                public void onResponse(Call<TrackingPeopleModel> call, Response<TrackingPeopleModel> response) {
                    if (response.isSuccessful()) {
                        // The offset is stored for any successful HTTP response, even one with a
                        // non-zero error count, so the next page request moves on from it.
                        TrackingListFragment.this.loadMore = loadMore;
                        int errCount = response.body().getError();

                        if (errCount==0) {
                            // Rows are appended to the shared list, and the adapter is told that
                            // the whole data set changed.
                            trackingPeopleList.addAll(response.body().getGeoResult());
                            trackingListAdapter.notifyDataSetChanged();
                        } else {
                            // Each toast checks for a context because the response can arrive
                            // after the fragment has detached.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The dialog is dismissed on both response paths, after the list has been
                    // updated.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<TrackingPeopleModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else {
            // With no connection the field is unchanged, so the next bottom-reached event retries
            // the same offset.
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

}
