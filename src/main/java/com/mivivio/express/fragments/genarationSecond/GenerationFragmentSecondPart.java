/*
 * Fetches the part-2 generations for the signed-in user once, when the view is created, and shows
 * them in a list. The user id and the server base URL both come from the session store. The
 * adapter is built over a list the fragment owns, and the reply's rows are appended to that same
 * list before the adapter is told to redraw. Error replies and failures surface only as short
 * toasts.
 */
package com.mivivio.express.fragments.genarationSecond;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.GenerationDataListModel;
import com.mivivio.express.Networks.Model.GenerationDataModel;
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
 * "My Sales (Second Part)": the generations of the part-2 plan. No members screen exists for this plan, so rows open nothing.
 */
public class GenerationFragmentSecondPart extends Fragment {
    private RecyclerView recyclerViewGen;

    /**
     * Owned by the fragment and handed to the adapter by reference, so whatever is added here is
     * what the adapter displays; rows are only ever added, never removed.
     */
    private final List<GenerationDataListModel> generations = new ArrayList<>();
    private GenerationAdapter adapter;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_generation, container, false);
        recyclerViewGen = view.findViewById(R.id.rv_generation);
        appSessionManager = new AppSessionManager(getActivity());
        // Passing null as the click listener is what leaves the rows without a tap action.
        adapter = new GenerationAdapter(generations, null);
        recyclerViewGen.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewGen.setAdapter(adapter);

        // Without a connection no request is made and the list stays empty.
        if (new CheckInternetConnection().isInternetAvailable(getActivity())) {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getGenerationSecond(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<GenerationDataModel>() {
                        @Override
                        public void onResponse(Call<GenerationDataModel> call, Response<GenerationDataModel> response) {
                            // The reply can arrive after the fragment has left its activity;
                            // without this guard the toasts below would run with a null context.
                            if (getActivity() == null) return;
                            if (response.isSuccessful() && response.body() != null) {
                                // A successful HTTP reply still carries its own error field: 0
                                // means the rows are valid, and any other value comes with a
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
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
        }
        return view;
    }
}
