/*
 * Reads the raster maps from local storage only, with no network call.
 */
package com.norvino.smartsky.domain.rastermaps

import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource
import com.norvino.smartsky.models.map.MapBox
import io.reactivex.Single

class GetRasterMapsUseCaseImpl(private val rasterMapsLocalDataSource: RasterMapsLocalDataSource)
    : GetRasterMapsUseCase {

    /**
     * Whatever the local source stores is returned as is.
     */
    override fun invoke(): Single<List<MapBox>> = rasterMapsLocalDataSource.getMaps()
}
