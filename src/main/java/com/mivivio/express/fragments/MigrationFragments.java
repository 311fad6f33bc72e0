/*
 * Sends a one-tap migration request for the logged-in user and shows the server's report. The
 * button set up in onCreateView calls submitMigration. That method checks connectivity, shows a
 * blocking progress dialog and posts the user id with an empty second argument. Its callbacks
 * close the dialog and toast the outcome.
 */
package com.mivivio.express.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MigrationFragments extends Fragment {
    private List<String> productList = new ArrayList<>();
    private Button migrateBtn;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_migration_fragments, container, false);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        migrateBtn = view.findViewById(R.id.migrateBtn);
        // Each tap calls submitMigration, which sends a new request.
        migrateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitMigration();
            }
        });

        return view;
    }

    /**
     * The network check uses getContext, while the dialog below is built on getActivity.
     */
    private void submitMigration(){
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            Log.d("user", appSessionManager.getUserDetails().get("userid"));
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The session's baseURL selects the server, and its userid is the value identifying
            // the user in the call.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get(("baseURL")));

            mApiService.submitMigration(appSessionManager.getUserDetails().get(("userid")), "").enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Nothing is shown once the fragment is detached, since there is no context to
                    // toast with.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // The body must carry an integer "error" and a string "error_report". Both
                        // error values toast the server's report text, so the wording alone tells
                        // success from failure.
                        int countError = response.body().get("error").getAsInt();
                        if (countError == 0) {
                            Toast.makeText(getContext(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        // An unsuccessful response has no parsed body
                        Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        // The HTTP status code is logged so the failed response can be traced.
                        Log.e("Maintenance_LOG", response.code() + "! Error");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (getActivity() == null) return;
                    // The throwable's own message becomes the toast text.
                    Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
                    dialog.dismiss();
                }
            });

        } else {
            // Without a connection, no dialog opens and no request is made.
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
