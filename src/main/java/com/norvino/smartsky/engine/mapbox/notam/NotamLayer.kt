/*
 * Shows NOTAM data from a vector tile set on a Mapbox map as three styled layers over one vector
 * source, and removes them again. draw() builds the source from an MBTilesSource URL, then stacks
 * an invisible fill, a dashed blurred halo line and a main line. It records each piece in the
 * public sources and layers lists. clear() walks those lists to take everything off the map, so
 * the lists must stay in step with what the map holds.
 */
package com.norvino.smartsky.engine.mapbox.notam

import android.graphics.Color
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression.eq
import com.mapbox.mapboxsdk.style.expressions.Expression.exponential
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.literal
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.switchCase
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.colorToRgbaString
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOutlineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineBlur
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineDasharray
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOffset
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.sources.Source
import com.mapbox.mapboxsdk.style.sources.TileSet
import com.mapbox.mapboxsdk.style.sources.VectorSource
import com.norvino.smartsky.mbtiles.MBTilesSource

class NotamLayer(private val mapboxMap: MapboxMap) {

    /**
     * Holds what draw() has put on the map and clear() has not yet removed: one source and three
     * layers after a completed draw().
     */
    val sources = mutableListOf<Source>()
    val layers = mutableListOf<Layer>()

    /**
     * Any earlier layers and source are first removed from the map, so both lists hold only what
     * this call adds. clear() relies on them to remove exactly these layers and this source.
     */
    fun draw(mbtilesSource: MBTilesSource) {
        clear()

        val sourceId =  NotamLayer.NOTAM_SOURCE_ID
        val mapUrl = mbtilesSource.url
        // The first argument is the TileJSON spec version and the second is the tile URL. The
        // controller activates the MBTilesSource before calling draw().
        val styleTileSet = TileSet("2.1.0", mapUrl)
        val tileSource = VectorSource(sourceId, styleTileSet)
        mapboxMap.addSource(tileSource)
        sources.add(tileSource)

        // Features whose isActive property equals true get the red tone, and any other or missing
        // value gets grey. Opacity and width ramp linearly and clamp outside the stops: at zoom
        // 6.25 opacity is 0.5 and width 1.5, and below 4.5 the line is invisible.
        val linear = LineLayer(NOTAM_LINEAR_LAYER, sourceId).withSourceLayer(NOTAM_SOURCE_LAYER)
            .withProperties(
                lineColor(
                    switchCase(
                        eq(get("isActive"), true),
                        literal(colorToRgbaString(Color.parseColor("#e26f5b"))),
                        literal(colorToRgbaString(Color.parseColor("#b0a3a2")))
                    )
                ),
                lineOpacity(
                    interpolate(
                        linear(), zoom(),
                        stop(4.5, 0f),
                        stop(8, 1f)
                    )
                ),
                lineWidth(
                    interpolate(
                        linear(), zoom(),
                        stop(4.5, 1f),
                        stop(8, 2f)
                    )
                )
            )
        // Zero fill opacity plus an outline whose alpha byte is 0x0D (about 5%) keeps these shapes
        // barely visible.
        val fill = FillLayer(NOTAM_LAYER_ID, sourceId).withSourceLayer(NOTAM_SOURCE_LAYER)
            .withProperties(
                fillOpacity(0f),
                fillOutlineColor(Color.parseColor("#0Db0a3a2"))
            )
        // Halo offset to one side of each line. The offset grows from 2 at zoom 5.5 to 5 at zoom 9
        // (3.5 at 7.25), and the width grows from 5 at zoom 7 to 10 at 9 (7.5 at 8). Opacity rises
        // on an exponential curve from 0 to 0.4 across 5.5 to 9.
        val buffer = LineLayer(NOTAM_BUFFER_LAYER, sourceId).withSourceLayer(NOTAM_SOURCE_LAYER)
            .withProperties(
                lineDasharray(arrayOf(0.1f, 0.1f)),
                lineColor(
                    switchCase(
                        eq(get("isActive"), true),
                        literal(colorToRgbaString(Color.parseColor("#e26f5b"))),
                        literal(colorToRgbaString(Color.parseColor("#b0a3a2")))
                    )
                ),
                lineOffset(
                    interpolate(
                        linear(), zoom(),
                        stop(5.5, 2f),
                        stop(9, 5f)
                    )
                ),
                lineBlur(
                    interpolate(
                        exponential(0.5f), zoom(),
                        stop(5.5, 5f),
                        stop(9, 1f)
                    )
                ),
                lineOpacity(
                    interpolate(
                        exponential(0.5f), zoom(),
                        stop(5.5, 0f),
                        stop(9, 0.4f)
                    )
                ),
                lineWidth(
                    interpolate(
                        linear(), zoom(),
                        stop(7, 5f),
                        stop(9, 10f)
                    )
                )
            )
        // Each later call anchors on a layer added just before it, so this order is needed. Bottom
        // to top, the result is fill, buffer, then line, just above "raster_fake_layer".
        mapboxMap.addLayerAbove(linear, "raster_fake_layer")
        mapboxMap.addLayerBelow(buffer, NOTAM_LINEAR_LAYER)
        mapboxMap.addLayerBelow(fill, NOTAM_BUFFER_LAYER)

        // Layers are recorded only after all three adds return, so clear() can reach them only
        // once draw() finishes.
        layers.add(fill)
        layers.add(buffer)
        layers.add(linear)
    }

    /**
     * Layers go before sources because the map keeps a source while a layer still draws from it.
     * Both lists end empty, so a second call removes nothing.
     */
    fun clear() {
        layers.forEach {
            mapboxMap.removeLayer(it.id)
        }
        layers.clear()
        sources.forEach {
            mapboxMap.removeSource(it.id)
        }
        sources.clear()
    }

    companion object {

        private const val NOTAM_BUFFER_LAYER = "notam_buffer_layer"
        const val NOTAM_LINEAR_LAYER = "notam_layerlinear"
        /**
         * This is the layer name inside the vector tiles that all three styles read from.
         */
        private const val NOTAM_SOURCE_LAYER = "NOTAM"

        const val NOTAM_LAYER_ID = "notam_layer"
        /**
         * The controller passes this same id to MBTilesSource.
         */
        const val NOTAM_SOURCE_ID = "notam_source_id"

    }

}
