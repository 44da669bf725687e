/*
 * Fetches maps from the remote source and writes them to local storage.
 */
package com.norvino.smartsky.domain.rastermaps

import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource
import com.norvino.smartsky.data.rastermaps.remote.RasterMapsRemoteDataSource
import com.norvino.smartsky.models.map.MapBox
import io.reactivex.Single

class RefreshRasterMapsUseCaseImpl(private val rasterMapsLocalDataStore: RasterMapsLocalDataSource,
                                   private val rasterMapsRemoteDataSource: RasterMapsRemoteDataSource)
    : RefreshRasterMapsUseCase {

    /**
     * The result is whatever the local update emits, so callers get the stored list; a remote
     * failure skips the update.
     */
    override fun invoke(): Single<List<MapBox>> =
            rasterMapsRemoteDataSource.getMaps()
                    .flatMap { rasterMapsLocalDataStore.updateMaps(it) }
}
