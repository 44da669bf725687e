/*
 * Dagger subcomponent that injects the waypoint list fragment from UserWayPointsModule and shares
 * its scoped bindings within one subcomponent instance.
 */
package com.norvino.smartsky.dagger.userwaypoints

import com.norvino.smartsky.ui.fragments.menu.poi.UserWaypointsListFragment
import dagger.Subcomponent

@UserWayPointsScope
@Subcomponent(
        modules = [
            (UserWayPointsModule::class)
        ]
)
interface UserWayPointsComponent {

    fun inject(userWaypointsListFragment: UserWaypointsListFragment)

}
