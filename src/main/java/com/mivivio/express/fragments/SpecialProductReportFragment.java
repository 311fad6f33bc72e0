/*
 * Shows special product report entries for the session user in a searchable list. onCreateView
 * sets up in a fixed order: helpers, then view lookups, then the adapter with the first load, then
 * the search listeners. initFunc depends on the fields that initView sets. getResultList empties
 * the shared agentResultArrayList and refills it from RequestSpecialProductReport. Each keystroke
 * and each submit in the search box starts a new request from offset 0.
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
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.JoinRequestStatusAdapter;
import com.mivivio.express.fragments.joinAcceptReq.AgentResult;
import com.mivivio.express.fragments.joinAcceptReq.JoinRequestModel;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialProductReportFragment extends Fragment {

    private RecyclerView joinRequestList;
    /**
     * The adapter holds this instance, so rows are always cleared and added in place rather than
     * by replacing the list.
     */
    ArrayList<AgentResult> agentResultArrayList = new ArrayList<>();
    View view;

    CheckInternetConnection internetConnection;
    JoinRequestStatusAdapter joinRequestAcceptedAdapter;

    private AppSessionManager appSessionManager;
    SearchView searchView;

    int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         view = inflater.inflate(R.layout.fragment_special_product_report, container, false);

        // The order matters: initFunc uses joinRequestList, searchView and the session manager, so
        // it must come after initVariable and initView.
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

    /**
     * Makes the search text and hint white, then sends every query change or submit to
     * getResultList with offset 0. Returning false keeps SearchView's default handling.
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
        // This listener replaces SearchView's own close behaviour. It clears the query field found
        // through the activity and then notifies the adapter, but it does not clear the list
        // itself.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et = getActivity().findViewById(R.id.search_src_text);
                et.setText("");

                joinRequestAcceptedAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initFunc() {
        initializedFields();
        createSearchView();

    }

    private void initListener() {
    }

    /**
     * The adapter must exist before getResultList runs, because getResultList calls
     * notifyDataSetChanged on it straight away.
     */
    private void initializedFields() {
        joinRequestAcceptedAdapter = new JoinRequestStatusAdapter(agentResultArrayList, getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        joinRequestList.setAdapter(joinRequestAcceptedAdapter);
        joinRequestList.setLayoutManager(layoutManager);
        getResultList(0,"");
    }

    /**
     * The offset and the fixed count are sent as one string, so a limit of 0 becomes "0,100".
     * Every caller shown passes 0.
     */
    void getResultList(int limit,String search) {
        agentResultArrayList.clear();
        // The list is emptied and the adapter notified before the request, so the old results
        // disappear while the new search loads.
        joinRequestAcceptedAdapter.notifyDataSetChanged();
        if (internetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content( getResources().getString(R.string.pleaseWait) )
                    .progress( true, 0 )
                    .cancelable( false )
                    .show();
            APIService mApiService = ApiUtils.getApiService( appSessionManager.getUserDetails().get( "baseURL" ) );
            mApiService.RequestSpecialProductReport( appSessionManager.getUserDetails().get( "userid" ),limit+",100",search)
                    .enqueue( new Callback<JoinRequestModel>() {
                        @Override
                        public void onResponse(Call<JoinRequestModel> call, Response<JoinRequestModel> response) {
                            if (response.isSuccessful()) {
                                // The new rows are appended to the emptied list. A non-2xx
                                // response only closes the dialog and leaves the list empty, with
                                // no message.
                                agentResultArrayList.addAll( response.body().getAgentResult() );
                                joinRequestAcceptedAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<JoinRequestModel> call, Throwable t) {
                            dialog.dismiss();
                            // The dialog is dismissed first, and the return then skips the toast
                            // when the fragment is no longer attached.
                            if (getActivity() == null) return;
                            Toast.makeText( getActivity(), "Something went wrong!", Toast.LENGTH_SHORT ).show();
                            Log.d( "HOME", "onFailure: " + t.getMessage() );
                        }
                    } );
        } else
            // getView() is still null while onCreateView runs, so use the inflated view
            Snackbar.make( view, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT ).show();
    }

}
