/*
 * Draws a flight plan route on a Mapbox map as waypoint symbols and geodesic leg lines, and lets a
 * long press on a waypoint or a leg start a drag edit. Waypoint and leg features are kept in two
 * in-memory lists whose "position" and "visible" properties are read by style expressions, and
 * invalidate pushes those lists to their GeoJSON sources. init must run before draw, updateColors,
 * clear, stopEditMode or any long press, because those use the lateinit sources and layers. A long
 * press hit-tests the map, hides the picked features and shows a drag marker with temporary legs.
 * onTouchEvent moves the marker while it is held and reports the release position through the
 * listener. The layer itself never changes waypoint coordinates.
 */
package com.norvino.smartsky.engine.mapbox.route

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.*
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.norvino.smartsky.R
import com.norvino.smartsky.engine.mapbox.toMapboxPoint
import com.norvino.smartsky.extensions.android.getColorCompat
import com.norvino.smartsky.models.fpl.FlightMode
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.fpl.RouteElement
import com.norvino.smartsky.models.geojson.geometry.Coordinates

class RouteLayerImpl(private val mapboxMap: MapboxMap, private val context: Context) : RouteLayer {

    private lateinit var dragMarkerSource: GeoJsonSource
    private lateinit var draggedLegSource: GeoJsonSource
    private lateinit var segmentSource: GeoJsonSource
    private lateinit var waypointSource: GeoJsonSource
    private lateinit var legsLayer: LineLayer
    private lateinit var waypointsLayer: SymbolLayer
    /**
     * Waypoints in route order. Segment i joins waypoint i to waypoint i + 1, so after draw
     * segments.size is waypoints.size - 1, or zero for an empty route.
     */
    private val waypoints = ArrayList<Feature>()
    private val segments = ArrayList<Feature>()

    /**
     * True while the drag marker follows the finger. startEditMode sets it, so the long-press
     * gesture keeps dragging without needing a fresh ACTION_DOWN on the marker.
     */
    private var isDragIconCaptured: Boolean = false
    /**
     * -1 means no waypoint is dragged. The long-press flow leaves at most one of this and
     * draggedLegIndex different from -1.
     */
    private var draggedPointIndex: Int = -1
    private var draggedLegIndex: Int = -1
    private var listener: RouteLayer.EditModeListener? = null

    private var flightMode: FlightMode = FlightMode.None
    /**
     * -1 when the route has no next waypoint. The color expressions compare feature positions
     * against it.
     */
    private var nextWaypointIndex: Int = -1

    /**
     * Any previous edit is ended first. Waypoints are tested before legs, so a press on a marker
     * that lies over a leg picks the waypoint. Returning true consumes the long press.
     */
    private val mapLongClickListener = MapboxMap.OnMapLongClickListener { point ->
        stopEditMode()
        val touchPoint = mapboxMap.projection.toScreenLocation(point)
        // getWaypointAtScreenLoc already sets draggedPointIndex and starts edit mode itself. This
        // assignment writes back the same index, or -1 when nothing was hit.
        draggedPointIndex = getWaypointAtScreenLoc(touchPoint)
        if (draggedPointIndex != -1) {
            return@OnMapLongClickListener true
        }
        draggedLegIndex = getSegmentAtScreenLoc(touchPoint)
        if (draggedLegIndex != -1) {
            return@OnMapLongClickListener true
        }
        false
    }

    /**
     * Hides a feature by drawing it at zero opacity instead of removing it, so list indices and
     * "position" values stay unchanged during a drag.
     */
    private val opacityCondition: Expression by lazy {
        Expression.switchCase(
                Expression.eq(Expression.get("visible"), true),
                Expression.literal(1.0f),
                Expression.literal(0.0f)
        )
    }

    /**
     * Registered in the constructor, so a long press that arrives before init() would reach the
     * uninitialized sources.
     */
    init {
        mapboxMap.addOnMapLongClickListener(mapLongClickListener)
    }

    private val isPointDragged: Boolean
        get() = draggedPointIndex != -1

    private val isLegDragged: Boolean
        get() = draggedLegIndex != -1

