/*
 * Declares an operator-invokable contract that gives the airway segment info for given coordinates
 * as one asynchronous result.
 */
package com.norvino.smartsky.domain.map.nearby

import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo
import io.reactivex.Single

interface GetSelectedAirwaySegmentsUseCase {
    operator fun invoke(location: Coordinates): Single<List<AirwaySegmentInfo>>
}
