/*
 * Lists notices fetched from the server and toasts a notice's details when its row is tapped.
 * onCreateView binds the RecyclerView through ButterKnife, creates the helpers and attaches the
 * adapter to an empty list. onResume then downloads the notices each time the screen comes back
 * and replaces the list contents. onDestroyView releases the binding and drops the root view
 * reference, so the next onCreateView binds afresh.
 */
package com.mivivio.express.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.CallBack.RecyclerviewItemClickForNotice;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.NoticeDataListModel;
import com.mivivio.express.Networks.Model.NoticeDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.NoticeListAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeFragment extends Fragment implements RecyclerviewItemClickForNotice{
    private View mView;
    /**
     * Notice rows shared with the adapter; each successful download replaces its contents.
     */
    private List <NoticeDataListModel> ndlModel = new ArrayList<>();
    private NoticeListAdapter nlAdapter;

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Kept from onCreateView until onDestroyView so the bound view can be released; null once
     * released.
     */
    private Unbinder unbinder;

    @BindView(R.id.rv_noticeList)
    RecyclerView recyclerViewNoticeList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_notice, container, false);
        // Binding must happen before initializedFields, which configures recyclerViewNoticeList.
        unbinder = ButterKnife.bind(this, mView);

        // Initialize
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        initializedFields();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset make a second onDestroyView call do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        mView = null;
    }

    private void initializedFields() {
        // Passing this as the click callback routes row taps to onItemClick.
        nlAdapter = new NoticeListAdapter(getActivity(), ndlModel, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNoticeList.setLayoutManager(mLayoutManager);
        recyclerViewNoticeList.setItemAnimator(new DefaultItemAnimator());
        // A vertical divider is drawn between rows of the linear list.
        recyclerViewNoticeList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerViewNoticeList.setAdapter(nlAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Downloading here, rather than in onCreateView, refreshes the notices on every resume.
        downloadNoticeData();
    }

    void downloadNoticeData() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

            // The user is identified by the session's stored UserName, UserPass and UserCategory
            // fields rather than a user id, along with the value "100".
            mApiService.getNoticeData(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    "100"
            ).enqueue(new Callback<NoticeDataModel>() {
                @Override
                public void onResponse(Call<NoticeDataModel> call, Response<NoticeDataModel> response) {
                    if(response.isSuccessful()){
                        // Clearing before addAll replaces the rows, so repeated resumes show one
                        // copy of the notices.
                        ndlModel.clear();
                        ndlModel.addAll(response.body().getNotice());
                        nlAdapter.notifyDataSetChanged();

                    } else {
                        // The HTTP code is logged, and the toast appears only while the fragment
                        // is attached to an activity.
                        Log.e("NOTICELIST", "Error :" + response.code());
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<NoticeDataModel> call, Throwable t) {
                    // The dialog closes before the attachment check, so it does not stay on screen
                    // after a failure.
                    dialog.dismiss();
                    Log.d("NOTICELIST", "onFailure: " + t.getMessage());
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        else {
            // The offline message is anchored on the fragment's root view, and the current list
            // stays as it was.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(String noticeId, String employeeID, String sendingDate) {
        // The tapped notice's id, employee id and sending date are shown together, separated by "
        // // ".
        Toast.makeText(getActivity(), "Notice ID: " + noticeId + " // Employee ID: " + employeeID + " // Sending Date: " + sendingDate, Toast.LENGTH_SHORT).show();
    }
}
