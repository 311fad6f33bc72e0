/*
 * Shows a list of free games that grows page by page from a remote API, after the user picks free
 * or paid games in a popup. onCreateView binds the views and opens the popup. Picking free sets up
 * the RecyclerView and asks for the first page; picking paid closes the host activity. Pages of 10
 * are appended to mModel, the same list the adapter draws from, and the adapter's bottom-reached
 * callback asks for the next offset. Tapping a row opens GameStartActivity with that game's fields
 * as extras.
 */
package com.mivivio.express.fragments.members;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.CallBack.RecycleViewItemClickListener;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.FreeGameListDataListModel;
import com.mivivio.express.Networks.Model.FreeGameListDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.GameStartActivity;
import com.mivivio.express.adapter.FreeGameListAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GamesFragment extends Fragment implements RecycleViewItemClickListener {

    View mView;

    @BindView(R.id.rv_free_game_list)
    RecyclerView recyclerViewFreeGameList;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * Shared with the adapter by reference, so appending here and calling notifyDataSetChanged is
     * how new rows appear; items are only ever appended, so positions from the adapter stay valid
     * for onItemClick.
     */
    private List<FreeGameListDataListModel> mModel = new ArrayList<>();
    private FreeGameListAdapter mAdapter;

    /**
     * Offset of the last page loaded. It grows by 10 on each page loaded, so pages start at 0,
     * 10, 20 and so on.
     */
    int loadMore = 0;

    public GamesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_games, container, false);

        // Binding must happen before the popup can be answered, because the free-game choice uses
        // recyclerViewFreeGameList.
        ButterKnife.bind(this, mView);

        // Read in parseData for the base URL and user id of each request.
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The list stays empty until the user answers the popup; nothing is requested here.
        loadGameList();

        return mView;
    }

    void loadGameList() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog is created before its content view is set, so the click handlers below can
        // capture it and dismiss it.
        final AlertDialog adchoseGameType = builder.create();
        View customView = getActivity().getLayoutInflater().inflate(R.layout.popup_free_paid_game, null);
        LinearLayout freeGame = customView.findViewById(R.id.lnr_game_free);
        LinearLayout paidGame = customView.findViewById(R.id.lnr_game_paid);

        freeGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initializedFields();
                adchoseGameType.dismiss();
            }
        });

        paidGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "Paid game not ready yet!", Toast.LENGTH_SHORT).show();
                // Finishing the host activity means picking paid leaves this screen.
                getActivity().finish();
                adchoseGameType.dismiss();
            }
        });

        // Not cancelable, so back or an outside tap cannot close the popup without a choice.
        adchoseGameType.setCancelable(false);

        adchoseGameType.setView(customView);
        adchoseGameType.show();
    }

    private void initializedFields() {
        // This fragment is passed as the click listener, which routes row taps to onItemClick.
        mAdapter = new FreeGameListAdapter(mModel, getActivity(), this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerViewFreeGameList.setAdapter(mAdapter);
        recyclerViewFreeGameList.setLayoutManager(layoutManager);
        // First page at offset 0; loadMore keeps its value of 0 until a page succeeds.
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
     * Requests one page of 10 starting at loadMoreValue, sent as "offset,10" (offset 20 gives
     * "20,10"), behind a progress dialog that blocks the screen until the callback runs. Offline,
     * it shows a snackbar instead and sends nothing.
     */
    private void parseData(final int loadMoreValue) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // A service is built for each call from the base URL held in the session.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

            mApiService.getFreeGameList(
                    appSessionManager.getUserDetails().get("userid"),
                    loadMoreValue + ",10"
            ).enqueue(new Callback<FreeGameListDataModel>() {
                @Override
                public void onResponse(Call<FreeGameListDataModel> call, Response<FreeGameListDataModel> response) {
                    // Stops if the fragment is no longer attached, since the toasts below need an
                    // activity.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        int errCount = response.body().getError();
                        // A nonzero error count is reported as the end of the list; the list and
                        // the offset stay as they were.
                        if (errCount == 0) {
                            mModel.addAll(response.body().getGamesInfo());
                            // The offset is stored only on success: loading offset 10 sets
                            // loadMore to 10, so the next bottom reach asks for 20.
                            loadMore = loadMoreValue;
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("FREE_GAME_LIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<FreeGameListDataModel> call, Throwable t) {
                    // Dismissed before the attachment check, so the progress dialog closes even if
                    // the fragment has gone.
                    dialog.dismiss();
                    if (getActivity() == null) return;
                    Log.d("FREE_GAME_LIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Anchored to the fragment's root view from onCreateView.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter and indexes mModel, the same list it displays.
        FreeGameListDataListModel dataListModel = mModel.get(position);
        Intent intent = new Intent(getActivity(), GameStartActivity.class);

        // Passing the data to the Game Start Activity
        intent.putExtra("GID", dataListModel.getCode());
        intent.putExtra("GNAME", dataListModel.getTitle());
        intent.putExtra("GTIME", dataListModel.getTime());
        intent.putExtra("GVALIDATY", dataListModel.getLastTime());
        intent.putExtra("GIMAGE", dataListModel.getImage());

        getActivity().startActivity(intent);
    }
}
