/*
 * Lists a page of accepted withdrawals in a RecyclerView and loads the next page when the adapter
 * reports its bottom was reached. Each request goes through parseData, which shows a blocking
 * progress dialog, asks the server for ten rows from the current list size and appends the reply.
 * The list, the isLoading flag and the search text are shared by the scroll listener, the search
 * button and the callbacks. A new search empties the list before asking again from offset 0.
 */
package com.mivivio.express.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.AcceptedWithdrawAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.AcceptedWithdrawListModel;
import com.mivivio.express.model.AcceptedWithdrawModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The withdrawals this agent has accepted, ten rows a page, with a search (more than 2 characters)
 * like the list awaiting acceptance.
 */
public class AcceptedWithdrawFragment extends Fragment {

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    private AcceptedWithdrawAdapter adapter;
    /**
     * The adapter holds this same list, so every change here must be followed by a notify call to
     * keep the view in step.
     */
    private final List<AcceptedWithdrawListModel> acceptedList = new ArrayList<>();
    private EditText editTextSearch;
    private String searchValue = "";
    /**
     * Set before a request and cleared when it completes, so scrolling to the bottom while a page
     * is loading does not start a second request for the same offset.
     */
    private boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accepted_withdraw, container, false);
        appSessionManager = new AppSessionManager(getContext());
        checkInternetConnection = new CheckInternetConnection();
        editTextSearch = view.findViewById(R.id.et_acceptedWithdrawSearch);

        RecyclerView recyclerView = view.findViewById(R.id.acceptedWithdrawRecycler);
        adapter = new AcceptedWithdrawAdapter(acceptedList, getContext());
        adapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                if (!isLoading) {
                    // The offset is the number of rows already held; with 20 rows the next request
                    // asks for "20,10".
                    parseData(acceptedList.size());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.img_acceptedWithdrawSearch).setOnClickListener(v -> {
            // Fewer than three non-blank characters is refused, so an existing search can't be
            // replaced by an empty one here.
            if (editTextSearch.getText().toString().trim().length() > 2) {
                // The list is emptied and the adapter told first, so the results of the new search
                // don't follow rows from the old one.
                acceptedList.clear();
                adapter.notifyDataSetChanged();
                // Kept in the field, so every later page from scrolling uses the same search.
                searchValue = editTextSearch.getText().toString().trim();
                parseData(0);
            } else {
                editTextSearch.setError("Error!");
            }
        });

        // First page at start, with the search still empty.
        parseData(0);
        return view;
    }

    private void parseData(int offset) {
        // With no connection the method returns before isLoading is set, so a later bottom-reached
        // event can try again.
        if (!checkInternetConnection.isInternetAvailable(getContext())) {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        isLoading = true;
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).show();
        // The server base URL and user id come from the stored session details.
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        // The second argument joins the starting offset and a page size of ten, as in "0,10" for
        // the first page.
        mApiService.getAcceptedAgentWithdraw(appSessionManager.getUserDetails().get("userid"), offset + ",10", searchValue)
                .enqueue(new Callback<AcceptedWithdrawModel>() {
                    @Override
                    public void onResponse(Call<AcceptedWithdrawModel> call, Response<AcceptedWithdrawModel> response) {
                        // Once the fragment has left its activity, the reply is dropped without
                        // touching views.
                        if (getActivity() == null) return;
                        isLoading = false;
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                // Rows are appended, not replaced, which is what makes
                                // offset-based paging build one continuous list.
                                acceptedList.addAll(response.body().getAgentResult());
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                        // Dismissed on every path that reaches here, including server errors,
                        // since the dialog cannot be cancelled by the user.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<AcceptedWithdrawModel> call, Throwable t) {
                        if (getActivity() == null) return;
                        isLoading = false;
                        dialog.dismiss();
                        Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
