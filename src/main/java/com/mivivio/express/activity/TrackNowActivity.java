/*
 * Shows a map with one marked position. onCreate asks the map fragment for its map. onMapReady
 * runs once the map is usable, then reads the two extras and places the marker and the camera.
 */
package com.mivivio.express.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mivivio.express.R;

/**
 * Shows where one tracked person was last seen: a marker at the "lat"/"longe" extras that
 * TrackingListAdapter sends.
 */
public class TrackNowActivity extends AppCompatActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_now);
        Toolbar toolbar = findViewById(R.id.toolbar_trackNow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Tracking");
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_trackNow)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Both extras must be numeric text. Double.parseDouble throws NumberFormatException on any
        // other text and NullPointerException when an extra is missing.
        LatLng position = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")),
                Double.parseDouble(getIntent().getStringExtra("longe")));
        googleMap.addMarker(new MarkerOptions().position(position));
        // The camera moves with animation to center on the marker at zoom level 14.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only finishes this screen, which returns to whichever screen started it.
        finish();
        return true;
    }
}
