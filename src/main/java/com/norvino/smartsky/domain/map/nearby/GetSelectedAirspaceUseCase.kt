/*
 * Contract for fetching the airspace entries tied to a location, emitted once as a list.
 */
package com.norvino.smartsky.domain.map.nearby

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo

import io.reactivex.Single

interface GetSelectedAirspaceUseCase {

    fun invoke(location: Coordinates): Single<List<AirspaceInfo>>
}
