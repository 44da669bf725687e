/*
 * Draws user waypoints as a Mapbox symbol layer fed by a GeoJSON source. draw creates the source
 * and layer, adds them to the map and loads features; invalidate afterwards only replaces the
 * GeoJSON. Style and visibility are kept in fields, so values set before the layer exists are used
 * when initLayer builds it, and are applied directly once isLayerStarted is true. Each waypoint
 * becomes a point feature whose id, name and icon properties drive click lookup, the label and the
 * icon image.
 */
package com.norvino.smartsky.engine.mapbox.poi

import android.graphics.Color
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAnchor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textFont
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOffset
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOptional
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.norvino.smartsky.extensions.info
import com.norvino.smartsky.models.map.MapStyle
import com.norvino.smartsky.models.userwaypoint.UserWaypoint

class UserWaypointsLayer(
    private val mapboxMap: MapboxMap
) {

    companion object {
        const val USER_POINTS_LAYER = "user_points_layer"
        const val USER_POINTS_SOURCE = "user_points_source"
    }

    /**
     * Read by setTextColor: style 1 gets one text and halo colour pair, and every other value gets
     * the other pair.
     */
    @MapStyle
    private var style: Int = 1
    private var isVisible: Boolean = false

    /**
     * Set only after the layer is added; setStyle and setVisibility check it because
     * waypointsLayer is lateinit and would throw before draw.
     */
    private var isLayerStarted: Boolean = false

    private lateinit var source: GeoJsonSource
    private lateinit var waypointsLayer: SymbolLayer

    /**
     * Rebuilt from isVisible on each read, so initLayer and setVisibility both apply the current
     * flag.
     */
    private val visibility: PropertyValue<String>
        get() = visibility(if (isVisible) Property.VISIBLE else Property.NONE)

    /**
     * The layer refers to the source by USER_POINTS_SOURCE, and invalidate needs source
     * initialised, so this order is required.
     */
    internal fun draw(waypoints: List<UserWaypoint>) {
        initSource()
        initLayer()
        invalidate(waypoints)
    }

    internal fun setStyle(@MapStyle style: Int) {
        this.style = style
        if (isLayerStarted) {
            setTextColor()
        }
    }

    internal fun setVisibility(isVisible: Boolean) {
        this.isVisible = isVisible
        if (isLayerStarted) {
            waypointsLayer.setProperties(visibility)
        }
    }

    internal fun invalidate(waypoints: List<UserWaypoint>) {
        val features = createFeatures(waypoints)
        source.setGeoJson(features)
    }

    private fun initSource() {
        source = GeoJsonSource(USER_POINTS_SOURCE)
        mapboxMap.addSource(source)
    }

    private fun initLayer() {
        // Icon size follows zoom linearly from 0.5 at zoom 7 to 1 at zoom 9, so zoom 8 gives 0.75.
        // Labels may not overlap, but because text is optional an icon still shows when its label
        // collides. A top anchor with a one-em downward offset puts the label under the icon.
        waypointsLayer = SymbolLayer(USER_POINTS_LAYER, USER_POINTS_SOURCE).withProperties(
            visibility,
            iconAllowOverlap(true),
            iconImage(Expression.get("icon")),
            iconSize(
                interpolate(
                    linear(), zoom(), stop(7, 0.5), stop(9, 1)
                )
            ),
            textAllowOverlap(false),
            textOffset(arrayOf(0.0f, 1.0f)),
            textAnchor(Property.TEXT_ANCHOR_TOP),
            textFont(arrayOf("Open Sans Bold")),
            textOptional(true),
            textField(
                Expression.step(
                    Expression.zoom(),
                    Expression.literal(""),
                    Expression.stop(7, Expression.get("name")),
                )
            ),
            textHaloWidth(1f),
            textSize(
                interpolate(
                    linear(), zoom(),
                    stop(8, 10),
                    stop(9, 12),
                )
            ),
        ).apply {
            // The layer is not drawn below zoom 6. The label switches from its literal default to
            // the name property at zoom 7, and text size runs from 10 at zoom 8 to 12 at zoom 9,
            // or 11 at 8.5.
            minZoom = 6f
        }
        // Colours are set through setTextColor rather than withProperties, so later style changes
        // reuse the same code.
        setTextColor()
        mapboxMap.addLayerAbove(waypointsLayer, "raster_fake_layer")
        isLayerStarted = true
    }

    private fun setTextColor() {
        val (color, haloColor) = if (style == 1) {
            Color.parseColor("#2d2d2d") to Color.parseColor("#ffffff")
        } else {
            Color.parseColor("#b0bec5") to Color.parseColor("#000000")
        }

        waypointsLayer.setProperties(
            textColor(color),
            textHaloColor(haloColor),
        )
    }

    /**
     * Point.fromLngLat takes longitude first. A waypoint without a name is labelled with its
     * coordinates' toString. The controller's click handler reads id back, and iconImage looks up
     * the image named by icon.
     */
    private fun createFeatures(waypoints: List<UserWaypoint>): FeatureCollection {
        val features = waypoints.asSequence().map { wpt ->
            Feature.fromGeometry(Point.fromLngLat(wpt.coordinates.longitude, wpt.coordinates.latitude)).apply {
                addProperty("id", JsonPrimitive(wpt.uuid))
                addProperty("name", JsonPrimitive(wpt.name ?: wpt.coordinates.toString()))
                addProperty("icon", JsonPrimitive(wpt.info.iconPath))
            }
        }.toList()

        return FeatureCollection.fromFeatures(features)
    }

}
