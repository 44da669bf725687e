/*
 * Declares a lookup of airspace info at given coordinates, emitted once as an RxJava Single list.
 */
package com.norvino.smartsky.domain.map.nearby

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo

import io.reactivex.Single

interface GetSelectedNotamsUseCase {
    operator fun invoke(coordinates: Coordinates): Single<List<AirspaceInfo>>
}
