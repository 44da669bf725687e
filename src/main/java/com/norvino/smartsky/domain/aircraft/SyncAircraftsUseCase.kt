/*
 * Contract for syncing aircraft profiles and emitting the resulting list.
 */
package com.norvino.smartsky.domain.aircraft

import com.norvino.smartsky.models.profile.AircraftProfile

import io.reactivex.Single

interface SyncAircraftsUseCase {

    operator fun invoke(): Single<List<AircraftProfile>>

}
