// Stand-in for play-services-maps' OnMapReadyCallback (the real SDK never becomes ready under Robolectric).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
