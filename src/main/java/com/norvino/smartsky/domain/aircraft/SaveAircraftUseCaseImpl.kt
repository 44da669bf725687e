/*
 * Saves an aircraft profile locally and then sends it to the remote source, choosing create for a
 * new aircraft and save otherwise. The chained Completable is passed through wrapInAsyncTask
 * before it is returned.
 */
package com.norvino.smartsky.domain.aircraft

import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource
import com.norvino.smartsky.data.aircraft.remote.AircraftRemoteDataSource
import com.norvino.smartsky.extensions.rx.andThenDo
import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.models.profile.AircraftProfile

import io.reactivex.Completable

class SaveAircraftUseCaseImpl(
        private val localDataSource: AircraftLocalDataSource,
        private val remoteDataSource: AircraftRemoteDataSource
): SaveAircraftUseCase {

    override fun invoke(aircraft: AircraftProfile, isNewAircraft: Boolean): Completable {
        // A failed remote store is ignored; the local save still counts
        val saveCompletable = Completable.fromCallable {
            localDataSource.save(aircraft)
        }.andThenDo(remoteStoreAircraft(aircraft, isNewAircraft).onErrorComplete())

        return saveCompletable.wrapInAsyncTask()
    }

    private fun remoteStoreAircraft(aircraft: AircraftProfile, isNewAircraft: Boolean): Completable {
        // The flag alone picks the remote call: true goes to create, false goes to save, with the
        // same profile in both cases.
        return if (isNewAircraft) {
            remoteDataSource.create(aircraft)
        } else {
            remoteDataSource.save(aircraft)
        }
    }
}
