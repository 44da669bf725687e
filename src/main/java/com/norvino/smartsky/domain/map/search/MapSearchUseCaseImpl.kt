/*
 * Answers a map search by running the same query against four point sources and concatenating
 * their results into one list. The lookups run inside Single.fromCallable, so nothing is queried
 * until subscription, and they run on whatever scheduler the subscriber picks.
 */
package com.norvino.smartsky.domain.map.search

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository
import com.norvino.smartsky.models.navdata.aeronautical.displayable.PointInfo
import com.norvino.smartsky.repository.UserWaypointsRepository

import io.reactivex.Single

class MapSearchUseCaseImpl(
    private val airportRepo: AirportHeliportRepository,
    private val navaidRepo: NavaidRepository,
    private val designatedPointRepo: DesignatedPointRepository,
    private val userWaypointsRepo: UserWaypointsRepository
) : MapSearchUseCase {

    override operator fun invoke(query: String): Single<List<PointInfo>> =
        Single.fromCallable {
            // The result order is fixed: airports, then navaids, designated points and user
            // waypoints. Duplicates across sources are kept, and an exception from any search
            // fails the whole Single.
            airportRepo.search(query) +
                    navaidRepo.search(query) +
                    designatedPointRepo.search(query) +
                    userWaypointsRepo.search(query)
        }
}
