/*
 * Binds MapSearchUseCase to a MapSearchUseCaseImpl built from the airport/heliport, navaid,
 * designated point and user waypoint repositories. None of the four repositories is bound here, so
 * Dagger must find them in the parent graph of the map search subcomponent.
 */
package com.norvino.smartsky.dagger.map.search

import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository
import com.norvino.smartsky.domain.map.search.MapSearchUseCase
import com.norvino.smartsky.domain.map.search.MapSearchUseCaseImpl
import com.norvino.smartsky.repository.UserWaypointsRepository

import dagger.Module
import dagger.Provides

@Module
object MapSearchModule {

    @Provides
    @MapSearchScope
    @JvmStatic
    fun provideMapSearchUseCase(
        airportRepo: AirportHeliportRepository,
        navaidRepo: NavaidRepository,
        designatedPointRepo: DesignatedPointRepository,
        userWaypointsRepo: UserWaypointsRepository
    ): MapSearchUseCase {
        return MapSearchUseCaseImpl(
            airportRepo,
            navaidRepo,
            designatedPointRepo,
            userWaypointsRepo
        )
    }
}
