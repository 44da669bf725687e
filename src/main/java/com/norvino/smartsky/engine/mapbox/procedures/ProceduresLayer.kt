/*
 * Draws a map preview of flight procedures on a Mapbox map: one colored line per procedure, plus a
 * labeled marker at one end of it. Construction adds two GeoJSON sources and four layers to the
 * map's style. The layer stack is anchored below a layer with id "ROUTE_LEG_OUTLINE_LAYER".
 * drawProceduresPreview rebuilds in-memory feature lists, and invalidate pushes those lists into
 * the sources. clear empties the sources but keeps the lists.
 */
package com.norvino.smartsky.engine.mapbox.procedures

import android.content.Context
import android.graphics.Color
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.*
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.norvino.smartsky.engine.mapbox.ArcCalculator
import com.norvino.smartsky.engine.mapbox.toMapboxPoint
import com.norvino.smartsky.models.procedures.FlightTransition
import com.norvino.smartsky.models.procedures.ProcedureType
import com.norvino.smartsky.models.procedures.ProcedureWaypointTimeSlice
import com.norvino.smartsky.ui.fragments.map.procedures.Procedures
import com.norvino.smartsky.utils.ColorUtils

class ProceduresLayer (
    private val context: Context,
    private val mapboxMap: MapboxMap
) {

    /**
     * Both sources are assigned in initSources during init, so every public method sees them
     * initialized.
     */
    private lateinit var transitionSource: GeoJsonSource
    private lateinit var waypointSource: GeoJsonSource

    /**
     * Features collect here and reach the map only when invalidate copies them into the sources.
     */
    private val waypoints = arrayListOf<Feature>()
    private val transitions = arrayListOf<Feature>()

    init {
        initSources()
        initLayers()
    }

    private fun initSources() {
        val source = GeoJsonSource(PROCEDURE_WAYPOINT_SOURCE)
        waypointSource = source
        mapboxMap.addSource(source)

        val routeSource = GeoJsonSource(PROCEDURE_TRANSITION_SOURCE)
        transitionSource = routeSource
        mapboxMap.addSource(routeSource)
    }

    private fun initLayers() {
        val routeLayer = LineLayer(PROCEDURE_TRANSITION_LAYER, PROCEDURE_TRANSITION_SOURCE).withProperties(
            lineOpacity(0.8f),
            lineColor(get("color")),
            lineWidth(5f)
        )

        // A gap width of 5 equals the route line's width of 5, so this layer draws a thin stroke
        // on each side of the route line. It sets no color, so the stroke uses the layer default.
        val routeLineOutlineLayer = LineLayer(PROCEDURE_TRANSITION_OUTLINE_LAYER, PROCEDURE_TRANSITION_SOURCE).withProperties(
            lineGapWidth(5f),
            lineWidth(1.5f)
        )

        val pointLayer = SymbolLayer(PROCEDURE_WAYPOINT_LAYER, PROCEDURE_WAYPOINT_SOURCE).withProperties(
            iconImage("tpt_report"),
            iconColor(get("color")),
            iconAllowOverlap(true),
            iconSize(0.9f)
        )

        // The text_box icon is stretched around the label text. Its padding is top, right, bottom,
        // left, so the extra 25 on the left extends the box back toward the waypoint icon.
        // textOffset pushes the text 1.8 ems to the right of the point.
        val pointTextLayer = SymbolLayer(PROCEDURE_WAYPOINT_LABEL_LAYER, PROCEDURE_WAYPOINT_SOURCE).withProperties(
            iconImage("text_box"),
            iconAllowOverlap(true),
            iconIgnorePlacement(true),
            iconAnchor(Property.ICON_ANCHOR_LEFT),
            iconTextFit(Property.ICON_TEXT_FIT_BOTH),
            iconTextFitPadding(arrayOf(2f, 2f, 2f, 25f)),
            textAllowOverlap(false),
            textMaxWidth(20f),
            textOffset(arrayOf(1.8f, 0f)),
            textAnchor(Property.TEXT_ANCHOR_LEFT),
            textColor(Color.parseColor("#ffffff")),
            textFont(arrayOf("Open Sans Bold")),
            textField(Expression.toString(get("name"))),
            textLetterSpacing(0.1f),
            textSize(12f)
        )

        // Each call anchors on the layer added just before it, so the order matters. From the top
        // down, the stack ends up as ROUTE_LEG_OUTLINE_LAYER, waypoint icons, labels, route line,
        // then outline.
        mapboxMap.addLayerBelow(pointLayer, "ROUTE_LEG_OUTLINE_LAYER")
        mapboxMap.addLayerBelow(pointTextLayer, PROCEDURE_WAYPOINT_LAYER)
        mapboxMap.addLayerBelow(routeLayer, PROCEDURE_WAYPOINT_LABEL_LAYER)
        mapboxMap.addLayerBelow(routeLineOutlineLayer, PROCEDURE_TRANSITION_LAYER)
    }

    fun drawProceduresPreview(procedures: Procedures) {
        waypoints.clear()
        transitions.clear()
        // Only the first transition with a non-null transitionId is drawn for each procedure, and
        // procedures without one add nothing. Each drawn transition gets a fresh random color,
        // which its line and waypoint share.
        procedures.produres.forEach { procedure ->
            val anchor = procedure.flightTransitions.firstOrNull {
                it.transitionId != null
            }

            anchor?.apply {
                val type = ProcedureType.get(procedure.type)
                val flightTransition = this
                addFlightTransition(flightTransition, type, ColorUtils.generateLightRandomColor())
            }
        }
        invalidate()
    }

    fun invalidate() {

        waypointSource.setGeoJson(FeatureCollection.fromFeatures(this.waypoints))
        transitionSource.setGeoJson(FeatureCollection.fromFeatures(this.transitions))
    }

    /**
     * The feature lists are left untouched, so a later invalidate brings back the last preview.
     */
    fun clear() {
        waypointSource.setGeoJson(FeatureCollection.fromFeatures(arrayOf<Feature>()))
        transitionSource.setGeoJson(FeatureCollection.fromFeatures(arrayOf<Feature>()))
    }

    private fun addFlightTransition(flightTransition: FlightTransition, type: ProcedureType, color: Int) {

        // Points from all legs accumulate into a single line. A null leg or a leg without a time
        // slice is skipped, but it still consumes its index. So a STAR whose first leg is skipped
        // gets no waypoint marker.
        val points = arrayListOf<Point>()
        flightTransition.transitionLegs.forEachIndexed { index, leg ->
            leg?.apply {
                transitionLegTimeSlice?.also { legTimeSlice ->

                    legTimeSlice.trajectory.forEach { legGeom ->
                        val segmentPoints = if(legGeom.numArc != null && legGeom.numArc == "1") {
                            ArcCalculator.buildArc(legGeom).map { it.toMapboxPoint() }
                        } else {
                            legGeom.geom.map { it.toMapboxPoint() }
                        }
                        points.addAll(segmentPoints)
                    }

                    // STAR procedures mark their first waypoint, all others their last one
                    val isStar = type == ProcedureType.STAR
                    var linkedWpt: ProcedureWaypointTimeSlice? = null
                    var point: Point? = null

                    // Take a transition with 3 legs. For a STAR, leg 0 links its startPoint and
                    // takes points[0], the start of the first trajectory. For any other type, leg
                    // 2 links its endPoint and takes the last point gathered so far, the end of
                    // the whole line.
                    if(isStar && index == 0) {
                        linkedWpt = legTimeSlice.startPoint
                        if(points.isNotEmpty()) {
                            point = points[0]
                        }
                    } else if (!isStar && index == flightTransition.transitionLegs.size - 1) {
                        linkedWpt = legTimeSlice.endPoint
                        if(points.isNotEmpty()) {
                            point = points[points.size - 1]
                        }
                    }

                    // If no trajectory points have been gathered yet, the waypoint's own location
                    // is used instead. If that is also null, no marker is added.
                    if (linkedWpt != null) {
                        val location = linkedWpt.location
                        if (point == null && location != null) {
                            point = Point.fromLngLat(location.longitude, location.latitude)
                        }
                        if (point != null) {
                            val feat = createWaypointFeature(linkedWpt, point, color)
                            waypoints.add(feat)
                        }
                    }
                }
            }
        }

        val feature = Feature.fromGeometry(LineString.fromLngLats(points))
        // The color is stored as an rgba string in the "color" property, which the route layer's
        // lineColor reads.
        feature.addProperty("color", JsonPrimitive(PropertyFactory.colorToRgbaString(color)))
        transitions.add(feature)
    }

    /**
     * The "name" property feeds the label layer's textField, and "color" feeds the icon layer's
     * iconColor.
     */
    private fun createWaypointFeature(linkedWpt: ProcedureWaypointTimeSlice, point: Point, color: Int): Feature {
        val feature = Feature.fromGeometry(point)
        feature.addProperty("name", JsonPrimitive(linkedWpt.name))
        feature.addProperty("color", JsonPrimitive(PropertyFactory.colorToRgbaString(color)))
        return feature
    }

    companion object {
        /**
         * Layers bind to their sources through these ids. Both the sources and the layers are
         * registered on the map under these names.
         */
        private const val PROCEDURE_WAYPOINT_SOURCE = "procedure_waypoint_source"
        private const val PROCEDURE_TRANSITION_SOURCE = "procedure_transition_source"
        private const val PROCEDURE_TRANSITION_LAYER = "procedure_transition_layer"
        private const val PROCEDURE_TRANSITION_OUTLINE_LAYER = "procedure_transition_outline_layer"
        private const val PROCEDURE_WAYPOINT_LAYER = "procedure_waypoint_layer"
        private const val PROCEDURE_WAYPOINT_LABEL_LAYER = "procedure_waypoint_label_layer"
    }
}
