/*
 * Draws a Track on a Mapbox map as a line with a thin outline, plus an icon at its first and last
 * points, and reports taps on them. onMapStart creates two GeoJSON sources from the cached feature
 * lists, registers the marker bitmap, adds the three layers and hooks the map click listener.
 * drawTrack and clear replace the cached lists and push them into the sources through invalidate,
 * so they need onMapStart to have run first. A tap is hit-tested against the rendered track and
 * marker features, and on a hit every registered callback gets its screen position.
 */
package com.norvino.smartsky.engine.mapbox.track

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property.LINE_CAP_ROUND
import com.mapbox.mapboxsdk.style.layers.Property.LINE_JOIN_ROUND
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.dagger.utils.ImageUtils
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController
import com.norvino.smartsky.models.track.Track
import com.norvino.smartsky.models.track.TrackPoint
import javax.inject.Inject

class TrackLayerController @Inject constructor(
    mapboxMap: MapboxMap,
    val context: Context,
) :
    BaseMapLayerController(
        mapboxMap
    ) {
    /**
     * Assigned in initSources; invalidate before onMapStart fails because these are still unset.
     */
    private lateinit var trackSource: GeoJsonSource
    private lateinit var terminalPointsSource: GeoJsonSource

    /**
     * Cached separately from the sources so that initSources can rebuild the sources with the
     * current drawing after a style reload.
     */
    private var track: List<Feature> = emptyList()
    private var terminalPoints: List<Feature> = emptyList()

    interface TrackLayerClickListener {
        fun onClick(screenLoc: PointF)
    }

    /**
     * remove compares lambdas by reference, so the same instance that was added must be passed to
     * removeClickListener.
     */
    private val onClickListeners: MutableList<(screenLoc: PointF) -> Unit> =
        mutableListOf()

    /**
     * Returning true consumes the tap; this happens only when a callback is registered and the hit
     * test finds a feature, otherwise other map click listeners still receive it.
     */
    private val onMapClickListener =
        MapboxMap.OnMapClickListener { point ->
            if (onClickListeners.isNotEmpty() && onClick(point)) {
                val screenPoint = mapboxMap.projection.toScreenLocation(point)
                for (listener in onClickListeners) {
                    listener(screenPoint)
                }
                true
            } else false
        }

    override fun onMapStart(style: Int) {
        super.onMapStart(style)
        startLayer()
        mapboxMap.addOnMapClickListener(onMapClickListener)
    }

    /**
     * Sources come first because layers refer to them by id, and the image is registered before
     * the symbol layer that names it.
     */
    private fun startLayer() {
        initSources()
        addMarkerImage()
        initLayers()
    }

    private fun addMarkerImage() {
        val drawable =
            ImageUtils.getDrawable(
                context,
                R.drawable.ic_track_terminal_point
            )
        mapboxMap.addImage(
            TERMINAL_POINT_MARKER_IMAGE, ImageUtils.getBitmapFromDrawable(drawable)
        )
    }

    /**
     * The sources start from the cached lists: these are empty before any drawTrack, and after a
     * reload they hold the last drawn track.
     */
    private fun initSources() {
        trackSource =
            GeoJsonSource(
                TRACK_SOURCE,
                FeatureCollection.fromFeatures(track)
            )
        mapboxMap.addSource(trackSource)

        terminalPointsSource =
            GeoJsonSource(
                TERMINAL_POINT_SOURCE,
                FeatureCollection.fromFeatures(terminalPoints)
            )
        mapboxMap.addSource(terminalPointsSource)
    }

    private fun initLayers() {
        // The track width is reused as the outline's gap width, so the 1-pixel outline lines run
        // along both edges of the 5-pixel track.
        val width = 5f
        val trackLayer =
            LineLayer(TRACK_LAYER, TRACK_SOURCE)
                .withProperties(
                    PropertyFactory.lineColor(Color.parseColor("#00bcde")),
                    PropertyFactory.lineJoin(LINE_JOIN_ROUND),
                    PropertyFactory.lineCap(LINE_CAP_ROUND),
                    PropertyFactory.lineWidth(width),
                    PropertyFactory.lineOpacity(0.8F),
                )

        val outlineLayer =
            LineLayer(OUTLINE_LAYER, TRACK_SOURCE).withProperties(
                PropertyFactory.lineJoin(LINE_JOIN_ROUND),
                PropertyFactory.lineCap(LINE_CAP_ROUND),
                PropertyFactory.lineGapWidth(width),
                PropertyFactory.lineWidth(1f),
            )
        val markersLayer =
            SymbolLayer(TERMINAL_POINT_LAYER, TERMINAL_POINT_SOURCE)
                .withProperties(
                    PropertyFactory.iconImage(TERMINAL_POINT_MARKER_IMAGE),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconSize(1f),
                )

        // List order sets draw order: later layers draw above earlier ones, so markers sit over
        // the track and the track over the outline.
        addLayersToMap(
            listOf(outlineLayer, trackLayer, markersLayer)
        )
    }

    private fun addLayersToMap(layers: List<Layer>) {
        for (layer in layers) {
            mapboxMap.addLayer(layer)
        }
    }

    /**
     * Rebuilds sources, image and layers for the new style without adding the click listener a
     * second time.
     */
    override fun onMapReload(style: Int) {
        startLayer()
    }

    /**
     * trajectory must hold at least one point, since first() and last() throw on an empty list;
     * with a single point, both markers land on the same spot.
     */
    fun drawTrack(track: Track) {
        this.track = listOf(track.toMapboxFeature())
        terminalPoints = track.getStartEndPointFeatures()
        invalidate()
    }

    fun clear() {
        track = emptyList()
        terminalPoints = emptyList()
        invalidate()
    }

    /**
     * Replaces each source's whole collection; empty lists render nothing, which is how clear
     * hides the track.
     */
    private fun invalidate() {
        trackSource.setGeoJson(FeatureCollection.fromFeatures(track))
        terminalPointsSource.setGeoJson(FeatureCollection.fromFeatures(terminalPoints))
    }

    // Hit-tests the track and terminal point layers in an 8dp box around the tapped point.
    private fun onClick(point: LatLng): Boolean {
        val screenPoint = mapboxMap.projection.toScreenLocation(point)
        // Returns false while either layer is absent, so the tap is not consumed.
        if (mapboxMap.getLayer(TRACK_LAYER) != null && mapboxMap.getLayer(
                TERMINAL_POINT_LAYER
            ) != null
        ) {
            // size is half the box side, so for example 8 dp mapping to 16 px gives a box 32 px
            // across.
            val size = DisplayUtils.convertDpToPx(8F).toFloat()
            val rect =
                RectF(
                    screenPoint.x - size,
                    screenPoint.y + size,
                    screenPoint.x + size,
                    screenPoint.y - size
                )
            val rfs =
                mapboxMap.queryRenderedFeatures(
                    rect,
                    TRACK_LAYER,
                    TERMINAL_POINT_LAYER,
                )
            // A feature from either layer counts as a hit, and which feature was hit is not passed
            // on.
            return rfs.isNotEmpty()
        }
        return false
    }

    fun addOnClickListener(listener: (screenLoc: PointF) -> Unit) {
        onClickListeners.add(listener)
    }

    fun removeClickListener(listener: (screenLoc: PointF) -> Unit) {
        onClickListeners.remove(listener)
    }
}

/**
 * Both markers are plain point features with no properties; the symbol layer gives each one the
 * same icon.
 */
private fun Track.getStartEndPointFeatures(): List<Feature> =
    listOf(
        Feature.fromGeometry(trajectory.first()!!.toMapboxPoint()),
        Feature.fromGeometry(trajectory.last()!!.toMapboxPoint()),
    )

/**
 * Keeps the trajectory order, so the line runs from the first point to the last.
 */
private fun Track.toMapboxFeature(): Feature {
    val points = mutableListOf<Point>()
    for (trackPoint in trajectory) {
        points.add(trackPoint.toMapboxPoint())
    }
    return Feature.fromGeometry(LineString.fromLngLats(points))
}

/**
 * GeoJSON orders coordinates longitude first, so lon is passed before lat.
 */
private fun TrackPoint.toMapboxPoint(): Point = Point.fromLngLat(lon, lat)
