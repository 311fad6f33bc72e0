/*
 * Screen that shows the installed version name, then loads the company logo, name, description and
 * product list from the about-us service and shows the products in a vertical list. onCreateView
 * inflates the layout and binds the views with ButterKnife. It then fills the version label,
 * creates the session and connection helpers and starts the download. The request uses the user
 * category stored in the session. On success the products are copied into plModel before
 * initializedField builds the adapter, so the list must be filled first.
 */
package com.mivivio.express.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.AboutUsModel;
import com.mivivio.express.Networks.Model.AboutUsProductListModel;
import com.mivivio.express.Networks.Remote.AnotherRetroService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.AboutUsProductsAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsFragment extends Fragment {

    /**
     * Assigned by ButterKnife.bind through AboutUsFragment_ViewBinding, which writes these fields
     * directly, so they cannot be private.
     */
    @BindView(R.id.txt_AboutUS_VersionName)
    TextView textViewVersionName;
    @BindView(R.id.img_AboutUS_ArtificialLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_AboutUS_CompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_AboutUS_CompanyDescription)
    TextView textViewCompanyDescription;
    @BindView(R.id.productList_recyclerview)
    RecyclerView recyclerView;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * Kept so the offline Snackbar has a view to anchor to, because getView() is still null while
     * onCreateView runs.
     */
    private View mView;

    private List<AboutUsProductListModel> plModel;
    private AboutUsProductsAdapter plAdapter;

    public AboutUsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Must run before the bound fields are used below.
        ButterKnife.bind(this, mView);

        //Installed Package version name
        PackageManager manager = getActivity().getPackageManager();
        String name = getActivity().getPackageName();
        try {
            PackageInfo info = manager.getPackageInfo(name, 0);
            textViewVersionName.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Both helpers are created before downLoadAboutUsData, which uses them at once.
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        downLoadAboutUsData();
        return mView;
    }

    void downLoadAboutUsData()
    {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // This service takes no base URL, unlike the session-driven APIService used elsewhere.
            AnotherRetroService mApiService = ApiUtils.getAboutUsService();
            // The request is keyed by the "UserCategory" entry from the stored user details.
            mApiService.aboutUs(appSessionManager.getUserDetails().get("UserCategory")).enqueue(new Callback<AboutUsModel>() {
                @Override
                public void onResponse(Call<AboutUsModel> call, Response<AboutUsModel> response) {
                    if (getActivity() == null) return;

                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            // A fresh list is built on each success and filled with the returned
                            // products, which the adapter then receives.
                            plModel = new ArrayList<>();
                            plModel.addAll(response.body().getProducts());

                            // The same bundled logo serves as placeholder while loading and as
                            // fallback if the image fails.
                            Glide.with(getActivity()).load(response.body().getLogo())
                                    .apply(new RequestOptions()
                                            .error(R.drawable.artificial_soft_logo).placeholder(R.drawable.artificial_soft_logo))
                                    .into(imageViewCompanyLogo);
                            textViewCompanyName.setText(response.body().getCompanyName());
                            textViewCompanyDescription.setText(response.body().getAboutUs());
                            // Runs only after plModel has been filled, so the adapter is created
                            // with the downloaded products.
                            initializedField();

                        } else {
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                    // Closes the progress dialog after every response handled while attached,
                    // whether it succeeded or not.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<AboutUsModel> call, Throwable t) {
                    // Dismissed before the attachment check so the dialog closes on network
                    // failure.
                    dialog.dismiss();
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.d("ABOUTUS", "onFailure: " + t.getMessage());
                }
            });
        } else {
            // Uses mView because this runs during onCreateView, before getView() returns the root.
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }

    /**
     * Connects the list to a new adapter over plModel, with a linear layout manager, default
     * animations and vertical dividers between rows.
     */
    void initializedField() {
        plAdapter = new AboutUsProductsAdapter(plModel, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(plAdapter);
    }
}
