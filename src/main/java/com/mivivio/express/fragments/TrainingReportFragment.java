/*
 * Shows a single-column list of training reports for the session user, loaded ten at a time. When
 * the view is created, the adapter is attached and the first page (offset 0) is requested only if
 * no rows are held yet. The adapter's bottom-reached callback requests each later page. parseData
 * shows a blocking progress dialog and sends the user id and an "offset,10" range. On success it
 * appends the rows and records the offset in loadMore.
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
import com.mivivio.express.adapter.TrainingReportAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.TrainingReportListModel;
import com.mivivio.express.model.TrainingReportModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingReportFragment extends Fragment {

    private RecyclerView trainingReportRecycler;
    private TrainingReportAdapter trainingReportAdapter;
   /**
    * Outlives the view and stays filled if the view is recreated, which the empty check in
    * initializedFields relies on.
    */
   private List<TrainingReportListModel> trainingReportList = new ArrayList<>();
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    /**
     * Offset of the last received page: 0, then 10, 20 and so on.
     */
    private int loadMore=0;

    public TrainingReportFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =  inflater.inflate(R.layout.fragment_training_report, container, false);

        trainingReportRecycler = v.findViewById(R.id.trainingReportRecycler);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        // Runs on each view creation, and the adapter is rebuilt over the existing list.
        initializedFields();
        return v;
    }

    private void initializedFields(){
        //populating data
        trainingReportAdapter = new TrainingReportAdapter(trainingReportList, getContext());
        trainingReportRecycler.setLayoutManager(new GridLayoutManager(getContext(),
                1));
        trainingReportRecycler.setAdapter(trainingReportAdapter);

        // Only an empty list triggers the first fetch. A recreated view therefore shows the rows
        // already held and keeps the current offset instead of appending page 0 again.
        if (trainingReportList.isEmpty()) {
            parseData(0);
        }

        trainingReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The field advances only once the page has loaded, so the second page is "10,10"
                // and the third "20,10".
                parseData(loadMore+10);

            }
        });
    }

    /**
     * The parameter is the offset to request. The field of the same name keeps the last loaded
     * offset until the response copies this value into it.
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
            // Sends the user id from the session and the range, for example "30,10" for offset 30.
            Call<TrainingReportModel> searchTagResultCall = mApiService.getTrainingReports(
                    appSessionManager.getUserDetails().get("userid"),
                    loadMore+",10"
                    );
            searchTagResultCall.enqueue(new Callback<TrainingReportModel>() {
                @Override
                public void onResponse(Call<TrainingReportModel> call, Response<TrainingReportModel> response) {
                    if (response.isSuccessful()) {
                        // Stored for every successful HTTP response, even when the body reports an
                        // error, so paging moves past that offset.
                        TrainingReportFragment.this.loadMore = loadMore;
                        int errCount = response.body().getError();

                        if (errCount==0) {
                            trainingReportList.addAll(response.body().getReport());
                            trainingReportAdapter.notifyDataSetChanged();
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Dismissed after the list update on both successful and unsuccessful HTTP
                    // responses.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<TrainingReportModel> call, Throwable t) {
                    // A network failure closes the dialog and leaves the offset where it was, so
                    // the same page can be requested again.
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

}
