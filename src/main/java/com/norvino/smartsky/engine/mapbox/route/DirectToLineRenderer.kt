/*
 * Draws the direct-to path as two stacked line layers that read from one GeoJSON source. init
 * stores the style, creates the source with an empty collection, registers the pattern image and
 * adds a blurred outline layer and a patterned layer. After that, draw and clear only replace the
 * source's data. init must run before draw or clear, because source is lateinit and reading it
 * earlier throws UninitializedPropertyAccessException.
 */
package com.norvino.smartsky.engine.mapbox.route

import android.content.Context

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineBlur
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.linePattern
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.norvino.smartsky.R
import com.norvino.smartsky.dagger.utils.ImageUtils
import com.norvino.smartsky.extensions.android.getColorCompat
import com.norvino.smartsky.extensions.android.getDrawableCompat
import com.norvino.smartsky.models.map.MapStyle

class DirectToLineRenderer(
    private val mapboxMap: MapboxMap,
    private val context: Context,
    @MapStyle private var mapStyle: Int
) {
    /**
     * Reassigned by every init, so draw and clear write to the source added for the current style.
     */
    private lateinit var source: GeoJsonSource

    /**
     * Order matters: the source is added before the layers that name it, and the image before the
     * layer that uses it as a pattern.
     */
    fun init(mapStyle: Int) {
        this.mapStyle = mapStyle
        initSource()
        initLayers()
    }

    private fun initSource() {
        source = GeoJsonSource(
            RouteLayerConsts.DIRECT_TO_SOURCE,
            FeatureCollection.fromFeatures(emptyList())
        )
        mapboxMap.addSource(source)
    }

    private fun initLayers() {
        val pattern = context.getDrawableCompat(R.drawable.ic_bearing_line_pattern)
        mapboxMap.addImage(
            RouteLayerConsts.DIRECT_TO_LINE_PATTERN,
            ImageUtils.getBitmapFromDrawable(pattern)
        )

        // A mapStyle of 0 gets the blurDarkLine colour; any other value gets white.
        val blurLineColor = if (mapStyle == 0) {
            context.getColorCompat(R.color.blurDarkLine)
        } else {
            context.getColorCompat(R.color.white)
        }

        val outlineLayer = LineLayer(RouteLayerConsts.OUTLINE_BLUR_LAYER, RouteLayerConsts.DIRECT_TO_SOURCE)
            .withProperties(
                lineJoin(Property.LINE_JOIN_ROUND),
                lineCap(Property.LINE_CAP_ROUND),
                lineColor(blurLineColor),
                lineWidth(16f),
                lineOpacity(0.85f),
                lineBlur(8f)
            )

        // The 16f blurred outline extends 4f beyond each side of this 8f patterned line, since (16
        // - 8) / 2 = 4.
        val dashedLayer = LineLayer(RouteLayerConsts.DASHED_LINE_LAYER, RouteLayerConsts.DIRECT_TO_SOURCE)
            .withProperties(
                lineJoin(Property.LINE_JOIN_ROUND),
                lineCap(Property.LINE_CAP_ROUND),
                lineWidth(8f),
                linePattern(RouteLayerConsts.DIRECT_TO_LINE_PATTERN)
            )

        // List order sets the stacking: the outline is added first, so the patterned line is drawn
        // on top of it.
        listOf(outlineLayer, dashedLayer).forEach { mapboxMap.addLayer(it) }
    }

    fun draw(points: List<Point>) {
        // The points become a single LineString feature; an empty list gives a LineString with no
        // coordinates.
        val feature = Feature.fromGeometry(LineString.fromLngLats(points))
        source.setGeoJson(feature)
    }

    /**
     * Resets the source to the same empty collection it was created with.
     */
    fun clear() {
        source.setGeoJson(FeatureCollection.fromFeatures(emptyList()))
    }
}
