/*
 * Draws runway centerlines, extended approach centerlines and runway-end labels on a Mapbox map,
 * grouped by an airport key. init must run first: it adds three GeoJSON sources and four layers
 * that read them. addRunwayCenterLine builds features from runway corner coordinates and stores
 * them in components, but the map shows nothing new until invalidate flattens every stored group
 * into the sources. removeCenterLine and clear only edit the stored groups, so they also need a
 * later invalidate. show and hide switch the visibility of the layers kept in layers.
 */
package com.norvino.smartsky.engine.mapbox.route

import android.content.res.Resources
import android.graphics.Color
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.Property.ICON_TEXT_FIT_BOTH
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconTextFit
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconTextFitPadding
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textFont
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textLetterSpacing
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textMaxWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.norvino.smartsky.R
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.Runway
import com.norvino.smartsky.utils.GeoUtils
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class RunwayCenterLineLayer(
    private val mapboxMap: MapboxMap,
    private val resources: Resources
) {

    /**
     * Keeps one runway's three kinds of feature together so a whole airport's group can be dropped
     * at once.
     */
    class CenterLineFeature(
        val centerLine: Feature,
        val extendedCenterLine: Feature,
        val labels: List<Feature>
    )

    private val layers = mutableListOf<Layer>()
    /**
     * Keyed by the airport string given to addRunwayCenterLine; adding the same airport again
     * appends to its list rather than replacing it, so its features would be drawn twice.
     */
    private val components = mutableMapOf<String, MutableList<CenterLineFeature>>()
    /**
     * Fades lines from fully opaque at zoom 12.4 to invisible at 12.5, just before maxZoom stops
     * the layers rendering at all.
     */
    private val lineOpacity = PropertyFactory.lineOpacity(
        interpolate(
            linear(), zoom(),
            stop(12.4, 1),
            stop(12.5, 0)
        )
    )

    private val maxZoom = 12.5f

    fun init() {
        // Sources go in before layers because each layer names its source by id.
        addSources()
        addLayers()
    }

    private fun addSources() {
        mapboxMap.addSource(GeoJsonSource("runway_label_source"))
        mapboxMap.addSource(GeoJsonSource("runway_centerline_source"))
        mapboxMap.addSource(GeoJsonSource("extended_centerline_source"))
    }

    private fun addLayers() {
        layers.clear()
        val runwayCenterline = LineLayer("runway_centerline_layer", "runway_centerline_source")
            .withProperties(
                PropertyFactory.lineColor(Color.WHITE),
                PropertyFactory.lineWidth(4f),
                lineOpacity
            )

        val extendedCenterline = LineLayer("extended_centerline_layer", "extended_centerline_source")
            .withProperties(
                PropertyFactory.lineColor(resources.getColor(R.color.extendedCenterlineColor)),
                PropertyFactory.lineWidth(4f),
                lineOpacity
            )

        // lineGapWidth 4 matches the extended line's width of 4, so this draws 1-pixel strokes on
        // both sides of that line and frames it.
        val extendedCenterlineOutline = LineLayer("extended_centerline_outline_layer", "extended_centerline_source")
            .withProperties(
                PropertyFactory.lineColor(resources.getColor(R.color.extendedCenterlineOutlineColor)),
                PropertyFactory.lineGapWidth(4f),
                PropertyFactory.lineWidth(1f),
                lineOpacity
            )

        val textShield = SymbolLayer("runway_label_layer", "runway_label_source")
            .withProperties(
                iconImage("runway_text_box"),
                iconAllowOverlap(true),
                iconIgnorePlacement(true),
                iconTextFit(ICON_TEXT_FIT_BOTH),
                iconTextFitPadding(arrayOf(4f, 4f, 4f, 4f)),
                textMaxWidth(20f),
                textColor(Color.WHITE),
                textAllowOverlap(false),
                textFont(arrayOf("Open Sans Bold")),
                textField(Expression.toString(get("label"))),
                textLetterSpacing(0.1f),
                textSize(18f)
            )
        // Labels show only between zoom 7 and maxZoom; the line layers have no lower limit.
        textShield.minZoom = 7f

        textShield.maxZoom = maxZoom
        runwayCenterline.maxZoom = maxZoom
        extendedCenterline.maxZoom = maxZoom
        extendedCenterlineOutline.maxZoom = maxZoom

        layers.addAll(listOf(textShield, runwayCenterline, extendedCenterline, extendedCenterlineOutline))

        // A layer named ROUTE_LEG_OUTLINE_LAYER must already be on the map. Each later layer goes
        // below the one before it, so from top to bottom the stack is labels, runway centerline,
        // extended centerline, outline.
        mapboxMap.addLayerBelow(textShield, "ROUTE_LEG_OUTLINE_LAYER")
        mapboxMap.addLayerBelow(runwayCenterline, "runway_label_layer")
        mapboxMap.addLayerBelow(extendedCenterline, "runway_centerline_layer")
        mapboxMap.addLayerBelow(extendedCenterlineOutline, "extended_centerline_layer")
    }

    /**
     * Rebuilds all three sources from scratch from every stored airport group; if init has not
     * run, getSourceAs finds nothing and the safe calls skip the update.
     */
    fun invalidate() {
        val runways = mutableListOf<Feature>()
        val extended = mutableListOf<Feature>()
        val labels = mutableListOf<Feature>()
        components.values.forEach { centerlines ->
            centerlines.forEach {
                runways.add(it.centerLine)
                extended.add(it.extendedCenterLine)
                labels.addAll(it.labels)
            }
        }

        (mapboxMap.getSourceAs<GeoJsonSource>("runway_centerline_source"))?.setGeoJson(FeatureCollection.fromFeatures(runways))
        (mapboxMap.getSourceAs<GeoJsonSource>("extended_centerline_source"))?.setGeoJson(FeatureCollection.fromFeatures(extended))
        (mapboxMap.getSourceAs<GeoJsonSource>("runway_label_source"))?.setGeoJson(FeatureCollection.fromFeatures(labels))
    }

    fun addRunwayCenterLine(associatedAirport: String, runways: List<Runway>) {
        runways.forEach { runway ->
            if (runway.geometry.coordinates.size < 4) return@forEach

            // Coordinates are read as top-left, top-right, bottom-right, bottom-left; a null
            // corner throws at the !! below.
            val (rTL, rTR, rBR, rBL) = runway.geometry.coordinates
            // Midpoints of the two runway ends
            val rCL = Coordinates((rTR!!.latitude + rTL!!.latitude) / 2.0, (rTR.longitude + rTL.longitude) / 2.0)
            val rCR = Coordinates((rBR!!.latitude + rBL!!.latitude) / 2.0, (rBR.longitude + rBL.longitude) / 2.0)

            val centerLineFeature = buildCenterLine(rCL, rCR)
            val extendedCenterLine = buildExtendedCenterLine(rCL, rCR)
            // Labels go at the far ends of the extended line, not at the runway ends.
            val labels = buildLabels(extendedCenterLine, runway.designator)
            val centerLineFeatureGroup = CenterLineFeature(centerLineFeature, extendedCenterLine, labels)
            components.getOrPut(associatedAirport) { mutableListOf() }.add(centerLineFeatureGroup)
        }
    }

    /**
     * Splits the designator on "-": "09-27" puts "09" at the end beyond rCL and "27" at the end
     * beyond rCR. Middle parts of a longer split are ignored. A null designator or one with no
     * hyphen gives no labels.
     */
    private fun buildLabels(extendedCenterLine: Feature, icaoName: String?): List<Feature> {
        val geometry = extendedCenterLine.geometry() as LineString
        val points = geometry.coordinates()
        if (points.isEmpty()) return listOf()
        val designators = icaoName?.split("-") ?: return listOf()
        if (designators.size < 2) return listOf()

        val pS = createLabel(points.first(), designators.first().trim())
        val pE = createLabel(points.last(), designators.last().trim())
        return listOf(pS, pE)
    }

    // Destination point from a start point, bearing (degrees) and distance (meters) on a sphere of Earth's equatorial radius
    private fun translate(point: Coordinates, bearing: Double, distance: Double): Coordinates {
        val brng = Math.toRadians(bearing);
        val lat1 = Math.toRadians(point.latitude)
        val lon1 = Math.toRadians(point.longitude)

        // distance / 6378137.0 is the angular distance in radians. For example, bearing 0 and a
        // distance of 6378137 × π/180 ≈ 111,319 m raise latitude by exactly one degree. lon2 is
        // not wrapped back into ±180.
        val lat2 = asin(sin(lat1) * cos(distance / 6378137.0) + cos(lat1) * sin(distance / 6378137.0) * cos(brng));
        val lon2 = lon1 + atan2(sin(brng) * sin(distance / 6378137.0) * cos(lat1), cos(distance / 6378137.0) - sin(lat1) * sin(lat2));
        return Coordinates(Math.toDegrees(lat2), Math.toDegrees(lon2))
    }

    /**
     * The "label" property is what the label layer's textField reads.
     */
    private fun createLabel(position: Point, icaoName: String): Feature {
        return Feature.fromGeometry(
            position,
            JsonObject().apply {
                addProperty("label", icaoName)
            }
        )
    }

    /**
     * Point.fromLngLat takes longitude first, while Coordinates is built latitude first, so the
     * map call swaps the order.
     */
    private fun buildCenterLine(centerLinePoint1: Coordinates, centerLinePoint2: Coordinates): Feature {
        val points = listOf(
            centerLinePoint1,
            centerLinePoint2
        )
            .map { Point.fromLngLat(it.longitude, it.latitude) }
        return Feature.fromGeometry(LineString.fromLngLats(points))
    }

    private fun buildExtendedCenterLine(centerLinePoint1: Coordinates, centerLinePoint2: Coordinates): Feature {
        // azimuth1 points from end 1 to end 2 and azimuth2 points back, so moving each end along
        // the opposite bearing pushes it outward from the runway.
        val azimuth1 = GeoUtils.calculateBearing(centerLinePoint1, centerLinePoint2)
        val azimuth2 = GeoUtils.calculateBearing(centerLinePoint2, centerLinePoint1)
        val distance = GeoUtils.calculateDistance(centerLinePoint2, centerLinePoint1)
        // Extend each end so the whole line is twelve runway lengths long
        val visibleDistance = (distance * 12F - distance)/2.0

        val point1 = translate(centerLinePoint1, azimuth2, visibleDistance)
        val point2 = translate(centerLinePoint2, azimuth1, visibleDistance)

        // The runway ends stay in the middle of the line so it runs straight through them. Its
        // first and last points are where buildLabels puts the labels.
        val updatedPoints = listOf(point1, centerLinePoint1, centerLinePoint2, point2)
            .map { Point.fromLngLat(it.longitude, it.latitude) }

        return Feature.fromGeometry(LineString.fromLngLats(updatedPoints))
    }

    /**
     * Only forgets the stored group; an unknown key does nothing, and the map still shows the old
     * features until invalidate.
     */
    fun removeCenterLine(key: String) {
        components.remove(key)
    }

    fun show() {
        // Acts only on the four layers from addLayers; the zoom limits still apply while the
        // layers are visible.
        layers.forEach { it.setProperties(PropertyFactory.visibility(Property.VISIBLE)) }
    }

    fun hide() {
        layers.forEach { it.setProperties(PropertyFactory.visibility(Property.NONE)) }
    }

    fun clear() {
        // Like removeCenterLine, this leaves the map unchanged until invalidate pushes the now
        // empty collections.
        components.clear()
    }

}
