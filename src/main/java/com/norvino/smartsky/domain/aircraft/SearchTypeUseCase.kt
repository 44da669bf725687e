/*
 * Contract for searching aircraft types by a nullable text query, emitting a single list.
 */
package com.norvino.smartsky.domain.aircraft

import com.norvino.smartsky.models.profile.AircraftType

import io.reactivex.Single

interface SearchTypeUseCase {

    operator fun invoke(query: String?): Single<List<AircraftType>>

}