    /**
     * Sources are added before layers because every layer refers to its source by id.
     */
    override fun init() {
        initSources()
        initLayers()
    }

    private fun initSources() {
        // The source is built from the list's contents at this moment. Later list changes reach
        // the map only through setGeoJson calls such as the one in invalidate.
        waypointSource = GeoJsonSource("WAYPOINT_SOURCE", FeatureCollection.fromFeatures(waypoints))
        mapboxMap.addSource(waypointSource)
        segmentSource = GeoJsonSource("ROUTE_LEG_SOURCE", FeatureCollection.fromFeatures(segments))
        mapboxMap.addSource(segmentSource)
        // dragged components
        dragMarkerSource = GeoJsonSource("DRAG_MARKER_SOURCE")
        mapboxMap.addSource(dragMarkerSource)
        draggedLegSource = GeoJsonSource("DRAGGED_LEG_SOURCE")
        mapboxMap.addSource(draggedLegSource)
    }

    private fun initLayers() {
        legsLayer = LineLayer("ROUTE_LEG_LAYER", "ROUTE_LEG_SOURCE").withProperties(
                lineColor(legColorCondition),
                lineWidth(5.0f),
                lineOpacity(opacityCondition)
        )

        // Each layer is added on top of the previous one, so this list is the draw order from
        // bottom to top: leg outlines, legs, labels, dragged legs, waypoint markers, and finally
        // the drag marker.
        val layers = listOf(
                LineLayer("ROUTE_LEG_OUTLINE_LAYER", "ROUTE_LEG_SOURCE").withProperties(
                        lineGapWidth(5.0f),
                        lineWidth(1.5f),
                        lineOpacity(opacityCondition)
                ),
                legsLayer,
                SymbolLayer("WAYPOINT_LABEL_LAYER", "WAYPOINT_SOURCE").withProperties(
                        iconOpacity(opacityCondition),
                        textOpacity(opacityCondition),
                        iconImage("text_box"),
                        iconAllowOverlap(true),
                        iconIgnorePlacement(true),
                        iconAnchor("left"),
                        iconTextFit("both"),
                        iconTextFitPadding(arrayOf(2.0f, 2.0f, 2.0f, 27.0f)),
                        textAllowOverlap(false),
                        textMaxWidth(20.0f),
                        textOffset(arrayOf(1.8f, 0.0f)),
                        textAnchor("left"),
                        textColor(Color.parseColor("#ffffff")),
                        textFont(arrayOf("Open Sans Bold")),
                        textField(Expression.toString(Expression.get("name"))),
                        textLetterSpacing(0.1f),
                        textSize(12.0f)
                ),
                LineLayer("DRAGGED_LEG_LAYER", "DRAGGED_LEG_SOURCE").withProperties(
                        lineColor(context.getColorCompat(R.color.dragged_segment_color)),
                        lineOpacity(0.8f),
                        lineWidth(5.0f)),
                LineLayer("DRAGGED_LEG_OUTLINE_LAYER", "DRAGGED_LEG_SOURCE").withProperties(
                        lineGapWidth(5.0f),
                        lineWidth(1.0f)),
                SymbolLayer("WAYPOINT_MARKER_LAYER", "WAYPOINT_SOURCE").withProperties(
                        iconOpacity(opacityCondition),
                        iconImage(waypointIconCondition),
                        iconAllowOverlap(true),
                        iconSize(1.0f)).also {
                    // Kept so that updateColors can replace the icon expression after the layer is
                    // built.
                    waypointsLayer = it
                },
                SymbolLayer("DRAG_MARKER_LAYER", "DRAG_MARKER_SOURCE").withProperties(
                        iconImage("drag_marker"),
                        iconAllowOverlap(true),
                        iconSize(1.0f))
        )

        for (layer in layers) {
            mapboxMap.addLayer(layer)
        }
    }

