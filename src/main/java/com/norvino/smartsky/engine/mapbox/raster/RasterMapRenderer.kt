/*
 * Adds one raster source and layer to the Mapbox map for each RasterMapSource, and removes them
 * again in clear. Each source is a 256-pixel tile set. With placeTop a layer goes below
 * "raster_fake_layer" and fades out past fadingZoom; otherwise it goes below
 * "navdata_bottom_fake_layer". draw forgets earlier layers without removing them, so clear must
 * run before each draw.
 */
package com.norvino.smartsky.engine.mapbox.raster

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.RasterLayer
import com.mapbox.mapboxsdk.style.sources.RasterSource
import com.mapbox.mapboxsdk.style.sources.TileSet
import com.norvino.smartsky.extensions.mapbox.setBaseMapSymbolLayersVisible

class RasterMapRenderer internal constructor(private val mapboxMap: MapboxMap) {

    private val rasterLayers: MutableList<RasterLayer> = ArrayList()
    private val rasterSources: MutableList<RasterSource> = ArrayList()

    internal fun draw(sources: List<RasterMapSource>, placeTop: Boolean, fadingZoom: Float = 0.0f) {
        rasterLayers.clear()
        rasterSources.clear()
        // Ends true unless a layer went to the bottom, and stays true for an empty list.
        var hideTopLayer = true

        for (source in sources) {
            val rasterSource = RasterSource(source.id, TileSet("2.1.0", source.path), 256)

            mapboxMap.addSource(rasterSource)
            rasterSources.add(rasterSource)
            val rasterLayer = RasterLayer(source.id + " - layer", source.id)
            if (placeTop) {
                rasterLayer.setProperties(getFadingEffect(fadingZoom))
                mapboxMap.addLayerBelow(rasterLayer, "raster_fake_layer")
            } else {
                mapboxMap.addLayerBelow(rasterLayer, "navdata_bottom_fake_layer")
                hideTopLayer = false
            }
            rasterLayers.add(rasterLayer)
        }
        mapboxMap.setBaseMapSymbolLayersVisible(hideTopLayer)
    }

    /**
     * With fadingZoom 10.5, opacity is 1 up to zoom 10.5 and 0 from 11.5; at zoom 11 the
     * exponential curve gives about 0.58.
     */
    private fun getFadingEffect(fadingZoom: Float): PropertyValue<*> {
        return PropertyFactory.rasterOpacity(
                Expression.interpolate(Expression.exponential(RASTER_LAYERS_FADING_RATE), Expression.zoom(),
                        Expression.stop(fadingZoom, 1),
                        Expression.stop(fadingZoom + 1, 0)))
    }

    internal fun clear() {
        // Restores symbol layers to visible, whatever draw last set.
        mapboxMap.setBaseMapSymbolLayersVisible(true)
        for (layer in rasterLayers) {
            mapboxMap.removeLayer(layer)
        }
        for (source in rasterSources) {
            mapboxMap.removeSource(source)
        }
        rasterLayers.clear()
        rasterSources.clear()
    }

    companion object {
        private const val RASTER_LAYERS_FADING_RATE = 1.97f
    }

}
