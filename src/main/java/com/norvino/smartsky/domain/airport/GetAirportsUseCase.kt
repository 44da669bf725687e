/*
 * Contract for reading all airports, delivered once as a list.
 */
package com.norvino.smartsky.domain.airport

import com.norvino.smartsky.models.airfields.Airport

import io.reactivex.Single

interface GetAirportsUseCase {

    operator fun invoke(): Single<List<Airport>>

}
