/*
 * Fetches a rank list from the session's baseURL when the view is created and shows it in a
 * vertical RecyclerView. The request comes from the overridable rankGalleryCall, so a subclass
 * keeps the loading, error and offline handling while choosing another endpoint. With no
 * connection, it shows an indefinite snackbar whose RETRY action runs the whole check and load
 * again.
 */
package com.mivivio.express.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.RankGalleryAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.RankGalleryListModel;
import com.mivivio.express.model.RankGalleryModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankGalleryFragment extends Fragment {

  private RecyclerView rankRecycler;
  /**
   * Replaced by the server's list on each successful load.
   */
  private List<RankGalleryListModel> rankGalleryList = new ArrayList<>();
  private RankGalleryAdapter rankGalleryAdapter;
  CheckInternetConnection checkInternetConnection;
  AppSessionManager appSessionManager;

  @Override
  public View onCreateView(LayoutInflater inflater,
    ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_rank_gallery, container, false);

    appSessionManager = new AppSessionManager(getActivity());
    checkInternetConnection = new CheckInternetConnection();
    rankRecycler = view.findViewById(R.id.rankRecycler);
    // Loaded once per view creation, not on resume, so coming back to the fragment without
    // rebuilding its view keeps the earlier list.
    loadRankGallery();

    return view;
  }

  /** The rank list this gallery shows; RankGalleryThreeFragment asks for the part-3 plan's. */
  protected Call<RankGalleryModel> rankGalleryCall(APIService mApiService) {
    return mApiService.getRankGalleryList();
  }

  private void loadRankGallery() {
    // The connectivity result decides between sending the request under a non-cancelable spinner
    // and showing the offline snackbar.
    if (checkInternetConnection.isInternetAvailable(getActivity())) {

      MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
        .title(getResources().getString(R.string.loading))
        .content(getResources().getString(R.string.pleaseWait))
        .progress(true, 0)
        .cancelable(false)
        .show();
      APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
      rankGalleryCall(mApiService).enqueue(new Callback<RankGalleryModel>() {
        @Override
        public void onResponse(Call<RankGalleryModel> call, Response<RankGalleryModel> response) {
          // Skips all view work once the fragment is detached.
          if (getActivity() == null) return;
          if (response.isSuccessful()) {
            int errCount = response.body().getError();
            // 0 means success; any other value shows the server's errorReport as a toast and
            // leaves the list unchanged.
            if (errCount == 0) {

              rankGalleryList = response.body().getRankInfo();
              rankGalleryAdapter = new RankGalleryAdapter(rankGalleryList, getActivity());
              RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
              rankRecycler.setLayoutManager(layoutManager);
              rankRecycler.setItemAnimator(new DefaultItemAnimator());
              rankRecycler.setAdapter(rankGalleryAdapter);

            } else {
              Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
            }
          } else {
            Log.e("GENERATION", "Error :" + response.code());
            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
          }

          dialog.dismiss();
        }

        @Override
        public void onFailure(Call<RankGalleryModel> call, Throwable t) {
          // Dismissed before the detach check so the spinner closes in either case.
          dialog.dismiss();
          if (getActivity() == null) return;
          Log.d("GENERATION", "onFailure: " + t.getMessage());
          Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
      });
    } else {
      // Attached to the activity's root decor view. LENGTH_INDEFINITE keeps it on screen until it
      // is dismissed. Tapping RETRY re-enters loadRankGallery, which checks connectivity again and
      // may show a new snackbar.
      Snackbar snackbar = Snackbar
        .make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
        .setAction("RETRY", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            loadRankGallery();
          }
        });

      snackbar.setActionTextColor(Color.RED);
      View sbView = snackbar.getView();
      // Looks up the snackbar's message TextView so its text can be recolored.
      TextView textView = sbView.findViewById(R.id.snackbar_text);
      textView.setTextColor(Color.YELLOW);
      snackbar.show();
    }
  }
}
