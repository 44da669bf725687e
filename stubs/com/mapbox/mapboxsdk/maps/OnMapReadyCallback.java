// Stand-in for com.mapbox.mapboxsdk.maps.OnMapReadyCallback (map renderer): receives the map once its view is ready.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {

    void onMapReady(MapboxMap mapboxMap);
}
