/*
 * Pages the member's purchases from the backend into a RecyclerView, ten rows per request.
 * onCreateView binds the views, attaches PurchaseListAdapter to the purchases list and requests
 * offset 0. Reaching the last row then requests loadMore + 10. loadPurchases appends each accepted
 * page to the same list and saves its offset in loadMore. The base URL, user name and category for
 * each call come from the session stored in AppSessionManager.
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

import butterknife.ButterKnife;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.PurchaseListDataListModel;
import com.mivivio.express.Networks.Model.PurchaseListDataModel;
import com.mivivio.express.R;
import com.mivivio.express.adapter.PurchaseListAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Purchase Report": the member's purchases, 10 per page, loading the next page when the last row
 * is shown. A purchase opens its voucher in PurchaseDetailsActivity (through PurchaseListAdapter).
 */
public class PurchaseReportFragment extends Fragment {
    RecyclerView recyclerViewPurchaseList;

    /**
     * Shared with PurchaseListAdapter by reference; rows are only appended here, so one
     * notifyDataSetChanged after each page is all the adapter needs.
     */
    private final List<PurchaseListDataListModel> purchases = new ArrayList<>();
    private PurchaseListAdapter adapter;
    private AppSessionManager appSessionManager;
    /**
     * Offset of the most recent page that loaded successfully. Failed, erroneous or offline
     * attempts leave it alone, so the next bottom-reach retries the same offset.
     */
    private int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_report, container, false);
        // ButterKnife binds the fragment's annotated view fields against the inflated layout, so
        // it must run before recyclerViewPurchaseList is used below.
        ButterKnife.bind(this, view);
        appSessionManager = new AppSessionManager(getActivity());

        adapter = new PurchaseListAdapter(purchases, getActivity());
        recyclerViewPurchaseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewPurchaseList.setAdapter(adapter);
        // After the first two pages, at offsets 0 and 10, loadMore is 10, so the next bottom-reach
        // asks for offset 20.
        adapter.setOnBottomReachedListener(position -> loadPurchases(loadMore + 10));
        loadPurchases(0);
        return view;
    }

    private void loadPurchases(int offset) {
        if (!new CheckInternetConnection().isInternetAvailable(getActivity())) {
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The limit sent is "offset,10", for example "0,10" for the first page and "10,10" for the
        // second.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getPurchaseList(appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserCategory"), offset + ",10")
                .enqueue(new Callback<PurchaseListDataModel>() {
                    @Override
                    public void onResponse(Call<PurchaseListDataModel> call, Response<PurchaseListDataModel> response) {
                        // Skips a reply that lands after the fragment is detached; the toasts need
                        // the activity as their context.
                        if (getActivity() == null) return;
                        if (response.isSuccessful() && response.body() != null) {
                            // Any non-zero error is shown as "Reached the limit!", and the list
                            // and loadMore stay as they were.
                            if (response.body().getError() == 0) {
                                purchases.addAll(response.body().getReport());
                                loadMore = offset;
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("PURCHASE_REPORT", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PurchaseListDataModel> call, Throwable t) {
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