    /**
     * clear resets the colors to FlightMode.None, and updateColors then applies the route's own
     * values. Because each waypoint is appended at waypoints.size, addWaypoint only builds the
     * incoming leg each time.
     */
    override fun draw(route: FplRoute) {
        clear()
        updateColors(route.flightMode, route.nextWayPointIndex)
        route.wayPoints.forEach { wp ->
            addWaypoint(waypoints.size, wp)
        }
        invalidate()
    }

    /**
     * Recalculate and modify all route data according to waypoint index and its new meta
     */
    private fun addWaypoint(index: Int, wp: RouteElement) {
        // index may equal waypoints.size, which appends. Example: inserting B at index 1 into [A,
        // C] with segments [AC] replaces segment 0 with AB, inserts BC at index 1, and then
        // renumbers C to position 2.
        if (index < 0 || index > waypoints.size) return

        val wpFeature = createWaypointFeature(wp, index)
        waypoints.add(index, wpFeature)

        val prevSegmentIndex = index - 1
        if (prevSegmentIndex >= 0) {
            // A non-empty trajectory on the new waypoint supplies the geometry of the leg that
            // arrives at it. A null or empty trajectory falls back to a geodesic from the previous
            // waypoint.
            val segmentFeature = wp.trajectory?.let { trajectory ->
                if (trajectory.isNotEmpty()) {
                    createLegFeature(prevSegmentIndex, trajectory)
                } else {
                    val point = waypoints[prevSegmentIndex].geometry() as Point
                    createLegFeature(point, wpFeature.geometry() as Point, prevSegmentIndex)
                }
            } ?: run {
                val point = waypoints[prevSegmentIndex].geometry() as Point
                createLegFeature(point, wpFeature.geometry() as Point, prevSegmentIndex)
            }
            // When appending, no segment exists at this index yet, so one is added. When
            // inserting, the old segment that ran from the previous waypoint to the shifted one is
            // replaced.
            if (prevSegmentIndex >= segments.size) {
                segments.add(prevSegmentIndex, segmentFeature)
            } else {
                segments[prevSegmentIndex] = segmentFeature
            }
        }

        val nextSegmentIndex = index + 1
        if (nextSegmentIndex < waypoints.size) {
            val nextWaypoint = waypoints[nextSegmentIndex]
            val segmentFeature = createLegFeature(wpFeature.geometry() as Point, nextWaypoint.geometry() as Point, index)
            segments.add(index, segmentFeature)
        }

        // update current positions property in waypoints and segments
        val count = waypoints.size
        // Only elements after the new waypoint have shifted. The new waypoint and its outgoing
        // segment were created with their correct index.
        if (nextSegmentIndex < count) {
            for (i in nextSegmentIndex until count) {
                waypoints[i].addProperty("position", JsonPrimitive(i))
                if (i < segments.size) {
                    segments[i].addProperty("position", JsonPrimitive(i))
                }
            }
        }
    }

    /**
     * The two expressions are getters built from the fields set here, so they have to be
     * reassigned to the layers after every change. A null index becomes -1, and then every
     * position compares as greater.
     */
    override fun updateColors(flightMode: FlightMode, nextWayPointIndex: Int?) {
        this.flightMode = flightMode
        this.nextWaypointIndex = nextWayPointIndex ?: -1
        waypointsLayer.setProperties(iconImage(waypointIconCondition))
        legsLayer.setProperties(lineColor(legColorCondition))
    }

    /**
     * "icon" holds only a base name, "geo" when pointInfo gives none. The marker layer appends
     * _next, _past or _active, so the style needs images with those suffixed names.
     */
    private fun createWaypointFeature(wp: RouteElement, index: Int): Feature {
        val tp = wp.terminalPoint
        val coordinates = tp.coordinates
        val feature = Feature.fromGeometry(Point.fromLngLat(coordinates.longitude, coordinates.latitude))
        feature.addProperty("name", JsonPrimitive(tp.displayName))
        feature.addProperty("position", JsonPrimitive(index))
        feature.addProperty("visible", JsonPrimitive(true))
        val icon = tp.pointInfo?.iconPath ?: "geo"
        feature.addProperty("icon", JsonPrimitive(icon))
        return feature
    }

