/*
 * Process-wide holder for a nullable MapboxMap, settable by any caller.
 */
package com.norvino.smartsky.engine.mapbox

import com.mapbox.mapboxsdk.maps.MapboxMap

object MapBoxEngine {
    var mapboxMap: MapboxMap? = null;
}
