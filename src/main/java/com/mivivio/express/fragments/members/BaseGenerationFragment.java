/*
 * Loads the signed-in member's generations once, when the view is created, and lets a tap on a
 * generation open the members screen for it. The base class owns the row data and the adapter; a
 * subclass contributes the list view through view binding, the request and the destination
 * activity. The fragment registers itself as the adapter's click listener, so taps come back to
 * onItemClickListner, which passes the tapped generation on as an extra.
 */
package com.mivivio.express.fragments.members;

import android.app.Activity;
import android.content.Intent;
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
import com.mivivio.express.CallBack.GenerationItemClickListner;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.GenerationDataListModel;
import com.mivivio.express.Networks.Model.GenerationDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.GenerationAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's generations with their member counts; a generation opens its members. Subclasses
 * hold the bound list and give the request and the members screen.
 */
public abstract class BaseGenerationFragment extends Fragment implements GenerationItemClickListner {
    /**
     * Shared with the adapter; a successful reply appends its rows here and the adapter is then
     * told to redraw.
     */
    private final List<GenerationDataListModel> generations = new ArrayList<>();
    private GenerationAdapter adapter;
    private AppSessionManager appSessionManager;

    /** The bound generation list. */
    protected abstract RecyclerView generationList();

    /** The request for the member's generations. */
    protected abstract Call<GenerationDataModel> request(APIService api, String userId);

    /** The screen that lists one generation's members, given its number as "SLNUMBER". */
    protected abstract Class<? extends Activity> detailsActivity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_generation, container, false);
        // Must run before generationList() is called below: binding fills the subclass's annotated
        // view fields, and before it the list the subclass returns is not bound yet.
        ButterKnife.bind(this, view);
        appSessionManager = new AppSessionManager(getActivity());
        // Passing this as the listener is what routes row taps to onItemClickListner.
        adapter = new GenerationAdapter(generations, this);
        generationList().setLayoutManager(new LinearLayoutManager(getActivity()));
        generationList().setAdapter(adapter);

        if (new CheckInternetConnection().isInternetAvailable(getActivity())) {
            // The subclass decides which endpoint is called; the base URL and the user id come
            // from the session.
            request(ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")),
                    appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<GenerationDataModel>() {
                        @Override
                        public void onResponse(Call<GenerationDataModel> call, Response<GenerationDataModel> response) {
                            // The reply may arrive after the fragment has detached; returning here
                            // keeps the toasts below from running without the activity.
                            if (getActivity() == null) return;
                            if (response.isSuccessful() && response.body() != null) {
                                // Error 0 means the rows are valid; any other value comes with a
                                // message that is shown as the server wrote it.
                                if (response.body().getError() == 0) {
                                    generations.addAll(response.body().getGenInfo());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("GENERATION", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<GenerationDataModel> call, Throwable t) {
                            if (getActivity() == null) return;
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // Offline, no request is sent and the list stays empty.
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    /** Opens the members of the tapped generation. */
    @Override
    public void onItemClickListner(String generation) {
        // The generation arrives as the adapter supplies it and is forwarded unchanged under
        // "SLNUMBER".
        startActivity(new Intent(getActivity(), detailsActivity()).putExtra("SLNUMBER", generation));
    }
}
