package com.mivivio.express.activity.part3;

import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.fragments.RankGalleryFragment;
import com.mivivio.express.model.RankGalleryModel;

import retrofit2.Call;

/**
 * "Business Partner Gallery Three": the ranks of the part-3 plan (rank_gallery3.php) with their
 * member counts; a rank opens its members in RankDetailsActivity. Same flow as RankGalleryFragment.
 */
public class RankGalleryThreeFragment extends RankGalleryFragment {

  @Override
  protected Call<RankGalleryModel> rankGalleryCall(APIService mApiService) {
    return mApiService.getRankGalleryList3();
  }
}
