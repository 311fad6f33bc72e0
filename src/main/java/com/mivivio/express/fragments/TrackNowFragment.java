/*
 * Shows employees in a horizontal list above a Google map and places live-location markers on the
 * map. The map is requested asynchronously when the view is created; once it is ready, markers for
 * everyone are loaded with the fixed arguments "0", "1" and "Employee". Each resume rebinds the
 * list adapter and refreshes the employee list from the server. Tapping an employee calls
 * onItemClick, which clears the map and requests that one employee's location with the flag "0".
 * livePointerPut parses each returned "lat, lng" string into a marker and moves the camera to it.
 */
package com.mivivio.express.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.CallBack.RecyclerviewItemClickForEmployeeTracking;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.EmployeeDataModel;
import com.mivivio.express.Networks.Model.EmployeeListDataModel;
import com.mivivio.express.Networks.Model.LiveLatLonRequest;
import com.mivivio.express.Networks.Model.LiveLatLongListRequest;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.EmployeeListAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackNowFragment extends Fragment implements RecyclerviewItemClickForEmployeeTracking, OnMapReadyCallback {

    private View mView;
    private EmployeeListAdapter elAdapter;
    /**
     * Backs the adapter. downloadEmployeeList replaces its contents in place, so the adapter built
     * over it sees the new rows.
     */
    private List<EmployeeListDataModel> eldataModel = new ArrayList<>();
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Filled by the ButterKnife binding when ButterKnife.bind runs in onCreateView, and null
     * before that.
     */
    @BindView(R.id.rv_EmployeeLiveTrack)
    RecyclerView recyclerViewEmployeeList;

    /**
     * Null until onMapReady runs; livePointerPut does nothing while it is null.
     */
    private GoogleMap mMap;

    /**
     * Replaced by the list from each successful location response, and read only inside that
     * response handler.
     */
    List<LiveLatLongListRequest> liveLatLongListRequests = new ArrayList<>();


    public TrackNowFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_track_now, container, false);

        // Binding must happen before onResume, because initializedFields uses the bound
        // RecyclerView.
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The map fragment is a child of this fragment, declared in its layout. getMapAsync later
        // calls onMapReady on this class.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_employeeLiveTrack);
        mapFragment.getMapAsync(this);


        return mView;
    }


    @Override
    public void onResume() {
        super.onResume();
        initializedFields();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;


        // With the flag "1", rows without coordinates are logged by name rather than shown as a
        // toast.
        livePointerPut("0", "1", "Employee");
    }

    void initializedFields() {
        // This runs on every resume, so a new adapter and layout manager are attached each time
        // before the list is refreshed.
        elAdapter = new EmployeeListAdapter(eldataModel, getActivity(), this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerViewEmployeeList.setLayoutManager(mLayoutManager);
        recyclerViewEmployeeList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewEmployeeList.setAdapter(elAdapter);
        downloadEmployeeList();

    }

    private void downloadEmployeeList() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            Call<EmployeeDataModel> searchTagResultCall = mApiService.getAllEmployeeList(
                    appSessionManager.getUserDetails().get("userid"),
                    appSessionManager.getUserDetails().get("UserCategory")
            );
            searchTagResultCall.enqueue(new Callback<EmployeeDataModel>() {
                @Override
                public void onResponse(Call<EmployeeDataModel> call, Response<EmployeeDataModel> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {


                        // Clearing before adding replaces the previous list, so repeated resumes
                        // do not duplicate employees.
                        eldataModel.clear();
                        eldataModel.addAll(response.body().getSearchResult());
                        elAdapter.notifyDataSetChanged();
                    } else {
                        Log.e("SETLOCATIONEMPLOYEELIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<EmployeeDataModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    Log.d("SETLOCATIONEMPLOYEELIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // getView() is available here because this method is reached only from onResume, after
            // onCreateView has returned the view.
            Snackbar snackbar = Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }

    @Override
    public void onItemClick(String employeeID, String employeeName, String employeeDesignation) {
        // The tapped employee's id and designation are sent with the flag "0", so a missing
        // location shows a toast; the name is not used.
        livePointerPut(employeeID, "0", employeeDesignation);
    }


    private void livePointerPut(final String uWhomeID, final String uFor, final String uDesignationType) {
        // A tap or call that arrives before the map is ready is ignored, and no request is made.
        if (mMap == null) {
            return;
        }
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // Old markers are removed before the request, so a failed or empty response leaves the
            // map blank.
            mMap.clear();
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The session user name, password and category are sent together with the designation,
            // target id and flag passed to this method.
            Call<LiveLatLonRequest> searchTagResultCall = mApiService.getLiveLatLongListEmployee(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    uDesignationType,
                    uWhomeID,
                    uFor
            );
            searchTagResultCall.enqueue(new Callback<LiveLatLonRequest>() {
                @Override
                public void onResponse(Call<LiveLatLonRequest> call, Response<LiveLatLonRequest> response) {
                    // The dialog is dismissed before the detach check, so it closes even when the
                    // fragment has left its activity.
                    dialog.dismiss();
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {


                        int resultError = response.body().getError();


                        LatLng latLngGeo;
                        MarkerOptions mO = null;

                        // A non-zero error leaves the map cleared and shows no message.
                        if (resultError == 0) {

                            liveLatLongListRequests = response.body().getSearchResult();


                            if (liveLatLongListRequests.size() > 0) {
                                for (int i = 0; i < liveLatLongListRequests.size(); i++) {
                                    LiveLatLongListRequest liveLReq = liveLatLongListRequests.get(i);
                                    String uGeoName = liveLReq.getName();
                                    String uTime = liveLReq.getLivetime();
                                    String uLiveGeo = liveLReq.getLive();

                                    // A row with no location string draws nothing. Whether the
                                    // user sees a toast or only a log line depends on the flag.
                                    if (uLiveGeo == null || uLiveGeo.isEmpty()) {
                                        if (uFor.equals("0")) {
                                            Toast.makeText(getActivity(), "Data not available.", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Log.d("LIVETRACK", "Data not available for " + uGeoName);
                                        }
                                    } else {
                                        // The location is split on a comma followed by a space
                                        // into latitude, then longitude, so "23.8, 90.4" becomes
                                        // LatLng(23.8, 90.4).
                                        String[] geo_list = uLiveGeo.split(", ");
                                        latLngGeo = new LatLng(Double.parseDouble(geo_list[0]), Double.parseDouble(geo_list[1]));
                                        mO = new MarkerOptions();
                                        mO.position(latLngGeo);


                                        // The marker title is the name alone, or "name || time"
                                        // when a time is present.
                                        if (uTime == null || uTime.isEmpty()) {
                                            mO.title(uGeoName);
                                        } else {
                                            mO.title(uGeoName + " || " + uTime);

                                        }

                                        //Ensuring that the new location is moved to the center of the screen.
                                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngGeo, 15));
                                        // Each marker moves the camera to zoom 15, so with several
                                        // employees the view ends on the last one that had
                                        // coordinates.
                                        mMap.addMarker(mO);


                                    }

                                }


                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LiveLatLonRequest> call, Throwable t) {
                    // A failed request closes the dialog and tells the user; the map stays cleared.
                    dialog.dismiss();
                    Log.d("LIVETRACK", "onFailure: " + t.getMessage());
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();


                }
            });
        }

    }

}