    private fun createLegFeature(from: Point, to: Point, position: Int): Feature {
        val segmentPoints = calculateGeodesicLine(from, to)
        val feature = Feature.fromGeometry(LineString.fromLngLats(segmentPoints))
        feature.addProperty("position", JsonPrimitive(position))
        feature.addProperty("visible", JsonPrimitive(true))
        return feature
    }

    /**
     * A two-point trajectory is treated as a straight leg and densified as a geodesic. A
     * trajectory of any other size is used point by point as given.
     */
    private fun createLegFeature(index: Int, segmentTrajectory: List<Coordinates>): Feature {
        val segmentPoints = if (segmentTrajectory.size == 2) {
            calculateGeodesicLine(segmentTrajectory.first().toMapboxPoint(), segmentTrajectory.last().toMapboxPoint())
        } else {
            segmentTrajectory.map { point -> point.toMapboxPoint() }
        }
        val feature = Feature.fromGeometry(LineString.fromLngLats(segmentPoints))
        feature.addProperty("position", JsonPrimitive(index))
        feature.addProperty("visible", JsonPrimitive(true))
        return feature
    }

    /**
     * Leg drawing and drag-line drawing both go through this method, so committed and dragged legs
     * use the same fixed step.
     */
    private fun calculateGeodesicLine(from: Point, to: Point): List<Point> {
        var step = 170000.0
        return GeodesicLineCalculator.calculateGeodesicLine(from, to, step)
    }

    private fun invalidate() {
        waypointSource.setGeoJson(FeatureCollection.fromFeatures(waypoints))
        segmentSource.setGeoJson(FeatureCollection.fromFeatures(segments))
    }

    /**
     * stopEditMode must run before the lists are emptied, because restoring visibility indexes
     * into them with the old drag indices.
     */
    override fun clear() {
        stopEditMode()
        waypoints.clear()
        segments.clear()
        updateColors(FlightMode.None, -1)
        invalidate()
    }

    /**
     * The first hit that carries "position" wins. draggedPointIndex is set before startEditMode
     * because that method reads it to decide which features to hide.
     */
    private fun getWaypointAtScreenLoc(screenLoc: PointF): Int {
        mapboxMap.queryRenderedFeatures(screenLoc, "WAYPOINT_MARKER_LAYER").forEach { feature ->
            if (feature.hasProperty("position")) {
                draggedPointIndex = feature.getNumberProperty("position").toInt()
                if (draggedPointIndex != -1) {
                    val lngLat = mapboxMap.projection.fromScreenLocation(screenLoc)
                    startEditMode(Coordinates(lngLat.latitude, lngLat.longitude))
                    return draggedPointIndex
                }
            }
        }
        return -1
    }

    private fun getSegmentAtScreenLoc(screenLoc: PointF): Int {
        // The query box reaches 24 screen pixels on each side of the touch, so a thin leg line can
        // be hit without an exact press.
        val clickWindow = 24
        val rectPointF = RectF(
                screenLoc.x - clickWindow, screenLoc.y + clickWindow,
                screenLoc.x + clickWindow, screenLoc.y - clickWindow
        )
        mapboxMap.queryRenderedFeatures(rectPointF, "ROUTE_LEG_LAYER").forEach { feature ->
            if (feature.hasProperty("position")) {
                draggedLegIndex = feature.getNumberProperty("position").toInt()
                if (draggedLegIndex != -1) {
                    val lngLat = mapboxMap.projection.fromScreenLocation(screenLoc)
                    startEditMode(Coordinates(lngLat.latitude, lngLat.longitude))
                    return draggedLegIndex
                }
            }
        }
        return -1
    }

    /**
     * Capture is set first so the ongoing gesture drags at once. The originals are hidden before
     * the marker and temporary legs are drawn at the touch point. The listener receives both
     * indices, and one of them is -1.
     */
    private fun startEditMode(touchCoordinates: Coordinates) {
        isDragIconCaptured = true
        setEditableComponentsVisible(false)
        movePointToPosition(touchCoordinates)
        notifyEditModeStarted()
    }

