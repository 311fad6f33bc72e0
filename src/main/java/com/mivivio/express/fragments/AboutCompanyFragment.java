/*
 * Screen that shows the installed app's version name and an "about us" HTML text fetched from the
 * server. onCreateView creates the connection checker and session manager and fills the version
 * label. onViewCreated then starts companyBasicInfo, which needs those helpers and a non-null root
 * view. While the request runs, a non-cancelable progress dialog is shown; the JSON reply's
 * "error" field decides whether the HTML is rendered or a toast is shown.
 */
package com.mivivio.express.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutCompanyFragment extends Fragment {


    CheckInternetConnection internetConnection;
    AppSessionManager appSessionManager;

    private TextView aboutCompany;
    private String companyText;
    private TextView version_Name;
    /**
     * Shown only if the package lookup fails; otherwise it is replaced by the installed version
     * name.
     */
    String myVersionName = "not available";

    public AboutCompanyFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about_company, container, false);

        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        aboutCompany = view.findViewById(R.id.aboutCompany);
        version_Name = view.findViewById(R.id.version_name);

        PackageManager manager = getContext().getPackageManager();
        String name = getContext().getPackageName();
        try {
            PackageInfo info = manager.getPackageInfo(name, 0);
            myVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // An empty version name shows a single space, so the label keeps its line instead of
        // showing "Version Name: ".
        if (!myVersionName.isEmpty()) {
            version_Name.setText("Version Name: " + myVersionName);
        } else {
            version_Name.setText(" ");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started here rather than in onCreateView so getView() is already set when the offline
        // branch needs it for the Snackbar.
        companyBasicInfo();
    }

    void companyBasicInfo() {
        if (internetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));

            mApiService.getConpanyInfo()
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (getActivity() == null) return;
                            if (response.isSuccessful()) {

                                JsonObject object = response.body();
                                // The reply is expected to hold an integer "error" field; 0 means
                                // "about_us" holds the HTML to show.
                                int err = object.get("error").getAsInt();

                                if (err == 0) {

                                    companyText = object.get("about_us").getAsString();

                                    // From API 24 the two-argument fromHtml with compact mode is
                                    // used; older devices only have the one-argument form.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                        aboutCompany.setText(Html.fromHtml(companyText, Html.FROM_HTML_MODE_COMPACT));
                                    } else {
                                        aboutCompany.setText(Html.fromHtml(companyText));
                                    }


                                } else {

                                    Log.e("HOME", "Wrong Login Information");
                                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                                }

                                // The progress dialog is closed on both the success and error-code
                                // paths, and on non-2xx responses in the branch below.
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Closed before the attachment check so the dialog never stays up
                            // after a network failure.
                            dialog.dismiss();
                            if (getActivity() == null) return;
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            Log.d("HOME", "onFailure: " + t.getMessage());
                        }
                    });
        } else {
            // getView() is non-null here because this method runs from onViewCreated.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
