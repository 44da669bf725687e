/*
 * Base for map layer controllers: subclasses must handle style reloads, while the start and stop
 * hooks do nothing by default.
 */
package com.norvino.smartsky.engine.mapbox.base

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.models.map.MapStyle

abstract class BaseMapLayerController(protected val mapboxMap: MapboxMap) {

    open fun onMapStart(@MapStyle mapStyleId: Int) {

    }

    abstract fun onMapReload(@MapStyle mapStyleId: Int)

    open fun onMapStop() {

    }
}
