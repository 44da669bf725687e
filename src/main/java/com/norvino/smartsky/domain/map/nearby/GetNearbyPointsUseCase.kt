/*
 * Contract for finding displayable points within a given distance of a location, emitted once as a
 * list.
 */
package com.norvino.smartsky.domain.map.nearby

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.displayable.NearbyPointInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.Length

import io.reactivex.Single

interface GetNearbyPointsUseCase {

    operator fun invoke(location: Coordinates, distance: Length): Single<List<NearbyPointInfo>>
}