    /**
     * A leg drag hides only that segment. A point drag hides the waypoint, its outgoing segment
     * (same index) and its incoming segment (index - 1). For example, dragging waypoint 2 hides
     * segments 2 and 1. With no drag active, nothing changes.
     */
    private fun setEditableComponentsVisible(visible: Boolean) {
        if (isLegDragged) {
            setSegmentFeatureVisible(draggedLegIndex, visible)
            segmentSource.setGeoJson(FeatureCollection.fromFeatures(segments))
        } else if (isPointDragged) {
            setWaypointFeatureVisible(draggedPointIndex, visible)
            if (draggedPointIndex < segments.size) {
                setSegmentFeatureVisible(draggedPointIndex, visible)
            }
            val prevWPIndex = draggedPointIndex - 1
            if (prevWPIndex >= 0 && prevWPIndex < segments.size) {
                setSegmentFeatureVisible(prevWPIndex, visible)
            }
            invalidate()
        }
    }

    /**
     * addProperty already changes the feature in place, so writing it back leaves the list with
     * the same object.
     */
    private fun setWaypointFeatureVisible(index: Int, visible: Boolean) {
        val feature = waypoints[index]
        feature.addProperty("visible", JsonPrimitive(visible))
        waypoints[index] = feature
    }

    private fun setSegmentFeatureVisible(index: Int, visible: Boolean) {
        val feature = segments[index]
        feature.addProperty("visible", JsonPrimitive(visible))
        segments[index] = feature
    }

    /**
     * Visibility is restored while the drag indices are still set, and only then are they reset.
     * This also runs on every long press, so the listener receives onEditModeStop even when no
     * edit was active.
     */
    override fun stopEditMode() {
        clearDragComponents()
        setEditableComponentsVisible(true)
        draggedPointIndex = -1
        draggedLegIndex = -1
        notifyEditModeStopped()
    }

    /**
     * Clear dragged geometry data sources
     */
    private fun clearDragComponents() {
        dragMarkerSource.setGeoJson(FeatureCollection.fromFeatures(arrayOf<Feature>()))
        draggedLegSource.setGeoJson(FeatureCollection.fromFeatures(arrayOf<Feature>()))
    }

    /**
     * For a point drag, temporary legs run from the previous waypoint to the finger and from the
     * finger to the next one, and a missing neighbour at either route end drops that leg. For a
     * leg drag, they run from the leg's start waypoint through the finger to its end waypoint.
     * Waypoint draggedLegIndex + 1 always exists, because segment i lies between two waypoints.
     */
    private fun movePointToPosition(position: Coordinates) {
        val point = Point.fromLngLat(position.longitude, position.latitude)
        setDragMarkerPosition(point)
        if (isPointDragged) {
            var previous: Point? = null
            if (draggedPointIndex - 1 >= 0) {
                previous = waypoints[draggedPointIndex - 1].geometry() as Point
            }
            var next: Point? = null
            if (draggedPointIndex + 1 < waypoints.size) {
                next = waypoints[draggedPointIndex + 1].geometry() as Point
            }
            drawDragLines(previous, point, next)
        } else if (isLegDragged) {
            var dragged: Point? = waypoints[draggedLegIndex].geometry() as Point
            var next: Point? = waypoints[draggedLegIndex + 1].geometry() as Point
            drawDragLines(dragged, point, next)
        }
    }

    private fun setDragMarkerPosition(point: Point) {
        dragMarkerSource.setGeoJson(Feature.fromGeometry(point))
    }

    private fun drawDragLines(from: Point?, dragged: Point, to: Point?) {
        val legs = mutableListOf<Feature>()
        if (from != null) {
            val segmentPoints = calculateGeodesicLine(from, dragged)
            legs.add(Feature.fromGeometry(LineString.fromLngLats(segmentPoints)))
        }
        if (to != null) {
            val segmentPoints = calculateGeodesicLine(dragged, to)
            legs.add(Feature.fromGeometry(LineString.fromLngLats(segmentPoints)))
        }
        draggedLegSource.setGeoJson(FeatureCollection.fromFeatures(legs))
    }

