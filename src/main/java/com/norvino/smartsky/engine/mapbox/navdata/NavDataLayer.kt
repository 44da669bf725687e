/*
 * Loads navigation and obstacle vector tile sources and adds layers styled from a light or dark
 * asset JSON. Layers are grouped by id prefix so that a whole group can be shown or hidden at
 * once. draw forgets earlier sources and layers without removing them from the map; clear is what
 * removes them.
 */
package com.norvino.smartsky.engine.mapbox.navdata

import android.content.res.AssetManager

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.Source
import com.mapbox.mapboxsdk.style.sources.TileSet
import com.mapbox.mapboxsdk.style.sources.VectorSource
import com.norvino.smartsky.models.map.MapStyle
import java.util.Locale

class NavDataLayer(
    private val assetsManager: AssetManager,
    private val mapboxMap: MapboxMap
) {
    private val sources = mutableListOf<Source>()
    private val layersMap = HashMap<String, MutableList<Layer>>()

    // 1 is the light map style
    @MapStyle
    private var mapStyle: Int = 1

    fun draw(
        navdataSourcePath: String,
        obstaclesSourcePath: String,
        @MapStyle mapStyle: Int
    ) {
        sources.clear()
        layersMap.clear()

        this.mapStyle = mapStyle

        initSource("navdata", navdataSourcePath)
        initSource("obstacles", obstaclesSourcePath)

        drawNavDataLayers()
        drawObstaclesLayer()
    }

    /**
     * The path is the tile URL template of a TileJSON 2.1.0 set. The source is tracked so that
     * clear can remove it by id.
     */
    private fun initSource(sourceId: String, sourcePath: String) {
        VectorSource(sourceId, TileSet("2.1.0", sourcePath)).apply {
            sources.add(this)
            mapboxMap.addSource(this)
        }
    }

    private fun drawNavDataLayers() {
        // Style 1 picks the light file; any other value picks the dark one.
        val stylePath = if (mapStyle == 1) ("styles/navdata-style-light.json") else ("styles/navdata-style-dark.json")
        MapboxStyleProvider(stylePath)
            .applyStyle(assetsManager, "navdata")
            .also {
                addLayersToMap(it)
            }
    }

    private fun drawObstaclesLayer() {
        val stylePath = if (mapStyle == 1) ("styles/obstacles-style-light.json") else ("styles/obstacles-style-dark.json")
        MapboxStyleProvider(stylePath)
            .applyStyle(assetsManager, "obstacles")
            .also {
                addLayersToMap(it)
            }
    }

    /**
     * The key is the uppercased id prefix built in addLayersToMap; an unknown key does nothing.
     */
    internal fun setLayerVisibility(key: String, isVisible: Boolean) {
        layersMap[key]?.let { layers ->
            val visibilityProperty = getVisibilityProperty(isVisible)
            layers.forEach { layer ->
                layer.setProperties(visibilityProperty)
            }
        }
    }

    private fun getVisibilityProperty(visible: Boolean): PropertyValue<*> {
        return PropertyFactory.visibility(if(visible) Property.VISIBLE else Property.NONE)
    }


    private fun addLayersToMap(layers: List<Layer>) {
        layers.forEach {
            // The key is the id text before the first hyphen, uppercased with the root locale so
            // it does not vary with device language, e.g. airport-label becomes AIRPORT; an id
            // with no hyphen uses the whole id.
            val key = it.id.substringBefore("-").uppercase(Locale.ROOT)
            layersMap.getOrPut(key) { mutableListOf() }.add(it)

            // Symbol layers go just under navdata_top_fake_layer and all others just over
            // navdata_bottom_fake_layer, so both marker layers must already exist in the map
            // style.
            if (it is SymbolLayer) {
                mapboxMap.addLayerBelow(it, "navdata_top_fake_layer")
            } else {
                mapboxMap.addLayerAbove(it, "navdata_bottom_fake_layer")
            }
        }
    }

    fun clear() {
        layersMap.values.forEach {
            it.forEach { layer -> mapboxMap.removeLayer(layer.id) }
        }
        // Sources are removed after the layers that use them, since a source still used by a layer
        // cannot be removed.
        sources.forEach { mapboxMap.removeSource(it.id) }
        layersMap.clear()
        sources.clear()
    }
}
