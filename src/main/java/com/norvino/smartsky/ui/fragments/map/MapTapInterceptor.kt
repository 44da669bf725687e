/*
 * Turns a map click into a list of named navigation points. The tap position is projected to
 * screen pixels, rendered features in the MAPBOX_POINT_LAYERS layers are queried there, and each
 * usable feature becomes a MapPointInfo. The listener gets the list through onPointSelected, or
 * onTapOutside when nothing matched.
 */
package com.norvino.smartsky.ui.fragments.map

import android.graphics.PointF
import android.util.Log

import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.models.navdata.NavDataLayers

class MapTapInterceptor(private val mapboxMap: MapboxMap) : MapboxMap.OnMapClickListener {

    var listener: MapTapListener? = null

    override fun onMapClick(latLng: LatLng): Boolean {
        val t0 = System.currentTimeMillis()
        val pointScreen = mapboxMap.projection.toScreenLocation(latLng)
        val selectedPos = getSelectedPoint(pointScreen, mapboxMap)
        // Logs how many milliseconds the projection and feature query took.
        Log.d("onMapTap", "mapbox query completed for: ${System.currentTimeMillis() - t0} ms")
        // Returning true consumes the click in Mapbox so later click listeners are skipped; a miss
        // returns false and lets the click through.
        if (!selectedPos.isEmpty()) {
            listener?.onPointSelected(selectedPos)
            return true
        }

        listener?.onTapOutside()
        return false
    }

    private fun getSelectedPoint(screenLoc: PointF, mapboxMap: MapboxMap?): List<MapPointInfo> {
        mapboxMap ?: return emptyList()

        val features = mapboxMap.queryRenderedFeatures(screenLoc, *MAPBOX_POINT_LAYERS)
                .asSequence()
                .map { feature ->
                    val shortName: String? = when (feature.hasProperty("nm")) {
                        true -> feature.getStringProperty("nm")
                        else -> null
                    }
                    // "nl" wins over "nl_en" when a feature has both.
                    val localName: String? = when {
                        feature.hasProperty("nl") -> feature.getStringProperty("nl")
                        feature.hasProperty("nl_en") -> feature.getStringProperty("nl_en")
                        else -> null
                    }
                    val coordinates = (feature.geometry() as? Point)?.toCoordinates()
                    // A feature is dropped when it has neither name or when its geometry is not a
                    // Point.
                    if ((shortName == null && localName == null) || coordinates == null) null
                    else MapPointInfo(shortName, localName, coordinates)
                }
                .filterNotNull()
                .distinct()
                .toList()

        // distinct() drops repeats by MapPointInfo equality and keeps the first in query order,
        // since one point may be rendered in several queried layers.
        return features
    }

    companion object {
        /**
         * These are 14 layer ids built from NavDataLayers enum names, some with suffixes;
         * queryRenderedFeatures returns features only from these ids.
         */
        val MAPBOX_POINT_LAYERS = arrayOf(
                NavDataLayers.ARP.name, "${NavDataLayers.ARP.name}-local-name",
                "${NavDataLayers.ARP.name}-index-2500", "${NavDataLayers.ARP.name}-index-2000",
                "${NavDataLayers.ARP.name}-index-1500", "${NavDataLayers.ARP.name}-index-1000",
                "${NavDataLayers.ARP.name}-index-less1000",
                NavDataLayers.HEL.name, "${NavDataLayers.HEL.name}-local-name",
                NavDataLayers.TPT.name, NavDataLayers.TPM.name,
                NavDataLayers.NAV.name, "${NavDataLayers.NAV.name}-ndb",
                NavDataLayers.POI.name)
    }
}
