/*
 * Contract for removing a raster map by its uuid.
 */
package com.norvino.smartsky.domain.rastermaps

import io.reactivex.Completable

interface DeleteRasterMapUseCase {
    operator fun invoke(uuid: String): Completable
}
