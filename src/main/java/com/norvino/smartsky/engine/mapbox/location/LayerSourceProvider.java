/*
 * Builds the style sources and layers for the location marker and the track vector. The location
 * symbol layer and the pulse circle layer both read from the "location_source" GeoJSON source and
 * take their rotation, radius and opacity from per-feature properties. The track line, outline and
 * tick layers refer to the "track_vector_source" and "track_vector_tick_source" ids, which the two
 * empty-source builders create. The caller must add each source to the style alongside the layers
 * that name it.
 */
package com.norvino.smartsky.engine.mapbox.location;

import android.graphics.Color;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

public class LayerSourceProvider {

    private static final String EMPTY_STRING = "";

    /**
     * The source id is fixed, so only one location source can be in a style at a time.
     */
    GeoJsonSource generateSource(Feature locationFeature) {
        return new GeoJsonSource("location_source", locationFeature);
    }

    /**
     * The layer id comes from the caller, but the source is always "location_source". The icon
     * rotates by each feature's "property_gps_bearing" value relative to the map. Overlap and
     * placement checks are turned off so the marker is never hidden by other symbols.
     */
    Layer generateLayer(String layerId) {
        // Create an icon layer for the location icon image to be placed into
        return new SymbolLayer(layerId, "location_source")
                .withProperties(
                        PropertyFactory.iconSize(0.5f),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true),
                        PropertyFactory.iconRotationAlignment("map"),
                        PropertyFactory.iconRotate(Expression.get("property_gps_bearing")),
                        PropertyFactory.iconImage("location_icon")
                );
    }

    /**
     * The radius and both opacities are read per feature. The placeholder feature from
     * LayerFeatureProvider carries only a bearing, so none of these properties are set on it.
     */
    Layer generatePulseLayer() {
        // Create a circle layer for the pulsing circle to be placed into
        return new CircleLayer("pulse_layer", "location_source")
                .withProperties(
                        PropertyFactory.circleRadius(Expression.get("mapbox-property-accuracy-radius")),
                        PropertyFactory.circleColor(Color.parseColor("#2195f1")),
                        PropertyFactory.circleStrokeWidth(5.0f),
                        PropertyFactory.circleStrokeOpacity(Expression.get("property_pulse_opacity")),
                        PropertyFactory.circleOpacity(Expression.get("property_pulse_opacity")),
                        PropertyFactory.circleStrokeColor(Color.parseColor("#1976d2"))
                );
    }

    /**
     * Five pixels wide, while the outline below is six, so an outline placed beneath this line
     * shows a thin edge on each side.
     */
    public Layer generateTrackVectorLayer() {
        return new LineLayer("track_vector_layer", "track_vector_source")
                .withProperties(
                        PropertyFactory.lineColor(Color.parseColor("#30c7c7")),
                        PropertyFactory.lineWidth(5.0f)
                );
    }

    public Layer generateTrackVectorOutlineLayer() {
        return new LineLayer("track_vector_outline_layer", "track_vector_source")
                .withProperties(
                        PropertyFactory.lineColor(Color.parseColor("#000000")),
                        PropertyFactory.lineWidth(6.0f)
                );
    }

    /**
     * Rotates each tick by its own "property_gps_bearing", the same way the location icon is
     * rotated. Icons are set to half size and are allowed to overlap.
     */
    public Layer generateTrackVectorTicksLayer() {
        return new SymbolLayer("track_vector_tick_layer", "track_vector_tick_source")
                .withProperties(
                        PropertyFactory.iconSize(0.5f),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true),
                        PropertyFactory.iconRotationAlignment("map"),
                        PropertyFactory.iconRotate(Expression.get("property_gps_bearing"))
                );
    }

    /**
     * Created with no data. Both the track line and outline layers draw whatever features are
     * later set on this id.
     */
    public GeoJsonSource generateTrackVectorSource() {
        return new GeoJsonSource("track_vector_source");
    }

    public GeoJsonSource generateTicksSource() {
        return new GeoJsonSource("track_vector_tick_source");
    }

}
