/*
 * Shows a sales tree for one user: a header card with that user's details and, below it, a list of
 * rows fetched for the same user. Every load goes through loadInitialItem, which requests the
 * header and then always starts loadSalesReport for the same id. The first load uses the logged-in
 * user's id, and later loads use the id chosen in the search screen or the id passed back by a row
 * click. The row list is one shared list that each report load clears and refills, and salesCall
 * tracks the newest report request so that late replies from earlier requests are ignored.
 */
package com.mivivio.express.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivivio.express.CallBack.OnUniTreeItemClick;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.SearchUserActivity;
import com.mivivio.express.adapter.SalesReportAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.SalesMainModel;
import com.mivivio.express.model.SalesTreeModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniTreeFragment2 extends Fragment implements OnUniTreeItemClick, View.OnClickListener {

    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    private ImageView binarySearchTree;
    private View mView;
    /**
     * List given to the adapter. loadSalesReport empties it before each request and appends the
     * server's tree rows on success, notifying the adapter each time.
     */
    private List<SalesTreeModel> salesModel = new ArrayList<>();
    /**
     * Latest report request. The callback compares its own call against this field to tell the
     * current request from superseded ones.
     */
    private Call<SalesMainModel> salesCall;
    private RecyclerView recyclerViewSalesReport;
    private SalesReportAdapter salesAdapter;
    private CardView cardViewFirstItem;
    private TextView textViewUserName, textViewUserFullName, textViewSales,
            textViewRank, textViewPositiion, textViewJoin, textViewRefer;

    public UniTreeFragment2() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_sales_report, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        cardViewFirstItem = mView.findViewById(R.id.cv_SalesReportFirstItem);
        textViewUserName = mView.findViewById(R.id.tv_rowSalesReport_Name);
        textViewUserFullName = mView.findViewById(R.id.tv_rowSalesReport_UserFullName);
        textViewSales = mView.findViewById(R.id.tv_rowSalesReport_Sales);
        textViewRank = mView.findViewById(R.id.tv_rowSalesReport_Rank);
        textViewPositiion = mView.findViewById(R.id.tv_rowSalesReport_Position);
        textViewJoin = mView.findViewById(R.id.tv_rowSalesReport_Join);
        textViewRefer = mView.findViewById(R.id.tv_rowSalesReport_Refer);
        recyclerViewSalesReport = mView.findViewById(R.id.rv_salesReport);
        binarySearchTree = mView.findViewById(R.id.img_salesReportSearch);
        binarySearchTree.setOnClickListener(this);
        // initializedList builds the adapter and starts the first network load right away, so the
        // session manager, the connectivity helper and the views above must already be set.
        initializedList();
        return mView;
    }
    private void initializedList() {
        salesAdapter = new SalesReportAdapter(getActivity(), salesModel, this);
        recyclerViewSalesReport.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewSalesReport.setAdapter(salesAdapter);
        // The first load uses the logged-in user's "userid" from the session map, so the screen
        // opens on that user's own tree.
        loadInitialItem(appSessionManager.getUserDetails().get("userid"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_salesReportSearch: {
                Intent searchUserIntent = new Intent(getActivity(), SearchUserActivity.class);
                // Request code 420 must match the check in onActivityResult, or the user picked in
                // the search screen is ignored.
                searchUserIntent.putExtra("FUNDTYPE", "1");
                startActivityForResult(searchUserIntent, 420);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads, using the "id" extra. A cancelled search leaves the current
        // tree on screen.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            String id = data.getStringExtra("id");
            loadInitialItem(id);
        }
    }

    private void loadInitialItem(String userProfileID) {
        // When offline, only a toast is shown here, but loadSalesReport below still runs and makes
        // its own connectivity check.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0).show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // getTreesData2 takes the viewed profile id first and the logged-in user id second.
            // getUniTree2 below takes them in the opposite order.
            mApiService.getTreesData2(userProfileID, appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A reply that arrives after the fragment is detached returns before touching
                    // views or the context.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // An "error" value of 0 means success. Any other value hides the header
                        // card and shows the server's "error_report" text.
                        int errCount = response.body().get("error").getAsInt();
                        if (errCount == 0) {
                            cardViewFirstItem.setVisibility(View.VISIBLE);
                            JsonArray treeArr = response.body().get("tree_info").getAsJsonArray();
                            // Only the first entry of tree_info fills the card. Its fields are
                            // read as strings, the name is upper-cased, and most values get a
                            // label prefix such as "Rank: ".
                            JsonObject treeInfo = treeArr.get(0).getAsJsonObject();
                            textViewUserName.setText(treeInfo.get("user").getAsString());
                            textViewUserFullName.setText(treeInfo.get("name").getAsString().toUpperCase());
                            textViewJoin.setText("Join: " + treeInfo.get("join").getAsString());
                            textViewRank.setText("Rank: " + treeInfo.get("rank").getAsString());
                            textViewPositiion.setText("Position: " + treeInfo.get("status").getAsString());
                            textViewRefer.setText("Refer: " + treeInfo.get("refer").getAsString());
                            textViewSales.setText(treeInfo.get("A_Team_Member").getAsString());
                        } else {
                            cardViewFirstItem.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("BINARY TREE", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
        }
        // This runs right after the header request is queued, not after it finishes, so both
        // requests and both progress dialogs are in flight together.
        loadSalesReport(userProfileID);
    }

    private void loadSalesReport(String id) {
        // Clearing before the request empties the list on screen at once, so the previous user's
        // rows don't stay while new ones load. This happens even when the device turns out to be
        // offline.
        salesModel.clear();
        salesAdapter.notifyDataSetChanged();
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                   .progress(true, 0).show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The call is stored before enqueue so the callback below can check whether it still
            // belongs to the newest request.
            salesCall = mApiService.getUniTree2(appSessionManager.getUserDetails().get("userid"), id);
            salesCall.enqueue(new Callback<SalesMainModel>() {
                @Override
                public void onResponse(Call<SalesMainModel> call, Response<SalesMainModel> response) {
                    if (getActivity() == null) return;
                    // A newer loadSalesReport call has replaced salesCall and cleared the list for
                    // itself. Appending this older reply would mix rows of two users, so only its
                    // dialog is closed.
                    if (call != salesCall) {
                        dialog.dismiss();
                        return;
                    }
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            // Rows are appended to the list that was cleared at the start of this
                            // load.
                            salesModel.addAll(response.body().getTree());
                            salesAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), " " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("SALESREPORT_LOG", response.code() + "! Error");
                        Toast.makeText(getActivity(), response.code() + "! Error", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<SalesMainModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    Log.d("SALESREPORT_LOG", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();

                }
            });
        } else {
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getUniTreeItem(String subId) {
        loadInitialItem(subId);
    }
}
