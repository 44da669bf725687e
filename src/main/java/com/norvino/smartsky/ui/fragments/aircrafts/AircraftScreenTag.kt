/*
 * Names each screen the aircraft router can open. AircraftsRouterImpl maps each value to one
 * fragment class.
 */
package com.norvino.smartsky.ui.fragments.aircrafts

enum class AircraftScreenTag {
    AIRCRAFT_LIST,
    AIRCRAFT_DETAIL,
    PROFILE_LIST,
    PROFILE_DETAIL,
    SELECTED_AIRCRAFT_LIST,
    SELECTED_PROFILE_LIST
}
