/*
 * Sends the locally stored aircraft profiles to the remote sync. The list that comes back is
 * written to local storage before it is emitted.
 */
package com.norvino.smartsky.domain.aircraft

import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource
import com.norvino.smartsky.data.aircraft.remote.AircraftRemoteDataSource
import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.models.profile.AircraftProfile

import io.reactivex.Single

class SyncAircraftsUseCaseImpl(
        private val localDataSource: AircraftLocalDataSource,
        private val remoteDataSource: AircraftRemoteDataSource
): SyncAircraftsUseCase {

    override fun invoke(): Single<List<AircraftProfile>> {

        // getAll(true) runs when invoke is called, not on subscription, so the local read happens
        // on the caller's thread. saveAll runs only on success, so a failed sync leaves local data
        // as it was.
        return remoteDataSource
                .sync(localDataSource.getAll(true))
                .doOnSuccess { localDataSource.saveAll(it, forward = true) }
                .wrapInAsyncTask()
    }
}
