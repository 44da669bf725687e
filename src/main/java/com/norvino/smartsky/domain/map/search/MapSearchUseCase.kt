/*
 * Defines a search that turns a query string into a deferred list of map points.
 */
package com.norvino.smartsky.domain.map.search

import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo

import io.reactivex.Single

interface MapSearchUseCase {
    operator fun invoke(query: String): Single<List<PointInfo>>
}
