/*
 * Shows join requests from the server in a searchable list and lets the user accept or reject each
 * one. onCreateView builds the session and connectivity helpers, finds the views, attaches the
 * adapter and runs a first unfiltered load, then attaches the search listener. Each search change,
 * each submit and each successful status change goes through getResultList. getResultList empties
 * the list and tags its request with a sequence number, so only the newest reply fills the list.
 * Accept and reject send a status code for the tapped item's id and reload the unfiltered list
 * once the server reports no error.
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

public class JoinRequestFragment extends Fragment implements JoinRequestAcceptedInterface {

    View view;
    CheckInternetConnection internetConnection;
    SearchView searchView;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps reading the same object.
     */
    ArrayList<AgentResult> agentResultArrayList = new ArrayList<>();
    JoinRequestAcceptedAdapter joinRequestAcceptedAdapter;

    private AppSessionManager appSessionManager;
    private RecyclerView joinRequestList;
    int loadMore = 0;
    /**
     * Counts list requests. getResultList raises it before each call, and a reply is applied only
     * while its captured value still matches. If request 3 answers after request 4 was sent,
     * request 3's rows are dropped.
     */
    private int resultRequestSeq = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.fragment_join_request, container, false);
        // The helpers and views must exist before initFunc, because the first list request made
        // there uses the session manager, the connectivity checker and the RecyclerView.
        initVariable();
        initView(view);
        initFunc();
        initListener();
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

    void createSearchView() {
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        // The query text and hint are drawn white through the SearchView's inner text field.
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submits and text changes both restart from offset 0 with the current text.
                // Returning false leaves the SearchView's own handling in place.
                getResultList(0,query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getResultList(0,newText);
                return false;
            }
        });

        View closeButton = searchView.findViewById(R.id.search_close_btn);
        // The close button empties the query field, looked up through the activity, and redraws
        // the adapter.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText) getActivity().findViewById(R.id.search_src_text)).setText("");
                joinRequestAcceptedAdapter.notifyDataSetChanged();
            }
        });
    }
    private void initListener() {

    }

    private void initializedFields() {
        // The adapter is handed the shared list, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        joinRequestAcceptedAdapter = new JoinRequestAcceptedAdapter(agentResultArrayList, getActivity());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        joinRequestList.setAdapter(joinRequestAcceptedAdapter);
        joinRequestList.setLayoutManager(layoutManager);

        // The first load is enqueued before the click listener is set. Its reply arrives in a
        // later main-thread callback, so the listener is in place before any rows appear.
        getResultList(0,"");
        joinRequestAcceptedAdapter.setOnJoinClickListener(this);

    }

    void getResultList(int limit,String search) {
        // The list is emptied and redrawn before the connectivity check, so an offline search also
        // leaves the screen empty.
        agentResultArrayList.clear();
        joinRequestAcceptedAdapter.notifyDataSetChanged();
        final int seq = ++resultRequestSeq;
        if (internetConnection.isInternetAvailable(getActivity())) {
            // Each call opens its own non-cancelable progress dialog, and only that request's
            // callback dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).title(getResources().getString(R.string.loading)).content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).show();
            APIService mApiService = ApiUtils.getApiService(this.appSessionManager.getUserDetails().get("baseURL"));

            // Paging is sent as offset,count. For example, limit 0 gives "0,100", the first
            // hundred matches for the search text.
            mApiService.RequestJOinList(
                    this.appSessionManager.getUserDetails().get("userid"),
                    limit + ",100",
                    search
            ).enqueue(new Callback<JoinRequestModel>() {
                @Override
                public void onResponse(Call<JoinRequestModel> call, Response<JoinRequestModel> response) {
                    // A stale reply (seq lower than resultRequestSeq) or an unsuccessful one only
                    // closes its dialog and leaves the list as it is.
                    if (response.isSuccessful() && seq == resultRequestSeq) {
                        agentResultArrayList.clear();
                        agentResultArrayList.addAll(response.body().getAgentResult());
                        joinRequestAcceptedAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                    else {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<JoinRequestModel> call, Throwable t) {
                    dialog.dismiss();
                    // The dialog is dismissed before the attachment check, so it closes even when
                    // the fragment has gone.
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.d("HOME", "onFailure: " + t.getMessage());
                }
            });
        }
        else {
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAcceptClick(View view, int position) {
        // Accept sends status "1" and reject sends "2", each with the id of the row at the tapped
        // position.
        StatusChange("1",agentResultArrayList.get(position).getId() );
    }



    @Override
    public void onRejectClick(View view, int position) {
        StatusChange("2",agentResultArrayList.get(position).getId() );
    }

    /**
     * Posts the chosen status for one request id. On a successful reply, the JSON "error" field
     * decides the outcome. A value of 0 shows a success toast and reloads from offset 0 with no
     * search text. Any other value only closes the dialog, with no message.
     */
    void StatusChange(String condition,String id) {
        if (internetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).title(getResources().getString(R.string.loading)).content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).show();
            APIService mApiService = ApiUtils.getApiService(this.appSessionManager.getUserDetails().get("baseURL"));

            mApiService.RequestJOinStatus(
                    this.appSessionManager.getUserDetails().get("userid"),
                    id,
                    condition
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        int err = response.body().get("error").getAsInt();
                        if (err == 0){
                                Toast.makeText(getActivity(), "success!", Toast.LENGTH_SHORT).show();
                                // This reload raises resultRequestSeq again, so a search reply
                                // still in flight is dropped.
                                getResultList(0,"");
                        }

                        dialog.dismiss();
                    }
                    else {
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
        }
        else {
            // The offline message is anchored on the fragment's root view.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
