/*
 * Loads the single MapLayersSettings object from Realm, or creates and saves one in a write
 * transaction when none exists. A new object gets one VectorLayer per NavDataLayers value, and the
 * managed copy from Realm replaces the unmanaged one.
 */
package com.norvino.smartsky.models.map.settings

import com.norvino.smartsky.models.navdata.NavDataLayers
import com.norvino.smartsky.models.vectors.layers.VectorLayer

import io.realm.Realm

class MapLayerSettingsProvider {
    companion object {
        fun getMapLayersSettings(realm: Realm): MapLayersSettings {
            var mapSettings = realm.where(MapLayersSettings::class.java).findFirst()
            if (mapSettings == null) {
                realm.executeTransaction {
                    mapSettings = MapLayersSettings()
                    mapSettings!!.vectorLayers.addAll(
                        initVectorLayers()
                    )
                    mapSettings = realm.copyToRealmOrUpdate(mapSettings!!)
                }
            }
            return mapSettings!!
        }

        /**
         * Each layer is named after its enum value, and GEO is left out, so N values yield N-1
         * layers.
         */
        private fun initVectorLayers(): List<VectorLayer> =
            NavDataLayers.values().toMutableList()
                .minus(NavDataLayers.GEO).map { VectorLayer(it.name) }
    }
}
