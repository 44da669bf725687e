/*
 * Contract for gathering the nearby points, airspace and airway segments around a location in one
 * Single.
 */
package com.norvino.smartsky.domain.map.nearby

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.NearbyPointInfo

import io.reactivex.Single

interface GetAllSelectedNearbyObjectsUseCase {

    /**
     * Every list defaults to empty, so a Result can be built with only some categories filled.
     */
    class Result(
        val points: List<NearbyPointInfo> = emptyList(),
        val airspace: List<AirspaceInfo> = emptyList(),
        val segments: List<AirwaySegmentInfo> = emptyList()
    )

    operator fun invoke(location: Coordinates): Single<Result>
}