    /**
     * Consumes the touch event only while the drag marker is being moved.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Edit mode lasts until stopEditMode. Releasing the marker keeps edit mode on, so a later
        // ACTION_DOWN on the marker can capture it again.
        if (!isEditModeEnabled) {
            return false // no touch processing is necessary when editing isn't enabled
        }
        if (event.actionMasked == MotionEvent.ACTION_DOWN && !isDragIconCaptured) {
            isDragIconCaptured = isDragIconCaptured(event)
        }
        if (!isDragIconCaptured) {
            return false // not dragging the icon
        }
        val eventLatLng = mapboxMap.projection.fromScreenLocation(
                PointF(event.x, event.y)
        )
        val eventCoordinates = Coordinates(eventLatLng.latitude, eventLatLng.longitude)
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                movePointToPosition(eventCoordinates)
                return true // event handled, do not continue event propagation
            }
            // Capture is released and the final position is reported. false lets the up or cancel
            // event continue to the map.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragIconCaptured = false
                movePointToPosition(eventCoordinates)
                notifyEditMoveStop(eventCoordinates)
                return false
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Returns true as long as the marker is not hidden and the user is touching on it with their
     * finger.
     */
    private fun isDragIconCaptured(event: MotionEvent): Boolean {
        // Guards against querying before init() has added the layer. The marker can be hit only
        // where it is actually rendered.
        if (mapboxMap.getLayer("DRAG_MARKER_LAYER") == null) {
            return false
        }
        val features = mapboxMap.queryRenderedFeatures(
                PointF(event.x, event.y), "DRAG_MARKER_LAYER")
        return features.isNotEmpty()
    }

    private fun notifyEditModeStarted() {
        listener?.onEditModeStart(draggedPointIndex, draggedLegIndex)
    }

    private fun notifyEditModeStopped() {
        listener?.onEditModeStop()
    }

    private fun notifyEditMoveStop(lastPosition: Coordinates) {
        listener?.onEditMoveStop(lastPosition)
    }

    override fun setEditModeListener(listener: RouteLayer.EditModeListener?) {
        this.listener = listener
    }

    /**
     * Edit mode is defined only by the drag indices, not by isDragIconCaptured.
     */
    private val isEditModeEnabled: Boolean
        get() = draggedPointIndex != -1 || draggedLegIndex != -1

    private val legColorCondition: Expression
        get() {
            val directTo = flightMode is FlightMode.DirectTo
            // In normal mode the active leg ends at the next waypoint, so it has index n - 1.
            // Example with n = 3: legs 0 and 1 are passed, leg 2 is active, and legs 3 and up are
            // next. In DirectTo mode, legs at or after n use the next color and no leg uses the
            // active color.
            val activeIndex: Int = if (directTo) nextWaypointIndex else nextWaypointIndex - 1
            val nextColor = PropertyFactory.colorToRgbaString(context.getColorCompat(R.color.next_segment_color))
            val passedColor = PropertyFactory.colorToRgbaString(context.getColorCompat(R.color.passed_segment_color))
            val activeColor = PropertyFactory.colorToRgbaString(context.getColorCompat(R.color.active_segment_color))
            return Expression.switchCase(
                    Expression.gt(Expression.toNumber(Expression.get("position")), activeIndex), Expression.literal(nextColor),
                    Expression.lt(Expression.toNumber(Expression.get("position")), activeIndex), Expression.literal(passedColor),
                    Expression.literal(if (directTo) nextColor else activeColor)
            )
        }

    private val waypointIconCondition: Expression
        get() {
            // Example with nextWaypointIndex 3 and base icon "geo": positions 0 to 2 show
            // "geo_past", position 3 shows "geo_active", and later positions show "geo_next".
            return Expression.concat(Expression.get("icon"),
                    Expression.switchCase(
                            Expression.gt(Expression.toNumber(Expression.get("position")), nextWaypointIndex), Expression.literal("_next"),
                            Expression.lt(Expression.toNumber(Expression.get("position")), nextWaypointIndex), Expression.literal("_past"),
                            Expression.literal("_active")
                    )
            )
        }

}
