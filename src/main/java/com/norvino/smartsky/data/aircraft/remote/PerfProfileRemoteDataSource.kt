/*
 * Remote create, save and delete of performance profiles, each addressed by its owning aircraft
 * uuid and returning a Completable.
 */
package com.norvino.smartsky.data.aircraft.remote

import com.norvino.smartsky.models.profile.performance.PerformanceProfile
import io.reactivex.Completable

interface PerfProfileRemoteDataSource {

    fun create(aircraftUuid: String, profile: PerformanceProfile): Completable

    fun save(aircraftUuid: String, profile: PerformanceProfile): Completable

    fun delete(aircraftUuid: String, profileUuid: String): Completable

}
