/*
 * Reads every airport from the local data source, deferring the read until subscription. No
 * scheduler is applied here, so the read runs on the subscribing thread.
 */
package com.norvino.smartsky.domain.airport

import com.norvino.smartsky.data.airport.local.AirportLocalDataSource
import com.norvino.smartsky.models.airfields.Airport

import io.reactivex.Single

class GetAirportsUseCaseImpl(
        private val localDataSource: AirportLocalDataSource
): GetAirportsUseCase {

    override fun invoke(): Single<List<Airport>> {
        return Single.fromCallable { localDataSource.getAll() }
    }
}
