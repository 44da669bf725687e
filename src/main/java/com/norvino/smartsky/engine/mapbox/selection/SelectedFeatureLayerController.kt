/*
 * Highlights the currently selected map feature and an optional set of airspace outlines on the
 * Mapbox map. Two GeoJSON sources feed six style layers. The displayed-features source is split by
 * geometry type into marker, label, airway line, airspace border and airspace fill layers, and the
 * outline source feeds one blurred line layer. Data-driven expressions read icon, label, color,
 * width and opacity from the string properties that createFeature copies off each MapDrawable. The
 * last selection and the outline list are remembered so that onMapReload can recreate the sources
 * and layers and draw them again. Layer insertion depends on anchor layers such as
 * WAYPOINT_MARKER_LAYER and user_points_layer already existing in the style.
 */
package com.norvino.smartsky.engine.mapbox.selection

import android.graphics.Color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.gson.GeometryGeoJson
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.toColor
import com.mapbox.mapboxsdk.style.expressions.Expression.toNumber
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.*
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController
import com.norvino.smartsky.models.geojson.geometry.GeometryType
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.DisplayableFeature
import com.norvino.smartsky.models.navdata.aeronautical.displayable.MapDisplayable
import com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable.MapDrawable

class SelectedFeatureLayerController(mapboxMap: MapboxMap)
    : BaseMapLayerController(mapboxMap) {

    private var displayedFeaturesSource: GeoJsonSource? = null
    private var outlineSource: GeoJsonSource? = null

    /**
     * One empty collection, built on first use, serves both to initialize the sources and to clear
     * them.
     */
    private val emptySource by lazy { FeatureCollection.fromFeatures(emptyArray<Feature>()) }

    /**
     * Holds only DisplayableFeature selections, because displayOnMap stores null for any other
     * MapDisplayable, so other selections are not redrawn after a reload.
     */
    private var lastSelected: DisplayableFeature? = null
    private var outline: List<AirspaceInfo> = emptyList()

    private fun getMarkerLayer(): SymbolLayer {
        // The filter compares the map's geometry type string with the enum constant's name, so
        // matching relies on those names being identical.
        return SymbolLayer("SELECTED_MARKER_LAYER", "DISPLAYED_FEATURES_SOURCE").withFilter(Expression.eq(Expression.geometryType(), Expression.literal(GeometryType.Point.name)))
                .withProperties(
                        iconAllowOverlap(true),
                        iconImage(Expression.get("icon")),
                        iconSize(1f)
                )
    }

    /**
     * The text_box icon is stretched around the text by iconTextFit. Mapbox orders the padding as
     * top, right, bottom, left, so the 26 widens the box on its left side, toward the anchor.
     */
    private fun getLabelLayer(): SymbolLayer {
        return SymbolLayer("SELECTED_MARKER_LABEL_LAYER", "DISPLAYED_FEATURES_SOURCE")
                .withFilter(Expression.eq(Expression.geometryType(), Expression.literal(GeometryType.Point.name)))
                .withProperties(
                        iconImage("text_box"),
                        iconAllowOverlap(true),
                        iconAnchor("left"),
                        iconTextFit("both"),
                        iconTextFitPadding(arrayOf(2f, 2f, 2f, 26f)),
                        textAllowOverlap(true),
                        textMaxWidth(20f),
                        textOffset(arrayOf(1.8f, 0f)),
                        textAnchor("left"),
                        textColor(Color.WHITE),
                        textFont(arrayOf("Open Sans Bold")),
                        textField(Expression.get("label")),
                        textLetterSpacing(0.1f),
                        textSize(12f)
                )
    }

    /**
     * Feature properties are stored as strings, so toNumber and toColor convert them before
     * styling.
     */
    private fun getLinearLayer(): LineLayer {
        return LineLayer("SELECTED_AIRWAY_LAYER", "DISPLAYED_FEATURES_SOURCE").withFilter(Expression.eq(Expression.geometryType(), Expression.literal(GeometryType.LineString.name)))
                .withProperties(
                        lineWidth(toNumber(Expression.get("lineWidth"))),
                        lineOpacity(toNumber(Expression.get("lineOpacity"))),
                        lineColor(toColor(Expression.get("lineColor")))
                )
    }

    private fun getBorderLayer(): LineLayer {
        return LineLayer("SELECTED_AIRSPACE_BORDER_LAYER", "DISPLAYED_FEATURES_SOURCE").withFilter(Expression.eq(Expression.geometryType(), Expression.literal(GeometryType.Polygon.name)))
                .withProperties(
                        lineWidth(toNumber(Expression.get("borderWidth"))),
                        lineColor(toColor(Expression.get("borderColor")))
                )
    }

    private fun getFillPolygonLayer(): FillLayer {
        return FillLayer("SELECTED_AIRSPACE_FILL_LAYER", "DISPLAYED_FEATURES_SOURCE").withFilter(Expression.eq(Expression.geometryType(), Expression.literal(GeometryType.Polygon.name)))
                .withProperties(
                        fillColor(toColor(Expression.get("fillColor"))),
                        fillOpacity(toNumber(Expression.get("fillOpacity")))
                )
    }

    /**
     * This layer has no geometry filter, so every geometry in the outline source is stroked as a
     * line, with polygons drawn along their rings.
     */
    private fun getOutlineLayer(): LineLayer {
        return LineLayer("OUTLINE_LAYER", "OUTLINE_SOURCE")
                .withProperties(
                        lineBlur(1f),
                        lineWidth(toNumber(Expression.get("outlineWidth"))),
                        lineColor(toColor(Expression.get("outlineColor"))),
                        lineOpacity(toNumber(Expression.get("outlineOpacity")))
                )
    }

    override fun onMapStart(style: Int) {
        super.onMapStart(style)
        initSources()
        initLayers()
    }

    /**
     * Re-adds the sources and layers to the new style, then replays the remembered selection and
     * any non-empty outline.
     */
    override fun onMapReload(style: Int) {
        initSources()
        initLayers()
        lastSelected?.let {
            displayOnMap(it)
        }
        outline.takeIf { it.isNotEmpty() }?.let {
            displayOutline(it)
        }
    }

    private fun initSources() {
        displayedFeaturesSource = addGeoJsonSource("DISPLAYED_FEATURES_SOURCE")
        outlineSource = addGeoJsonSource("OUTLINE_SOURCE")
    }

    private fun addGeoJsonSource(sourceId: String): GeoJsonSource {
        return GeoJsonSource(sourceId, emptySource).also { mapboxMap.addSource(it) }
    }

    /**
     * The order matters because each addLayerBelow anchors on a layer added earlier in this
     * method. Tracing the inserts gives, from bottom to top: border, outline, fill, airway; the
     * label sits just below the marker.
     */
    private fun initLayers() {
        mapboxMap.addLayerAbove(getMarkerLayer(), "WAYPOINT_MARKER_LAYER")
        mapboxMap.addLayerBelow(getLabelLayer(), "SELECTED_MARKER_LAYER")
        mapboxMap.addLayerAbove(getLinearLayer(), "user_points_layer")
        mapboxMap.addLayerBelow(getBorderLayer(), "SELECTED_AIRWAY_LAYER")
        mapboxMap.addLayerBelow(getFillPolygonLayer(), "SELECTED_AIRWAY_LAYER")
        mapboxMap.addLayerBelow(getOutlineLayer(), "SELECTED_AIRSPACE_FILL_LAYER")
    }

    /**
     * Replaces any previous selection, since the source always holds at most one feature.
     */
    fun displayOnMap(displayable: MapDisplayable) {
        clearDisplayed()
        val feature = createFeature(displayable.mapDrawable)
        displayedFeaturesSource?.setGeoJson(FeatureCollection.fromFeatures(listOf(feature)))
        // The safe cast yields null for a displayable that is not a DisplayableFeature, which
        // clears the remembered selection.
        lastSelected = displayable as? DisplayableFeature
    }

    /**
     * Replaces the whole outline set. An empty list leaves the source empty and stores an empty
     * list, so onMapReload skips it.
     */
    fun displayOutline(airspace: List<AirspaceInfo>) {
        val features = airspace.asSequence()
                .map { it.mapDrawable }
                .map { createFeature(it) }
                .toList()
        val featureCollection = FeatureCollection.fromFeatures(features)
        outlineSource?.setGeoJson(featureCollection)
        outline = airspace
    }

    private fun clearDisplayed() {
        displayedFeaturesSource?.setGeoJson(emptySource)
    }

    fun clearOutline() {
        outlineSource?.setGeoJson(emptySource)
        outline = emptyList()
    }

    /**
     * Properties with null values are skipped, so their style expressions read nothing. Every
     * other value is added as a string whatever its meaning.
     */
    private fun createFeature(mapDrawable: MapDrawable): Feature {
        val feature = Feature.fromGeometry(GeometryGeoJson.fromJson(mapDrawable.geometryGeoJson))
        mapDrawable.properties.forEach { if (it.value != null) feature.addStringProperty(it.name, it.value) }
        return feature
    }

    /**
     * Clears both the selection and the outline, including the remembered state, so nothing is
     * replayed on the next reload.
     */
    fun clear() {
        clearDisplayed()
        lastSelected = null
        clearOutline()
    }
}
