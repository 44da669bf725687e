/*
 * Fetches airports from the remote source and stores them through the local data source,
 * completing without a value once they are stored.
 */
package com.norvino.smartsky.domain.airport

import com.norvino.smartsky.data.airport.local.AirportLocalDataSource
import com.norvino.smartsky.data.airport.remote.AirportRemoteDataSource
import com.norvino.smartsky.extensions.rx.observeOnMainThread

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SyncAirportsUseCaseImpl(
        private val remoteDataSource: AirportRemoteDataSource,
        private val localDataSource: AirportLocalDataSource
): SyncAirportsUseCase {

    override fun invoke(): Completable {
        // subscribeOn puts the remote fetch on the io scheduler, while the local update runs after
        // observeOnMainThread. toCompletable drops the list, and a failed fetch or update makes
        // the Completable error.
        return remoteDataSource.get()
                .observeOnMainThread()
                .doOnSuccess { airports -> localDataSource.update(airports) }
                .toCompletable()
                .subscribeOn(Schedulers.io())
    }
}
