/*
 * Shows a paged list of repurchase commission records for the current user, fetched ten at a time
 * from the server. onCreateView inflates the layout, binds the views and calls initializedFields,
 * which attaches the adapter to the shared mModel list, requests the first page and then listens
 * for the list's bottom to ask for the next page. Each page goes through parseData, which sends
 * the stored credentials with an "offset,10" range, appends the returned records to mModel and
 * records the offset in loadMore on success.
 */
package com.mivivio.express.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.RePurchaseCommissionDataListModel;
import com.mivivio.express.Networks.Model.RePurchaseCommissionDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.RePurchaseCommissionAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RePurchaseCommissionFragment extends Fragment {

    @BindView(R.id.rv_rePurchaseComm)
    RecyclerView recyclerViewRePurchaseComm;

    View mView;

    /**
     * Shared with the adapter: pages are appended here and never cleared, so the adapter shows
     * every page loaded so far.
     */
    private List<RePurchaseCommissionDataListModel> mModel = new ArrayList<>();
    private RePurchaseCommissionAdapter mAdapter;


    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Offset of the most recently loaded page. It grows by 10 on every page loaded and
     * is never reset while the fragment lives.
     */
    int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_re_purchase_commission, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // Must run before initializedFields, which reads the bound RecyclerView field.
        ButterKnife.bind(this, mView);
        initializedFields();
        return mView;
    }

    private void initializedFields() {
        mAdapter = new RePurchaseCommissionAdapter(mModel, getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewRePurchaseComm.setAdapter(mAdapter);
        recyclerViewRePurchaseComm.setLayoutManager(layoutManager);
        // The first page has offset 0 and is sent as "0,10"; loadMore stays 0 after it loads, so
        // the first bottom reach asks for offset 10.
        parseData(0);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset advances only once the page has loaded, so a failed page is asked for
                // again on the next bottom reach.
                parseData(loadMore + 10);
            }
        });
    }

    /**
     * Fetches ten records starting at loadMoreValue. Example: after the pages at 0 and 10 have
     * loaded, loadMore is 10, the next bottom reach passes 20, and the server receives "20,10".
     * When offline it shows a snackbar and sends nothing.
     */
    private void parseData(final int loadMoreValue) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The service is built from the server address stored in the user's session, and each
            // request carries the stored name, password and category.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getRepurchaseCommisionList(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    loadMoreValue + "," + 10).enqueue(new Callback<RePurchaseCommissionDataModel>() {
                @Override
                public void onResponse(@NonNull Call<RePurchaseCommissionDataModel> call, @NonNull Response<RePurchaseCommissionDataModel> response) {
                    // Stops when the fragment has been detached, before touching the list or
                    // showing a Toast.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // An error value of 0 means the page has records; any other value is taken
                        // as the end of the list and leaves mModel and loadMore unchanged.
                        int errCount = response.body().getError();
                        if (errCount == 0) {
                            mModel.addAll(response.body().getReport());
                            // Recorded only here, after the page's records are already in mModel.
                            loadMore = loadMoreValue;
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("REPURCHASE_COMM", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<RePurchaseCommissionDataModel> call, @NonNull Throwable t) {
                    materialDialog.dismiss();
                    // Dismisses first, so the dialog closes even when the fragment has been
                    // detached.
                    if (getActivity() == null) return;
                    Log.d("REPURCHASE_COMM", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // getView() is still null during onCreateView, so use the inflated view
            Snackbar.make(mView, "(*_*) Internet connection problem!",
                    Snackbar.LENGTH_SHORT).show();
        }

    }
}
