/*
 * Plugs the third-part plan into the shared generation list. It names the list view, builds the
 * getGenerationThird request for a user id, and picks GenerationDetailsThirdPartActivity as the
 * screen a generation opens.
 */
package com.mivivio.express.activity.part3;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.Networks.Model.GenerationDataModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.fragments.members.BaseGenerationFragment;

import retrofit2.Call;

/**
 * "My Sales (Third Part)": the generations of the part-3 plan; a generation opens its members.
 */
public class GenerationFragmentThirdPart extends BaseGenerationFragment {
    RecyclerView recyclerViewGen;

    @Override
    protected RecyclerView generationList() {
        return recyclerViewGen;
    }

    /**
     * This only builds the Call; nothing in this class enqueues it.
     */
    @Override
    protected Call<GenerationDataModel> request(APIService api, String userId) {
        return api.getGenerationThird(userId);
    }

    @Override
    protected Class<? extends Activity> detailsActivity() {
        return GenerationDetailsThirdPartActivity.class;
    }
}
