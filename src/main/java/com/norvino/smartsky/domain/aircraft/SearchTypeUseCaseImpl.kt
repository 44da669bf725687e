/*
 * Searches aircraft types on the remote source and answers blank queries with an empty list
 * without going to the network.
 */
package com.norvino.smartsky.domain.aircraft

import com.norvino.smartsky.data.aircraft.remote.AircraftRemoteDataSource
import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.models.profile.AircraftType

import io.reactivex.Single
import io.reactivex.disposables.Disposable

class SearchTypeUseCaseImpl(
        private val remoteDataSource: AircraftRemoteDataSource
): SearchTypeUseCase {

    private var searchDisposable: Disposable? = null

    override fun invoke(query: String?): Single<List<AircraftType>> {
        searchDisposable?.dispose()

        // Null or zero-length queries never reach the remote source and emit an empty list at
        // once. Any other text, even a single space, goes to getTypes.
        return if (query.isNullOrEmpty()) {
            Single.just(listOf())
        } else {
            remoteDataSource.getTypes(query).wrapInAsyncTask()
        }
    }
}
