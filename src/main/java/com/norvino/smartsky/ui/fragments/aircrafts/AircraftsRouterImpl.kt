/*
 * Carries out AircraftsRouter by swapping fragments in one container. Each show method packs its
 * arguments into a Bundle under AircraftRootFragment's keys and calls navigateTo. navigateTo
 * builds the fragment by class name and replaces the container's content with it. Start screens
 * (the aircraft list and both selection lists) replace without animation or a back-stack entry.
 * Every other screen slides in and adds a back-stack entry named after its fragment class. That
 * class name is also the fragment tag and the name popBackStack passes to clearBackStackExclusive,
 * so tags, back-stack names and the tag-to-class mapping must stay in step.
 */
package com.norvino.smartsky.ui.fragments.aircrafts

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norvino.smartsky.R
import com.norvino.smartsky.extensions.android.clearBackStackExclusive
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment.Companion.AIRCRAFT_UUID
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment.Companion.LISTENER
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment.Companion.NEW_AIRCRAFT
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment.Companion.PERFORMANCE_UUID
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftDetailFragment
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftListFragment
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.SelectedAircraftFragment
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceDetailFragment
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceListFragment
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.SelectedPerformanceFragment

class AircraftsRouterImpl(
        private val context: Context,
        private val containerId: Int,
        private val fragmentManager: FragmentManager
) : AircraftsRouter {

    /**
     * As a start screen it gets no animation and no back-stack entry.
     */
    override fun showAircraftListFragment() {
        navigateTo(AircraftScreenTag.AIRCRAFT_LIST, isStartScreen = true)
    }

    /**
     * With the default null uuid, AIRCRAFT_UUID is stored as null in the Bundle.
     */
    override fun showAircraftDetailFragment(aircraftUuid: String?) {
        val args = Bundle().apply {
            putString(AIRCRAFT_UUID, aircraftUuid)
        }
        navigateTo(AircraftScreenTag.AIRCRAFT_DETAIL, args)
    }

    override fun showPerformanceListFragment(aircraftUuid: String) {
        val args = Bundle().apply {
            putString(AIRCRAFT_UUID, aircraftUuid)
        }
        navigateTo(AircraftScreenTag.PROFILE_LIST, args)
    }

    override fun showPerformanceDetailFragment(aircraftUuid: String, profileUuid: String?, isNewAircraft:Boolean) {
        val args = Bundle().apply {
            putString(AIRCRAFT_UUID, aircraftUuid)
            putString(PERFORMANCE_UUID, profileUuid)
            // NEW_AIRCRAFT is always written, so the detail screen gets false unless the caller
            // passes true.
            putBoolean(NEW_AIRCRAFT, isNewAircraft)
        }
        navigateTo(AircraftScreenTag.PROFILE_DETAIL, args)
    }

    override fun showSelectedAircraftFragment(aircraftUuid: String?, listener: Parcelable) {
        val args = Bundle().apply {
            putString(AIRCRAFT_UUID, aircraftUuid)
            putParcelable(LISTENER, listener)
        }
        // The third argument is isStartScreen, so selection lists, like the aircraft list, are
        // neither animated nor added to the back stack.
        navigateTo(AircraftScreenTag.SELECTED_AIRCRAFT_LIST, args, true)
    }

    override fun showSelectedPerformanceFragment(aircraftUuid: String, profileUuid: String?, listener: Parcelable) {
        val args = Bundle().apply {
            putString(AIRCRAFT_UUID, aircraftUuid)
            putString(PERFORMANCE_UUID, profileUuid)
            putParcelable(LISTENER, listener)
        }
        navigateTo(AircraftScreenTag.SELECTED_PROFILE_LIST, args, true)
    }

    override fun popBackStack(tag: AircraftScreenTag) {
       // Uses the same fragment class name that navigateTo gives as the back-stack entry name.
       fragmentManager.clearBackStackExclusive(getFragmentClassName(tag))
    }

    /**
     * For example, showPerformanceListFragment("a1") resolves PROFILE_LIST to
     * PerformanceListFragment's class name and passes {AIRCRAFT_UUID: "a1"}. It sets slide
     * animations and adds a back-stack entry with that name, then replaces containerId using the
     * same name as the fragment tag.
     */
    private fun navigateTo(tag: AircraftScreenTag, args: Bundle? = null, isStartScreen: Boolean = false) {
        val fragmentClassName = getFragmentClassName(tag)

        val transaction = fragmentManager.beginTransaction()
        // The fragment is created by reflection through its no-argument constructor, and args
        // become its arguments.
        val fragment = Fragment.instantiate(context, fragmentClassName, args)
        if(!isStartScreen) {
            // The animations are given in the order enter, exit, pop-enter, pop-exit: forward
            // navigation slides in from the right and back navigation slides in from the left.
            transaction.setCustomAnimations(
                    R.anim.fragment_enter_right,
                    R.anim.fragment_exit_left,
                    R.anim.fragment_enter_left,
                    R.anim.fragment_exit_right
            )
            transaction.addToBackStack(fragmentClassName)
        }

        transaction.replace(containerId, fragment, fragmentClassName)
        // commit is asynchronous, and it throws IllegalStateException if called after the host
        // activity has saved its state.
        transaction.commit()
    }

    /**
     * The when is exhaustive over the enum, so a new AircraftScreenTag value fails to compile
     * until it is mapped here.
     */
    private fun getFragmentClassName(tag: AircraftScreenTag) =
            when (tag) {
                AircraftScreenTag.AIRCRAFT_LIST -> AircraftListFragment::class.java.name
                AircraftScreenTag.AIRCRAFT_DETAIL -> AircraftDetailFragment::class.java.name
                AircraftScreenTag.PROFILE_LIST -> PerformanceListFragment::class.java.name
                AircraftScreenTag.PROFILE_DETAIL -> PerformanceDetailFragment::class.java.name
                AircraftScreenTag.SELECTED_AIRCRAFT_LIST -> SelectedAircraftFragment::class.java.name
                AircraftScreenTag.SELECTED_PROFILE_LIST -> SelectedPerformanceFragment::class.java.name
            }
}
