/*
 * Contract for saving an aircraft profile, marked as new or existing, as a Completable.
 */
package com.norvino.smartsky.domain.aircraft

import com.norvino.smartsky.models.profile.AircraftProfile

import io.reactivex.Completable

interface SaveAircraftUseCase {

    operator fun invoke(aircraft: AircraftProfile, isNewAircraft: Boolean): Completable

}
