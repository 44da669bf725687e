/*
 * Contract for reloading raster maps and returning the updated list.
 */
package com.norvino.smartsky.domain.rastermaps

import com.norvino.smartsky.models.map.MapBox
import io.reactivex.Single

interface RefreshRasterMapsUseCase {
    operator fun invoke(): Single<List<MapBox>>
}
