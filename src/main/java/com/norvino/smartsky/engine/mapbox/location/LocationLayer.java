package com.norvino.smartsky.engine.mapbox.location;

import androidx.annotation.Nullable;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.norvino.smartsky.R;
import com.norvino.smartsky.dagger.utils.ImageUtils;
import com.norvino.smartsky.engine.mapbox.location.animators.BaseLocationAnimator;
import com.norvino.smartsky.extensions.mapbox.MapboxExtentionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The location marker on the map: one point feature in "location_source", drawn by the marker
 * layer ("location_layer", on top of the map) and by the accuracy circle below it ("pulse_layer").
 * The animators move and turn it; it stays hidden until show() is called.
 */
final class LocationLayer implements BaseLocationAnimator.OnLayerAnimationsValuesChangeListener {

    private static final float PULSE_OPACITY = 0.15f;

    private final MapboxMap mapboxMap;
    private final LayerSourceProvider layerSourceProvider;
    private final LayerFeatureProvider layerFeatureProvider;
    private final ImageUtils bitmapProvider;

    private final List<Layer> layers = new ArrayList<>();
    private Feature locationFeature;

    @LocationMarkerType.Type
    private int markerType = LocationMarkerType.AIRPLANE;

    /**
     * The last position the animators moved the marker to, null before the first.
     */
    private LatLng currentPosition;

    private boolean isHidden = true;

    LocationLayer(MapboxMap mapboxMap, LayerSourceProvider layerSourceProvider,
                  LayerFeatureProvider layerFeatureProvider, ImageUtils bitmapProvider) {
        this.mapboxMap = mapboxMap;
        this.layerSourceProvider = layerSourceProvider;
        this.layerFeatureProvider = layerFeatureProvider;
        this.bitmapProvider = bitmapProvider;
        initComponents();
    }

    /**
     * Adds the source, the layers and the marker image to the map, hidden. Runs again after the
     * map style is reloaded; the marker keeps its last position and bearing.
     */
    void initComponents() {
        Feature feature = layerFeatureProvider.generateLocationFeature(locationFeature);
        // The pulse layer reads these properties; a fresh feature has none yet.
        if (!feature.hasProperty(LocationLayerConstants.PROPERTY_PULSE_RADIUS)) {
            feature.addNumberProperty(LocationLayerConstants.PROPERTY_PULSE_RADIUS, 0f);
        }
        if (!feature.hasProperty(LocationLayerConstants.PROPERTY_PULSE_OPACITY)) {
            feature.addNumberProperty(LocationLayerConstants.PROPERTY_PULSE_OPACITY, PULSE_OPACITY);
        }
        locationFeature = feature;
        mapboxMap.addSource(layerSourceProvider.generateSource(feature));

        Layer markerLayer = layerSourceProvider.generateLayer(LocationLayerConstants.LOCATION_LAYER);
        Layer pulseLayer = layerSourceProvider.generatePulseLayer();
        mapboxMap.addLayer(markerLayer);
        mapboxMap.addLayerBelow(pulseLayer, LocationLayerConstants.LOCATION_LAYER);
        layers.clear();
        layers.add(markerLayer);
        layers.add(pulseLayer);

        addMarkerImage();
        hide();
    }

    /**
     * Switches the marker image between the airplane and the helicopter.
     */
    void setLocationMarkerType(@LocationMarkerType.Type int markerType) {
        this.markerType = markerType;
        addMarkerImage();
    }

    boolean isHidden() {
        return isHidden;
    }

    void show() {
        for (Layer layer : layers) {
            MapboxExtentionsKt.setVisible(layer, true);
        }
        isHidden = false;
    }

    private void hide() {
        for (Layer layer : layers) {
            MapboxExtentionsKt.setVisible(layer, false);
        }
        isHidden = true;
    }

    /**
     * Turns the marker to the bearing. The marker is aligned with the map, so the camera bearing
     * makes it point up the screen.
     */
    void updateForegroundBearing(float bearing) {
        setBearing(bearing);
    }

    /**
     * Whether a click on the map at point hits the visible marker.
     */
    boolean onMapClick(LatLng point) {
        return !isHidden && MapboxExtentionsKt.isLayerClick(mapboxMap, point, LocationLayerConstants.LOCATION_LAYER);
    }

    @Nullable
    LatLng getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onNewLatLngValue(LatLng latLng) {
        // The animator reuses its LatLng for every frame, so a copy is kept.
        currentPosition = new LatLng(latLng.getLatitude(), latLng.getLongitude());
        locationFeature = Feature.fromGeometry(
                Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()), locationFeature.properties());
        refreshSource();
    }

    @Override
    public void onNewGpsBearingValue(float gpsBearing) {
        setBearing(gpsBearing);
    }

    @Override
    public void onNewPulseRadiusValue(float pulseRadius) {
        locationFeature.addNumberProperty(LocationLayerConstants.PROPERTY_PULSE_RADIUS, pulseRadius);
        refreshSource();
    }

    private void setBearing(float bearing) {
        locationFeature.addNumberProperty(LocationLayerConstants.PROPERTY_GPS_BEARING, bearing);
        refreshSource();
    }

    private void addMarkerImage() {
        int drawable = markerType == LocationMarkerType.HELICOPTER
                ? R.drawable.ic_location_marker_helicopter
                : R.drawable.ic_location_marker_airplane;
        mapboxMap.addImage(LocationLayerConstants.LOCATION_ICON, bitmapProvider.decodeImageFromRes(drawable));
    }

    private void refreshSource() {
        GeoJsonSource source = mapboxMap.getSourceAs(LocationLayerConstants.LOCATION_SOURCE);
        if (source != null) {
            source.setGeoJson(locationFeature);
        }
    }
}
