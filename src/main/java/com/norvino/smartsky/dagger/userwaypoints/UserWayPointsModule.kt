/*
 * Dagger module that builds the waypoint list presenter from a context, a router, the waypoints
 * repository and the sync use case, all resolved from the enclosing graph.
 */
package com.norvino.smartsky.dagger.userwaypoints

import android.content.Context
import com.norvino.smartsky.domain.route.SyncDataUseCase
import com.norvino.smartsky.repository.UserWaypointsRepository
import com.norvino.smartsky.ui.activity.main.routing.MainRouter
import com.norvino.smartsky.ui.fragments.menu.poi.UserWaypointsListPresenter
import dagger.Module
import dagger.Provides

@Module
class UserWayPointsModule {

    /**
     * The scope means one presenter exists per UserWayPointsComponent instance, and repeated
     * injections reuse it.
     */
    @UserWayPointsScope
    @Provides
    fun provideUserWaypointsListPresenter(
            context: Context,
            tabsRouter: MainRouter,
            userWaypointsRepository: UserWaypointsRepository,
            syncDataUseCase: SyncDataUseCase
    ): UserWaypointsListPresenter =
            UserWaypointsListPresenter(context, tabsRouter, userWaypointsRepository, syncDataUseCase)
}
