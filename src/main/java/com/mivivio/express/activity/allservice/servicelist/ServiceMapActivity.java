/*
 * Fetches a service's points and draws them as markers on a Google map. Two async events race: the
 * map fragment's getMapAsync callback and the Retrofit answer. Each stores its part (mMap or
 * points) and calls showPoints, which draws only when both are present, so whichever arrives
 * second does the drawing. The service id and name come from the intent extras; a missing name
 * falls back to the "Service Map" title, and a missing id is passed on as null.
 */
package com.mivivio.express.activity.allservice.servicelist;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.activity.allservice.data.ServiceMapData;
import com.mivivio.express.activity.allservice.data.ServicePoint;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the points of a service on the map, one marker each. ServiceListActivity passes the
 * service in "service_id"; from the Service Map tile no service is named and the request goes
 * without it.
 */
public class ServiceMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    /**
     * Filled only by the answer callback. showPoints does nothing while this list is empty.
     */
    private final List<ServicePoint> points = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_map);

        String serviceName = getIntent().getStringExtra("service_name");
        Toolbar toolbar = findViewById(R.id.toolbar_serviceMap);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(serviceName != null ? serviceName : "Service Map");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_servicePoints);
        // The fragment must be in activity_service_map under this id; getMapAsync later calls
        // onMapReady on this activity.
        mapFragment.getMapAsync(this);

        // The points request starts right away, alongside map loading, without waiting for
        // onMapReady.
        loadPoints(getIntent().getStringExtra("service_id"));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before drawing, so an answer that arrives later can draw too; if the
        // points came first, this call draws them.
        mMap = googleMap;
        showPoints();
    }

    private void loadPoints(String serviceId) {
        if (!new CheckInternetConnection().isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        AppSessionManager appSessionManager = new AppSessionManager(this);
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getServiceMapList(serviceId)
                .enqueue(new Callback<ServiceMapData>() {
                    @Override
                    public void onResponse(Call<ServiceMapData> call, Response<ServiceMapData> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getError() == 0) {
                                // The points are appended and then drawn. If the map is not ready
                                // yet, showPoints returns early and onMapReady draws them later.
                                points.addAll(response.body().getReport());
                                showPoints();
                            } else {
                                Toast.makeText(ServiceMapActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("SERVICE_MAP", "Error :" + response.code());
                            Toast.makeText(ServiceMapActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ServiceMapData> call, Throwable t) {
                        Toast.makeText(ServiceMapActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Puts a marker on each point whose geo reads as "latitude,longitude" and moves the camera to
     * the first one. Runs when both the map and the points are there, whichever comes last.
     */
    private void showPoints() {
        if (mMap == null || points.isEmpty()) {
            return;
        }
        // Existing markers are cleared first, so a repeat call does not stack duplicate markers.
        mMap.clear();
        LatLng first = null;
        for (ServicePoint point : points) {
            LatLng position = parseGeo(point.getGeo());
            // Points with a null or unreadable geo get no marker and cannot become the camera
            // target.
            if (position == null) {
                continue;
            }
            mMap.addMarker(new MarkerOptions().position(position).title(point.getName()));
            if (first == null) {
                first = position;
            }
        }
        if (first != null) {
            // The camera centres on the first valid point at zoom 12; with no valid point the
            // camera stays where it was.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(first, 12));
        }
    }

    /**
     * Returns null for a null geo, for text that a comma split does not cut into exactly two
     * parts, or when either part is not a number. Example: " 12.5, 45.25" gives LatLng(12.5,
     * 45.25), while "12.5" or "1,2,3" gives null. LatLng itself clamps the latitude to -90..90 and
     * wraps the longitude into -180..180.
     */
    private LatLng parseGeo(String geo) {
        if (geo == null) {
            return null;
        }
        String[] parts = geo.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
