/*
 * Opens the screen for a MenuItem in one container of a FragmentManager. navigateTo does nothing
 * if the fragment in the container is already tagged with the item's name. Otherwise it clears the
 * back stack and replaces the container with a new fragment tagged with the item name. On phones
 * that replacement is also pushed onto the back stack under the same name, so a back press undoes
 * it.
 */
package com.norvino.smartsky.ui.fragments.menu

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.norvino.smartsky.extensions.android.clearBackStack
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftScreenParams
import com.norvino.smartsky.ui.fragments.menu.about.AboutFragment
import com.norvino.smartsky.ui.fragments.menu.account.AccountFragment
import com.norvino.smartsky.ui.fragments.menu.downloads.maps.MapsDownloadFragment
import com.norvino.smartsky.ui.fragments.menu.downloads.navdata.NavDataDownloadFragment
import com.norvino.smartsky.ui.fragments.menu.downloads.procedures.ProceduresDownloadFragment
import com.norvino.smartsky.ui.fragments.menu.guide.HelpFragment
import com.norvino.smartsky.ui.fragments.menu.poi.UserWaypointsListFragment

class MenuRouter(private val context: Context,
				 private val isPhoneConfig: Boolean,
				 private val itemContainerId: Int,
				 private val fragmentManager: FragmentManager) {

	private var currentItem: MenuItem? = null

	fun navigateTo(item: MenuItem): Unit {
		val className = getFragmentClassName(item)

		// For example, choosing MAPS_DOWNLOADS twice finds a fragment tagged MAPS_DOWNLOADS and
		// returns without a new transaction; the match ignores case.
		if (isAlreadySelected(fragmentManager.findFragmentById(itemContainerId), item)) return

		currentItem = item
		fragmentManager.clearBackStack()
		val transaction = fragmentManager.beginTransaction()
		val fragment = Fragment.instantiate(context, className, getBundle(item))
		transaction.replace(itemContainerId, fragment, item.name)
		if (isPhoneConfig) transaction.addToBackStack(item.name)
		transaction.commit()
	}

	/**
	 * A fragment without a tag counts as not selected.
	 */
	private fun isAlreadySelected(currentFragment: Fragment?, item: MenuItem): Boolean = when(currentFragment){
		null -> false
		else -> currentFragment.tag?.equals(item.name,true) ?: false
	}

	private fun getFragmentClassName(item: MenuItem): String {
		// The when has no else branch, so a new MenuItem constant will not compile until it is
		// given a screen here.
		return when (item) {
			MenuItem.NAVDATA_DOWNLOADS -> NavDataDownloadFragment::class.java.name
			MenuItem.MAPS_DOWNLOADS -> MapsDownloadFragment::class.java.name
			MenuItem.PROCEDURES_DOWNLOADS -> ProceduresDownloadFragment::class.java.name
			MenuItem.USER_WAYPOINTS -> UserWaypointsListFragment::class.java.name
			MenuItem.AIRCRAFT -> AircraftRootFragment::class.java.name
			MenuItem.USER_GUIDE -> HelpFragment::class.java.name
			MenuItem.ACCOUNT -> AccountFragment::class.java.name
			MenuItem.ABOUT -> AboutFragment::class.java.name
		}
	}

	private fun getBundle(item: MenuItem): Bundle? {
		return when (item) {
			// Only the aircraft screen gets arguments: an AircraftScreenParams with the
			// MENU_SCREEN display tab, stored under SCREEN_PARAMS.
			MenuItem.AIRCRAFT -> Bundle().apply {
				putParcelable("SCREEN_PARAMS",
						AircraftScreenParams(AircraftScreenParams.DisplayTab.MENU_SCREEN))
			}
			else -> null
		}
	}
}
