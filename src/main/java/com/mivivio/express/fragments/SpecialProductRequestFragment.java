/*
 * Lists pending special product requests for the session user, with a search box and accept or
 * reject buttons on each row. Setup follows the same order as the report screen: helpers, view
 * lookups, the adapter with the first load, then the search listeners. The adapter sends button
 * taps back through JoinRequestAcceptedInterface. StatusChange then posts condition "1" or "2"
 * with the row's id, and on success reloads the whole list from offset 0 with an empty search.
 */
package com.mivivio.express.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.JoinRequestAcceptedAdapter;
import com.mivivio.express.fragments.joinAcceptReq.AgentResult;
import com.mivivio.express.fragments.joinAcceptReq.JoinRequestModel;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.interfaces.JoinRequestAcceptedInterface;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialProductRequestFragment extends Fragment implements JoinRequestAcceptedInterface {
    private RecyclerView joinRequestList;
    /**
     * The adapter holds this instance. Tap positions from the adapter index into it, so it is only
     * cleared and refilled in place.
     */
    ArrayList<AgentResult> agentResultArrayList = new ArrayList<>();
    View view;

    CheckInternetConnection internetConnection;
    JoinRequestAcceptedAdapter joinRequestAcceptedAdapter;

    private AppSessionManager appSessionManager;
    SearchView searchView;

    int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_special_product_request, container, false);
        // initFunc depends on the session manager and the view fields, so these calls must stay in
        // this order.
        this.initVariable();
        this.initView(view);
        this.initFunc();
        this.initListener();
        return view;
    }

    private void initVariable() {
        appSessionManager = new AppSessionManager(getActivity());
        internetConnection = new CheckInternetConnection();

    }

    private void initView(View view) {
        joinRequestList = view.findViewById(R.id.requestList);
        searchView = view.findViewById(R.id.sv_sendTo);
    }

    private void initFunc() {
        initializedFields();
        createSearchView();

    }

    /**
     * Each query change or submit reloads from offset 0 with the typed text. The close button's
     * own listener replaces the default one, so it clears the field and notifies the adapter but
     * does not empty the list.
     */
    void createSearchView() {
        EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                getResultList(0, query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getResultList(0, newText);
                return false;
            }
        });

        View closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et = getActivity().findViewById(R.id.search_src_text);
                et.setText("");

                joinRequestAcceptedAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initListener() {

    }

    private void initializedFields() {
        joinRequestAcceptedAdapter = new JoinRequestAcceptedAdapter(agentResultArrayList, getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        joinRequestList.setAdapter(joinRequestAcceptedAdapter);
        joinRequestList.setLayoutManager(layoutManager);
        getResultList(0, "");
        // The first load is asynchronous and its rows only appear in a later main-thread callback,
        // so the listener is in place before any row can be tapped.
        joinRequestAcceptedAdapter.setOnJoinClickListener(this);

    }


    @Override
    public void onAcceptClick(View view, int position) {
        // The position is the adapter position, which indexes this same list. "1" is sent as the
        // condition for accept.
        StatusChange("1",agentResultArrayList.get(position).getId());
    }

    @Override
    public void onRejectClick(View view, int position) {
        // Same lookup as accept, but sends "2" as the condition.
        StatusChange("2",agentResultArrayList.get(position).getId());
    }


    /**
     * The offset is sent as one string with the fixed count, so 0 becomes "0,100". The list is
     * emptied and the adapter notified before the request goes out.
     */
    void getResultList(int limit, String search) {
        agentResultArrayList.clear();
        joinRequestAcceptedAdapter.notifyDataSetChanged();
        if (internetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.RequestSpecialProductList(appSessionManager.getUserDetails().get("userid"), limit + ",100", search)
                    .enqueue(new Callback<JoinRequestModel>() {
                        @Override
                        public void onResponse(Call<JoinRequestModel> call, Response<JoinRequestModel> response) {
                            if (response.isSuccessful()) {
                                // The rows are appended to the emptied list. A non-2xx response
                                // only closes the dialog.
                                agentResultArrayList.addAll(response.body().getAgentResult());
                                joinRequestAcceptedAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<JoinRequestModel> call, Throwable t) {
                            dialog.dismiss();
                            if (getActivity() == null) return;
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            Log.d("HOME", "onFailure: " + t.getMessage());
                        }
                    });
        } else
            // getView() is still null while onCreateView runs, so use the inflated view
            Snackbar.make(view, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Posts the session user, the request id and the condition to RequestSpecialProductStatus.
     * Only a 2xx response whose "error" is 0 counts as success.
     */
    void StatusChange(String condition,String id){
        if (internetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.RequestSpecialProductStatus(appSessionManager.getUserDetails().get("userid"), id,condition)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Both the toast and the reload need the activity, so a response that
                            // arrives after the fragment detaches is dropped here.
                            if (getActivity() == null) return;
                            if (response.isSuccessful()) {
                                int err = response.body().get("error").getAsInt();
                                // A non-zero "error" shows no message and only closes the dialog.
                                if(err==0){
                                    Toast.makeText(getActivity(), "success!", Toast.LENGTH_SHORT).show();
                                    // After a change the list reloads from offset 0 with an empty
                                    // search, so the changed request is shown in its new state or
                                    // no longer appears, and any typed filter is dropped.
                                    getResultList(0, "");
                                }
                                dialog.dismiss();
                            } else {

                                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismiss();
                            if (getActivity() == null) return;
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            Log.d("HOME", "onFailure: " + t.getMessage());
                        }
                    });
        } else
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
    }

}
