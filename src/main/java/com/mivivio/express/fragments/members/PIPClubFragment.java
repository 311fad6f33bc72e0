/*
 * Shows a PIP club report as a list that grows ten rows per server request. onCreateView inflates
 * and binds the layout, creates the session and connectivity helpers, then calls
 * initializedFields, which attaches the adapter to dataListModels and asks for offset 0. parseData
 * sends the request asynchronously. When the response has error 0, it records the offset in
 * loadMore and appends the rows, and the adapter's bottom-reached callback then requests the page
 * after that offset. Unlike the matching report, nothing besides the list is updated from a
 * response.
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
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.PIPClubDataListModel;
import com.mivivio.express.Networks.Model.PIPClubDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.PIPClubReportAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PIPClubFragment extends Fragment {

    /**
     * Kept so parseData can anchor its no-connection Snackbar to the fragment's layout.
     */
    View mView;

    @BindView(R.id.rv_PipClubReport)
    RecyclerView recyclerViewPIPReport;


    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;

    private PIPClubReportAdapter mAdapter;
    /**
     * Every successful page is appended here, and the adapter is then notified to show the new
     * rows.
     */
    private List<PIPClubDataListModel> dataListModels = new ArrayList<>();
    /**
     * Offset of the last accepted page. It starts at 0, and after the first page, bottom-reaches
     * request 10, 20 and so on. It is unchanged when a request fails, so the same offset is
     * retried.
     */
    int loadMore = 0;


    public PIPClubFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_pipclub, container, false);
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        initializedFields();

        return mView;

    }

    private void initializedFields() {
        mAdapter = new PIPClubReportAdapter(dataListModels, getActivity());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewPIPReport.setAdapter(mAdapter);
        recyclerViewPIPReport.setLayoutManager(layoutManager);

        // The first page starts at offset 0. The asynchronous call cannot deliver a response
        // before the listener below is attached.
        parseData(0);
        // Load the next page of 10 entries when the list end is reached
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                parseData(loadMore + 10);
            }
        });

    }

        /*---------------------------------------------------------------------------------
     *****  ..................PIP Club Report Processing here.........................******
     *------------------------------------------------------------------------------------**/
    private void parseData(int loadMoreValue){
        // Without a connection only the Snackbar is shown, and no request or state change happens.
        if (checkInternetConnection.isInternetAvailable(getActivity())){

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The last argument is the "offset,count" range. For example, parseData(10) sends
            // "10,10".
            mApiService.getPIPClubReportList(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    loadMoreValue + ",10")
                    .enqueue(new Callback<PIPClubDataModel>() {
                        @Override
                        public void onResponse(Call<PIPClubDataModel> call, Response<PIPClubDataModel> response) {
                            // Callbacks can arrive after the fragment has detached. Returning here
                            // avoids using a missing activity for views or Toasts.
                            if (getActivity() == null) return;
                            if (response.isSuccessful()){
                                int errCount = response.body().getError();
                                if (errCount == 0){

                                    // This runs on the same callback as the append below, so
                                    // setting loadMore first or last makes no difference to later
                                    // bottom-reach requests.
                                    loadMore = loadMoreValue;
                                    dataListModels.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();

                                }else {
                                    // Any nonzero error value is shown as the end of the list, and
                                    // both dataListModels and loadMore stay as they were.
                                    Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Log.e("PIPCLUB_REPORT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();

                        }

                        @Override
                        public void onFailure(Call<PIPClubDataModel> call, Throwable t) {
                            // The dialog is dismissed before the attachment check, so it closes on
                            // a network failure even when detached.
                            dialog.dismiss();
                            Log.d("PIPCLUB_REPORT", "onFailure: " + t.getMessage());
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
