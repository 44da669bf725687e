/*
 * Lists the three positions an airport can hold in a route: departure, intermediate or arrival.
 */
package com.norvino.smartsky.ui.fragments.route.procedure

enum class AirportRoutePosition {
    DEPARTURE,
    INTERMEDIATE,
    ARRIVAL
}
