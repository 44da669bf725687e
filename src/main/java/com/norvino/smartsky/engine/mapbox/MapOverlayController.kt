/*
 * Adds GeoJSON sources without data and layers that draw from them to the map each time the map
 * starts or reloads. Two line layers share one source, and a fill layer has its own. The public
 * layer ids let other code refer to these layers.
 */
package com.norvino.smartsky.engine.mapbox

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController
import com.norvino.smartsky.models.map.MapStyle
import javax.inject.Inject

class MapOverlayController @Inject constructor(mapboxMap: MapboxMap) : BaseMapLayerController(mapboxMap) {

    override fun onMapStart(@MapStyle style: Int) {
        initOverlays()
    }

    override fun onMapReload(@MapStyle style: Int) {
        initOverlays()
    }

    private fun initOverlays() {
        initNavdataLayers()
        initRasterLayers()
    }

    private fun initNavdataLayers() {

        val sourceFake = GeoJsonSource(NAVDATA_FAKE_SOURCE)
        val layerTopFake = LineLayer(NAVDATA_TOP_FAKE_LAYER, NAVDATA_FAKE_SOURCE)
        val layerBottomFake = LineLayer(NAVDATA_BOTTOM_FAKE_LAYER, NAVDATA_FAKE_SOURCE)

        mapboxMap.addSource(sourceFake)
        // Positioning relies on the style's "reliefline-lbl" and "point-object" layers.
        mapboxMap.addLayerAbove(layerTopFake, "reliefline-lbl")
        mapboxMap.addLayerBelow(layerBottomFake, "point-object")
    }

    private fun initRasterLayers() {
        val sourceRasterFake = GeoJsonSource(RASTER_FAKE_SOURCE)
        val layer = FillLayer(RASTER_FAKE_LAYER, RASTER_FAKE_SOURCE)
        mapboxMap.addSource(sourceRasterFake)
        // Must run after initNavdataLayers, since the layer it is placed above is added there.
        mapboxMap.addLayerAbove(layer, NAVDATA_TOP_FAKE_LAYER)

    }

    companion object {
        const val RASTER_FAKE_LAYER = "raster_fake_layer"
        private const val RASTER_FAKE_SOURCE = "raster_fake_source"
        const val NAVDATA_TOP_FAKE_LAYER = "navdata_top_fake_layer"
        const val NAVDATA_BOTTOM_FAKE_LAYER = "navdata_bottom_fake_layer"
        private const val NAVDATA_FAKE_SOURCE = "navdata_fake_source"
    }
}
