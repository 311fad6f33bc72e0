/*
 * Shows a sales report for one user: a header card with that user's details and a list of rows
 * below it. The first load uses the session's "userid". After that, tapping a row (through
 * getUniTreeItem) or picking a user in SearchUserActivity reloads both parts for the chosen id.
 * loadInitialItem sends the header request and then calls loadSalesReport, which refills the
 * salesModel list that the adapter reads. Both requests get the base URL and the session user id
 * from AppSessionManager, and each one shows and dismisses its own progress dialog.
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

/**
 * The adapter reports row taps back through OnUniTreeItemClick, and the search icon's taps come in
 * through View.OnClickListener.
 */
public class SalesReportFragment extends Fragment implements OnUniTreeItemClick, View.OnClickListener {

    private View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private CardView cardViewFirstItem;
    private TextView textViewUserName, textViewUserFullName, textViewSales, textViewRank, textViewPositiion, textViewJoin, textViewRefer;
    private ImageView binarySearchTree;
    /**
     * The adapter holds this same instance. It is only cleared and refilled in place and never
     * reassigned, so notifyDataSetChanged is enough to show new rows.
     */
    private List<SalesTreeModel> salesModel = new ArrayList<>();

    private RecyclerView recyclerViewSalesReport;
    private SalesReportAdapter salesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // The search icon is the only view wired to onClick, so the switch there has a single
        // case.
        binarySearchTree.setOnClickListener(this);

        // This must run after recyclerViewSalesReport is looked up, because it attaches the
        // adapter and starts the first network load.
        initializedList();

        return mView;
    }

    private void initializedList() {
        // Passing this as the click callback is what routes row taps into getUniTreeItem.
        salesAdapter = new SalesReportAdapter(getActivity(), salesModel, this);

        recyclerViewSalesReport.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewSalesReport.setAdapter(salesAdapter);
        // On the first load the profile id and the session user id are the same value, so both
        // arguments of getTreesData match.
        loadInitialItem(appSessionManager.getUserDetails().get("userid"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_salesReportSearch:
                Intent intent = new Intent(getActivity(), SearchUserActivity.class);
                intent.putExtra("FUNDTYPE", "1");
                // The request code 420 must match the check in onActivityResult, or the chosen
                // user is ignored. The "FUNDTYPE" extra is passed through as it stands.
                startActivityForResult(intent, 420);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request reloads the report. If the user cancels, the current
        // user stays on screen, and the "id" extra becomes the user being viewed.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            String id = data.getStringExtra("id");
            loadInitialItem(id);
        }
    }

    /**
     * Fills the header card for userProfileID and then starts the list load. loadSalesReport is
     * called once the header request is queued, not once it completes, so the two responses can
     * arrive in either order. It is also called when the connectivity check fails, and then it
     * runs its own check.
     */
    private void loadInitialItem(String userProfileID) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0)
                    .show();
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The viewed profile goes first and the session user second. getSalesReport takes
            // these two values in the opposite order.
            mApiService.getTreesData(userProfileID, appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                // The server signals failure in the body's "error" field. A 2xx
                                // response with a non-zero value is handled as an error, and its
                                // "error_report" text is shown instead.
                                int errCount = response.body().get("error").getAsInt();
                                if (errCount == 0) {
                                    cardViewFirstItem.setVisibility(View.VISIBLE);
                                    JsonArray treeArr = response.body().get("tree_info").getAsJsonArray();
                                    // Only the first element of "tree_info" is read. Its fields
                                    // fill the card, with labels such as "Rank: " added as
                                    // prefixes and the name upper-cased.
                                    JsonObject treeInfo = treeArr.get(0).getAsJsonObject();
                                    textViewUserName.setText(treeInfo.get("user").getAsString());
                                    textViewUserFullName.setText(treeInfo.get("name").getAsString().toUpperCase());
                                    textViewJoin.setText("Join: " + treeInfo.get("join").getAsString());
                                    textViewRank.setText("Rank: " + treeInfo.get("rank").getAsString());
                                    textViewPositiion.setText("Position: " + treeInfo.get("status").getAsString());
                                    textViewRefer.setText("Affiliate: " + treeInfo.get("refer").getAsString());
                                    textViewSales.setText(treeInfo.get("A_Team_Member").getAsString());
                                } else {
                                    // Hiding the card stops the previously viewed user's details
                                    // from staying on screen next to the error message.
                                    cardViewFirstItem.setVisibility(View.GONE);
                                    showToast(response.body().get("error_report").getAsString());
                                }
                            } else {
                                Log.e("BINARY TREE", "Error :" + response.code());
                                showToast("Error!");
                            }

                            // Reached on every path through onResponse, so the dialog closes
                            // whether the body held data, a server error or a non-2xx code.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            showToast("Internet Problem!");
                            dialog.dismiss();
                        }
                    });
        } else
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();

        loadSalesReport(userProfileID);
    }

    private void loadSalesReport(String id) {
        // Cleared before the request, so rows from the previously viewed user never mix with the
        // new ones. The adapter is notified of the clear and again when new rows arrive.
        salesModel.clear();
        salesAdapter.notifyDataSetChanged();
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getSalesReport(appSessionManager.getUserDetails().get("userid"), id).enqueue(new Callback<SalesMainModel>() {
                @Override
                public void onResponse(Call<SalesMainModel> call, Response<SalesMainModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            // The rows are appended to a list that was emptied when this load
                            // started, so only this user's rows are shown.
                            salesModel.addAll(response.body().getTree());
                            salesAdapter.notifyDataSetChanged();
                        } else
                            showToast(" " + response.body().getErrorReport());
                    } else {
                        Log.e("SALESREPORT_LOG", response.code() + "! Error");
                        showToast(response.code() + "! Error");
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<SalesMainModel> call, Throwable t) {
                    Log.d("SALESREPORT_LOG", "onFailure: " + t.getMessage());
                    showToast("Something went wrong!");
                    dialog.dismiss();
                }
            });
        } else
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getUniTreeItem(String subId) {
        loadInitialItem(subId);
    }

    /**
     * Callbacks can arrive after the fragment has detached, when getActivity() returns null. The
     * check skips the toast instead of passing a null context.
     */
    private void showToast(String text) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
