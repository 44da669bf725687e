/*
 * Describes local storage of raster map records, with reads and writes returned as Single or
 * Completable results.
 */
package com.norvino.smartsky.data.rastermaps.local

import com.norvino.smartsky.models.map.MapBox

import io.reactivex.Completable
import io.reactivex.Single

interface RasterMapsLocalDataSource {
    fun getMaps() : Single<List<MapBox>>
    fun updateMaps(maps: List<MapBox>) : Single<List<MapBox>>
    fun setMapDownloaded(mapId: String, downloaded: Boolean) : Completable
}
