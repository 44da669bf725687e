/*
 * Searches five navigation data sources for one query and joins the hits into a single suggestion
 * list. The work sits inside Single.fromCallable, so nothing runs until subscription, and it runs
 * on the subscriber's thread. An exception from any repository fails the whole Single.
 */
package com.norvino.smartsky.domain.route

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository
import com.norvino.smartsky.models.fpl.FlightPlanSuggestion
import com.norvino.smartsky.repository.UserWaypointsRepository
import io.reactivex.Single

internal class SuggestionsSearchUseCaseImpl(
        private val airportRepo: AirportHeliportRepository,
        private val navaidRepo: NavaidRepository,
        private val designatedPointRepo: DesignatedPointRepository,
        private val userWaypointsRepo: UserWaypointsRepository,
        private val airwaySegmentRepository: AirwaySegmentRepository
) : SuggestionsSearchUseCase {

    override fun invoke(query: String): Single<List<FlightPlanSuggestion>> {
        return Single.fromCallable {
            // Results come in concatenation order: airports, navaids, designated points, user
            // waypoints, then airways. For example, segments with designators A, B, A become two
            // airway suggestions, A first, holding two segments.
            airportRepo.search(query).map { FlightPlanSuggestion(it) } +
                    navaidRepo.search(query).map { FlightPlanSuggestion(it) } +
                    designatedPointRepo.search(query).map { FlightPlanSuggestion(it) } +
                    userWaypointsRepo.search(query).map { FlightPlanSuggestion(it) } +
                    // airway segments are merged into one suggestion per airway designator
                    airwaySegmentRepository.search(query).groupBy { it.designator }
                            .values
                            .map { FlightPlanSuggestion(it) }
        }
    }
}
