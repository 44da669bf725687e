/*
 * Collects everything shown near a location by combining four lookups with Single.zip into one
 * Result. The zip emits only after all four sources have produced a list, and it is subscribed on
 * the io scheduler. NOTAM entries are placed ahead of airspace entries in the result's airspace
 * list, and nearby points use a fixed 10 km range.
 */
package com.norvino.smartsky.domain.map.nearby

import com.norvino.smartsky.extensions.rx.resumeOnlyOneError
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.navdata.aeronautical.properties.Length
import com.norvino.smartsky.models.units.LengthUnit

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

class GetAllSelectedNearbyObjectsUseCaseImpl(
    private val getNearbyPointsUseCase: GetNearbyPointsUseCase,
    private val getSelectedAirspaceUseCase: GetSelectedAirspaceUseCase,
    private val getSelectedAirwaySegmentsUseCase: GetSelectedAirwaySegmentsUseCase,
    private val getSelectedNotamsUseCase: GetSelectedNotamsUseCase
) : GetAllSelectedNearbyObjectsUseCase {

    private val range: Length by lazy {
        Length(value = 10, unit = LengthUnit.KM)
    }

    override fun invoke(location: Coordinates): Single<GetAllSelectedNearbyObjectsUseCase.Result> {
        // A new flag is made on each call and shared by all four sources, so their
        // resumeOnlyOneError handling acts on common state within one invocation and separate
        // calls stay independent.
        val runOnce = AtomicBoolean()

        return Single.zip(
            getSelectedAirwaySegmentsUseCase.invoke(location)
                .resumeOnlyOneError(runOnce),
            getSelectedNotamsUseCase.invoke(location)
                .resumeOnlyOneError(runOnce),
            getSelectedAirspaceUseCase.invoke(location)
                .resumeOnlyOneError(runOnce),
            getNearbyPointsUseCase.invoke(location, range)
                .resumeOnlyOneError(runOnce)
        ) { airwaySegments, notams, airspace, nearbyPoints ->
            GetAllSelectedNearbyObjectsUseCase.Result(
                points = nearbyPoints,
                airspace = notams + airspace,
                segments = airwaySegments)
        }.subscribeOn(Schedulers.io())

    }
}
