/*
 * Lets an implementer hand its Mapbox MapView to code that needs the map.
 */
package com.norvino.smartsky.ui.fragments.map

import com.mapbox.mapboxsdk.maps.MapView

interface MapboxViewProvider {

    val map: MapView
}
