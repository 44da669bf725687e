/*
 * Draws a projected track on the map: a line from the last reported location out along the track
 * bearing, with tick symbols at distances set by the mode and an arrow at the far end.
 * Construction registers two GeoJSON sources, three layers and two icons. After that,
 * onTrackChange feeds in each position and bearing, and keeps them so that a mode change can
 * redraw. setSpeed only stores the speed, so a non-zero value must be set before any update shows
 * anything.
 */
package com.norvino.smartsky.engine.mapbox.location

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.ImageUtils
import com.norvino.smartsky.engine.mapbox.location.animators.BaseLocationAnimator
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.utils.GeoUtils
import kotlin.properties.Delegates

class TrackVectorLayer(
    private val mapboxMap: MapboxMap,
    private val layerSourceProvider: LayerSourceProvider,
    private val imageUtils: ImageUtils,
    defaultTrackVectorMode: TrackVectorMode
) : BaseLocationAnimator.OnTrackChangeListener {

    private var lastKnowLocation: LatLng? = null
    private var lastBearing: Float = 0.0f
    /**
     * Zero hides the vector on the next update; any other value scales the time-based tick
     * distances.
     */
    private var speed: Float = 0.0f

    /**
     * Assigning a mode redraws at once with the stored bearing, but only after a location has been
     * received; before that, the new mode waits for the first onTrackChange.
     */
    var mode by Delegates.observable(defaultTrackVectorMode) { _, _, _ ->
        lastKnowLocation?.let { updateTrackVector(it, lastBearing.toDouble()) }
    }

    private var ticks: MutableList<Feature>? = null
    private var track: Feature? = null

    /**
     * Starts true so that the first drawn update makes every layer visible; later updates skip
     * that step until hide runs again.
     */
    private var isHidden = true
    private val layersMap: MutableMap<String, Layer> = mutableMapOf()
    /**
     * Relies on the provider naming the ticks layer exactly this; otherwise the icon expression in
     * applyStyle is not applied.
     */
    private val ticksLayer: Layer?
        get() = layersMap["track_vector_tick_layer"]

    init {
        initComponents()
    }

    /**
     * Layers must be registered in layersMap before applyStyle reads ticksLayer from it, so this
     * order is needed.
     */
    fun initComponents() {
        initSources()
        initLayers()
        applyStyle()
    }

    private fun initSources() {
        val sources = listOf(
            layerSourceProvider.generateTrackVectorSource(),
            layerSourceProvider.generateTicksSource()
        )
        addSources(sources)
    }

    private fun addSources(sources: List<GeoJsonSource>) {
        sources.forEach {
            mapboxMap.addSource(it)
        }
    }

    private fun initLayers() {
        val layers = listOf(
            layerSourceProvider.generateTrackVectorOutlineLayer(),
            layerSourceProvider.generateTrackVectorLayer(),
            layerSourceProvider.generateTrackVectorTicksLayer()
        )
        addLayers(layers)
    }

    /**
     * Each layer is inserted directly below location_layer, so later ones land above earlier ones:
     * the outline ends up lowest and the ticks on top, all under the location marker.
     */
    private fun addLayers(layers: List<Layer>) {
        layers.forEach {
            mapboxMap.addLayerBelow(it, "location_layer")
            layersMap[it.id] = it
        }
    }

    /**
     * The !! throws if a drawable fails to decode. Features tagged tick_type_arrow get arrow_icon;
     * any other or missing value gets tick_icon.
     */
    private fun applyStyle() {
        mapboxMap.addImage("arrow_icon", imageUtils.decodeImageFromRes(R.drawable.ic_track_vector_arrow)!!)

        mapboxMap.addImage("tick_icon", imageUtils.decodeImageFromRes(R.drawable.ic_track_vector_tick)!!)

        ticksLayer?.setProperties(
            PropertyFactory.iconImage(
                Expression.match(
                    Expression.get("property_tick_type"),
                    Expression.literal("tick_type_arrow"),
                    Expression.literal("arrow_icon"),
                    Expression.literal("tick_icon")
                )
            )
        )
    }

    override fun onTrackChange(latLng: LatLng, bearing: Float) {
        lastKnowLocation = latLng
        lastBearing = bearing
        updateTrackVector(latLng, lastBearing.toDouble())
    }

    /**
     * Build Track Vector representing as a list of Geographic Points
     *
     * @param start Start position of provided coordinates
     * @param trackDegree degree of a GPS Track
     * @param speed current speed, used to scale time based ticks
     * @return List of Points, which 0 position contains current location. Last point represents Track Vector position
     */
    private fun buildTrack(start: Coordinates, trackDegree: Double, speed: Double): List<Point> {
        val coords = mutableListOf(start)
        coords.addAll(getTrackPoints(start, trackDegree, speed))
        return coords.map { Point.fromLngLat(it.longitude, it.latitude) }
    }

    private fun getTrackPoints(
        start: Coordinates,
        trackDegree: Double,
        speed: Double
    ): List<Coordinates> = when (mode) {
        TrackVectorMode.TICKS_SECONDS, TrackVectorMode.TICKS_MINUTES -> {
            // Time modes scale each range value by speed / 1000, e.g. a value of 60 at speed 50
            // gives a distance of 3.0; a null range throws here.
            mode.range!!.map {
                GeoUtils.calculateCirclePoint(start, it * speed / 1000, trackDegree)
            }
        }
        TrackVectorMode.TICKS_DISTANCE_LONG, TrackVectorMode.TICKS_DISTANCE_SHORT -> {
            mode.range!!.map {
                GeoUtils.calculateCirclePoint(start, it.toDouble(), trackDegree)
            }
        }
        else -> {
            hide()
            emptyList()
        }
    }


    private fun updateTrackVector(lastKnowLocation: LatLng, trackDegree: Double) {
        // Checked before building anything, so a stationary position clears the display instead of
        // drawing ticks at zero distance.
        if (speed == 0f) {
            hide()
            return
        }
        showIfHidden()

        val track = buildTrack(Coordinates(lastKnowLocation.latitude, lastKnowLocation.longitude), trackDegree, speed.toDouble())

        // Point 0 is the current location and gets no tick; the last point becomes the arrow with
        // empty text, and the rest are labelled by index, e.g. four points give ticks 1 and 2 and
        // an arrow at 3.
        ticks = mutableListOf()
        for (i in 1 until track.size) {
            Feature.fromGeometry(track[i]).let {
                it.addStringProperty(
                    "property_tick_type", if (i == track.size - 1) {
                        "tick_type_arrow"
                    } else {
                        "tick_type_default"
                    }
                )

                it.addStringProperty(
                    "text",
                    if (i == track.size - 1) {
                        ""
                    } else {
                        "$i"
                    }
                )
                it.addNumberProperty(
                    "property_gps_bearing",
                    trackDegree
                )
                ticks?.add(it)
            }
        }
        refreshTicksSource()

        // Only the first and last points make up the line; the intermediate points exist only as
        // ticks.
        this.track = Feature.fromGeometry(LineString.fromLngLats(listOf(track[0], track[track.size - 1])))
        refreshTrackVectorSource()
    }

    private fun showIfHidden() {
        if (isHidden) show()
    }

    private fun show() {
        layersMap.values.forEach { it.setProperties(PropertyFactory.visibility(Property.VISIBLE)) }
        isHidden = false
    }

    private fun hide() {
        layersMap.values.forEach { it.setProperties(PropertyFactory.visibility(Property.NONE)) }
        isHidden = true
    }

    private fun refreshTrackVectorSource() {
        mapboxMap.getSourceAs<GeoJsonSource>("track_vector_source")?.setGeoJson(track)
    }

    private fun refreshTicksSource() {
        mapboxMap.getSourceAs<GeoJsonSource>("track_vector_tick_source")?.setGeoJson(
            ticks?.let { FeatureCollection.fromFeatures(it) }
        )
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
    }
}
