/*
 * Picks the first aircraft screen to show from AircraftScreenParams.displayTab and passes the
 * choice to AircraftsRouter. It also declares the listener contracts that selection screens use to
 * return a chosen aircraft or performance profile. Those contracts are Parcelable so they can
 * travel in fragment arguments.
 */
package com.norvino.smartsky.ui.fragments.aircrafts

import android.os.Parcel
import android.os.Parcelable
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.models.profile.performance.PerformanceProfile

@InjectViewState
class AircraftRootPresenter constructor(
        private val params: AircraftScreenParams,
        private val router: AircraftsRouter
) : BasePresenter<BaseView>() {

    /**
     * Moxy calls this only for the first view attached to this presenter, so the start screen is
     * pushed once and not on every reattach.
     */
    override fun onFirstViewAttach() {
        navigateTo()
    }

    /**
     * MENU_SCREEN ignores both uuids. SELECTED_AIRCRAFT_SCREEN needs a listener, but aircraftUuid
     * may be null. SELECTED_PROFILE_SCREEN needs aircraftUuid and a listener, while profileUuid
     * may be null. For example, (SELECTED_PROFILE_SCREEN, "a1", null, l) opens the profile picker
     * for aircraft "a1" with nothing preselected.
     */
    private fun navigateTo() {
        when (params.displayTab) {

            AircraftScreenParams.DisplayTab.MENU_SCREEN -> {
                router.showAircraftListFragment()
            }

            AircraftScreenParams.DisplayTab.SELECTED_AIRCRAFT_SCREEN -> {
                // If the listener is missing, the call throws IllegalArgumentException and no
                // screen is shown.
                val listener = params.listener ?: throw IllegalArgumentException("wrong AircraftScreenParams data")
                router.showSelectedAircraftFragment(params.aircraftUuid, listener)
            }

            AircraftScreenParams.DisplayTab.SELECTED_PROFILE_SCREEN -> {
                val aircraftUuid = params.aircraftUuid
                        ?: throw IllegalArgumentException("wrong AircraftScreenParams data")
                val listener = params.listener ?: throw IllegalArgumentException("wrong AircraftScreenParams data")
                router.showSelectedPerformanceFragment(aircraftUuid, params.profileUuid, listener)
            }
        }
    }

    /**
     * describeContents and writeToParcel have default bodies, so an implementer only supplies
     * onAircraftSelected and its own Parcelable.Creator.
     */
    interface SelectedAircraftListener : Parcelable {
        override fun describeContents(): Int = 0

        fun onAircraftSelected(aircraft: AircraftProfile)

        // Listeners carry no state to parcel
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    /**
     * Same shape as SelectedAircraftListener, but it receives a PerformanceProfile.
     */
    interface SelectedPerformanceListener : Parcelable {
        override fun describeContents(): Int = 0

        fun onPerformanceSelected(profile: PerformanceProfile)

        // Listeners carry no state to parcel
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

}
