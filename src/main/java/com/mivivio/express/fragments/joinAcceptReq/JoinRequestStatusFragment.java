/*
 * Loads the handled join requests for the signed-in user and queries the server again on every
 * change of the search text, replacing the shown rows with each answer. Every query goes through
 * one method that records its call as the latest, and replies to older calls are discarded, so
 * results from a slower, earlier search cannot overwrite a newer one. A failed request keeps the
 * old rows and shows a toast.
 */
package com.mivivio.express.fragments.joinAcceptReq;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.adapter.JoinRequestStatusAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Order Report Page 3": read-only, searchable report of the join requests already handled
 * (join_accept_report.php). The requests themselves are accepted or rejected in
 * JoinRequestFragment.
 */
public class JoinRequestStatusFragment extends Fragment {

    /**
     * Shared with the adapter by reference; cleared and refilled in place on each accepted reply.
     */
    private final ArrayList<AgentResult> agentResultArrayList = new ArrayList<>();
    private JoinRequestStatusAdapter adapter;
    private AppSessionManager appSessionManager;
    /**
     * The most recent request; only its reply may change the rows.
     */
    private Call<JoinRequestModel> currentCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_request_status, container, false);
        appSessionManager = new AppSessionManager(getActivity());

        RecyclerView requestList = view.findViewById(R.id.requestList);
        adapter = new JoinRequestStatusAdapter(agentResultArrayList, getActivity());
        requestList.setLayoutManager(new LinearLayoutManager(getActivity()));
        requestList.setAdapter(adapter);

        SearchView searchView = view.findViewById(R.id.sv_sendTo);
        // Both submit and each keystroke search at once, with no delay, so typing a word starts
        // one request per character. Returning false leaves SearchView's own default handling in
        // place.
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
        // First load, with an empty search, before the user types anything.
        getResultList(0, "");
        return view;
    }

    /** Replaces the rows with the report for the search text; the paging argument is "<limit>,100". */
    private void getResultList(int limit, String search) {
        if (!new CheckInternetConnection().isInternetAvailable(getActivity())) {
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The paging argument is built as text, so a limit of 0 gives "0,100". The call is stored
        // before it is enqueued so the guard in the reply can recognise it.
        currentCall = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .RequestJOinStatusList(appSessionManager.getUserDetails().get("userid"), limit + ",100", search);
        currentCall.enqueue(new Callback<JoinRequestModel>() {
                    @Override
                    public void onResponse(Call<JoinRequestModel> call, Response<JoinRequestModel> response) {
                        // Drops stale replies: typing "a" then "ab" starts two calls. If the reply
                        // for "a" arrives after the "ab" call began, currentCall is the "ab" call
                        // and the "a" rows are ignored.
                        if (call != currentCall) {
                            return;
                        }
                        // An unsuccessful reply, or one without rows, leaves the current list
                        // untouched and shows nothing.
                        if (response.isSuccessful() && response.body() != null && response.body().getAgentResult() != null) {
                            agentResultArrayList.clear();
                            agentResultArrayList.addAll(response.body().getAgentResult());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<JoinRequestModel> call, Throwable t) {
                        if (getActivity() == null) return;
                        Log.d("JOIN_STATUS", "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
