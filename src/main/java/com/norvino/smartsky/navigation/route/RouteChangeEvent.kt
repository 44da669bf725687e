/*
 * Pairs an FplRoute with a Type tag saying what kind of edit produced it. The constructor is
 * private, so events are built only through the companion factories, most of which are FplRoute
 * extensions that tag the receiver route.
 */
package com.norvino.smartsky.navigation.route

import com.norvino.smartsky.models.fpl.FplRoute

class RouteChangeEvent private constructor(
    val route: FplRoute,
    val type: Type
) {
    enum class Type {
        NEW, ADD, REMOVE, MOVE, CLEAR, REVERSE, SID_START, FLIGHT_MODE, OTHER
    }

    companion object {
        fun FplRoute.newRouteEvent(): RouteChangeEvent =
            RouteChangeEvent(this, Type.NEW)

        fun FplRoute.addWaypointEvent(): RouteChangeEvent =
            RouteChangeEvent(this, Type.ADD)

        fun FplRoute.removeWaypointEvent(): RouteChangeEvent =
            RouteChangeEvent(this, Type.REMOVE)

        fun FplRoute.moveWaypointEvent(): RouteChangeEvent =
            RouteChangeEvent(this, Type.MOVE)

        /**
         * Carries a newly built FplRoute instead of the closed or cleared one, so subscribers
         * receive an empty route.
         */
        fun clearEvent(): RouteChangeEvent =
            RouteChangeEvent(FplRoute(), Type.CLEAR)

        fun FplRoute.reverseEvent(): RouteChangeEvent =
            RouteChangeEvent(this, Type.REVERSE)

        fun FplRoute.changeFlightMode(): RouteChangeEvent =
            RouteChangeEvent(this, Type.FLIGHT_MODE)

        fun FplRoute.otherEvent(): RouteChangeEvent =
            RouteChangeEvent(this, Type.OTHER)
    }
}
