/*
 * Contract for reading the current raster map list.
 */
package com.norvino.smartsky.domain.rastermaps

import com.norvino.smartsky.models.map.MapBox
import io.reactivex.Single

interface GetRasterMapsUseCase {
    operator fun invoke(): Single<List<MapBox>>
}
