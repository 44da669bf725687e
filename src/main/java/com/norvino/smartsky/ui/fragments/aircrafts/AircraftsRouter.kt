/*
 * Defines the navigation operations between aircraft and performance-profile screens. The list
 * screen and the two selection screens are opened as start screens. Selection screens receive a
 * Parcelable listener that gets the user's choice.
 */
package com.norvino.smartsky.ui.fragments.aircrafts

import android.os.Parcelable

interface AircraftsRouter {
    fun showAircraftListFragment()
    fun showAircraftDetailFragment(aircraftUuid: String? = null)
    fun showPerformanceListFragment(aircraftUuid: String)
    fun showPerformanceDetailFragment(aircraftUuid: String, profileUuid: String? = null, isNewAircraft:Boolean = false)
    fun showSelectedAircraftFragment(aircraftUuid: String?, listener: Parcelable)
    fun showSelectedPerformanceFragment(aircraftUuid: String, profileUuid: String?, listener: Parcelable)
    fun popBackStack(tag: AircraftScreenTag)
}
