// Stand-in for Google Maps' OnMapReadyCallback (needs Google Play services, which these machines
// lack): the callback that SupportMapFragment.getMapAsync hands the map to.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
