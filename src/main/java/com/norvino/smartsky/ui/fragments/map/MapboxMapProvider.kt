/*
 * Supplies the MapboxMap through a single non-null get() call.
 */
package com.norvino.smartsky.ui.fragments.map

import com.mapbox.mapboxsdk.maps.MapboxMap

interface MapboxMapProvider {
    fun get(): MapboxMap
}
