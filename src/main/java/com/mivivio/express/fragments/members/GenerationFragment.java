/*
 * Fills BaseGenerationFragment's generation list by calling getGeneration with the user id it is
 * given. It names GenerationDetailsActivity as the screen that a chosen generation opens.
 */
package com.mivivio.express.fragments.members;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.Model.GenerationDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.activity.GenerationDetailsActivity;

import retrofit2.Call;

/**
 * "My Team": the member's generations with their member counts; a generation opens its members.
 */
public class GenerationFragment extends BaseGenerationFragment {
    RecyclerView recyclerViewGen;

    @Override
    protected RecyclerView generationList() {
        return recyclerViewGen;
    }

    @Override
    protected Call<GenerationDataModel> request(APIService api, String userId) {
        return api.getGeneration(userId);
    }

    @Override
    protected Class<? extends Activity> detailsActivity() {
        return GenerationDetailsActivity.class;
    }
}
