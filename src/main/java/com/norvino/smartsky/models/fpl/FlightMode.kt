/*
 * Flight mode is one of three: none, routing with an index, or direct-to a waypoint.
 */
package com.norvino.smartsky.models.fpl

sealed class FlightMode {
    object None : FlightMode()

    class Routing(val index: Int) : FlightMode()

    class DirectTo(val wayPoint: Waypoint) : FlightMode()
}
