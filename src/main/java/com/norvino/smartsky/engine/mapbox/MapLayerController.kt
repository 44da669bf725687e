/*
 * Base for map layer controllers; lifecycle hooks default to doing nothing.
 */
package com.norvino.smartsky.engine.mapbox

import com.norvino.smartsky.models.map.MapStyle

abstract class MapLayerController {

    open fun onMapStart(@MapStyle style: Int) {}

    open fun onMapStop() {}

    open fun onMapDestroy() {}
}
