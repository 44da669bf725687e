/*
 * Remote aircraft operations: search aircraft types, fetch, create, save and delete profiles, and
 * sync local profiles. Each returns an Rx Single or Completable.
 */
package com.norvino.smartsky.data.aircraft.remote

import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.models.profile.AircraftType
import io.reactivex.Completable
import io.reactivex.Single

interface AircraftRemoteDataSource {

    fun getTypes(searchQuery: String): Single<List<AircraftType>>

    fun getAll(): Single<List<AircraftProfile>>

    fun create(aircraft: AircraftProfile): Completable

    fun save(aircraft: AircraftProfile): Completable

    fun delete(uuid: String): Completable

    /**
     * Returns the server's aircraft list after pushing the given profiles.
     */
    fun sync(aircraft: List<AircraftProfile>): Single<List<AircraftProfile>>

}
