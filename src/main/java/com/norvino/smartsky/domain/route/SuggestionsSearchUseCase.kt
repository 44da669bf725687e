/*
 * Contract for turning a search query into flight plan suggestions, delivered as a Single.
 */
package com.norvino.smartsky.domain.route

import com.norvino.smartsky.models.fpl.FlightPlanSuggestion
import io.reactivex.Single

interface SuggestionsSearchUseCase {
    operator fun invoke(query: String): Single<List<FlightPlanSuggestion>>
}
