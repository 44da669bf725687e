/*
 * Switches the main screen between tab host fragments held in the activity's fragment manager
 * under fixed tags. Phones and tablets get different ordered tab lists, and a tab's index in that
 * list is the position that callers and the listener use. Every switch goes through
 * internalNavigateTo, which hides or detaches the shown tab, then attaches, adds or shows the
 * target in one transaction. Map requests first hand data to the map presenter, and back presses
 * go to the current tab before the back stack.
 */
package com.norvino.smartsky.ui.activity.main.routing

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseRouter
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.navdata.aeronautical.displayable.FeatureInfo
import com.norvino.smartsky.ui.activity.main.routing.delegate.AirportHostFragment
import com.norvino.smartsky.ui.activity.main.routing.delegate.BaseHostFragment
import com.norvino.smartsky.ui.activity.main.routing.delegate.BrowserHostFragment
import com.norvino.smartsky.ui.activity.main.routing.delegate.InstrumentsHostFragment
import com.norvino.smartsky.ui.activity.main.routing.delegate.MapHostFragment
import com.norvino.smartsky.ui.activity.main.routing.delegate.MenuHostFragment
import com.norvino.smartsky.ui.fragments.map.MapFragment

class MainRouterImpl(private val context: Context, private val fragmentManager: FragmentManager) : MainRouter {

    private var listener: NavigationItemChangeListener? = null

    companion object {
        const val BROWSER_TAB = "bai_tab"
        const val AIRPORTS_TAB = "library_tab"
        const val MAP_TAB = "map_tab"
        const val INSTRUMENTS_TAB = "instruments_tab"
        const val MENU_TAB = "settings_tab"
    }

    /**
     * Maps a tag to its host class; internalNavigateTo returns quietly for any tag missing here.
     */
    private val navigationDelegates = mapOf<String, Class<out BaseHostFragment>>(
        MAP_TAB to MapHostFragment::class.java,
        INSTRUMENTS_TAB to InstrumentsHostFragment::class.java,
        AIRPORTS_TAB to AirportHostFragment::class.java,
        BROWSER_TAB to BrowserHostFragment::class.java,
        MENU_TAB to MenuHostFragment::class.java
    )

    /**
     * The list order defines positions. Phones have instruments where tablets have the browser,
     * and MAP_TAB is position 0 on both.
     */
    private val phoneItems = listOf(
        MAP_TAB,
        INSTRUMENTS_TAB,
        AIRPORTS_TAB,
        MENU_TAB
    )

    private val tabletItems = listOf(
        MAP_TAB,
        AIRPORTS_TAB,
        BROWSER_TAB,
        MENU_TAB
    )

    /**
     * Chosen once at construction, so positions stay fixed for the router's lifetime.
     */
    private val items = if (!DisplayUtils.isPhone(context)) tabletItems else phoneItems

    // Stops at the first added and visible tab; otherwise the last looked-up tab fragment is returned.
    private fun getCurrentFragment(): Fragment? {
        // On a phone with no visible tab, f ends as the MENU_TAB lookup, which can be null even if
        // other tabs exist.
        var f: Fragment? = null
        for (key in items) {
            f = fragmentManager.findFragmentByTag(key)
            if (f != null && f.isAdded && f.isVisible) {
                break
            }
        }
        return f
    }

    override fun setListener(listener: NavigationItemChangeListener?) {
        this.listener = listener
    }

    override fun navigateTo(itemPosition: Int) {
        internalNavigateTo(itemPosition)
    }

    /**
     * An unknown key is ignored: on a phone, BROWSER_TAB has index -1 and nothing happens.
     */
    private fun navigateTo(itemKey: String, args: Bundle? = null) {
        val itemPosition = items.indexOf(itemKey)
        if (itemPosition == -1) return
        internalNavigateTo(itemPosition, args = args)
    }

    private fun internalNavigateTo(itemPosition: Int, args: Bundle? = null) {
        // A public position outside the list throws, unlike an unknown key.
        if (itemPosition < 0 || itemPosition >= items.size) throw IndexOutOfBoundsException()
        val tag = items[itemPosition]
        val delegateClass = navigationDelegates[tag] ?: return
        // Reselecting the shown tab leaves it in place; otherwise the transaction starts by hiding
        // or detaching the current tab.
        val transaction = if (getCurrentFragment()?.tag == tag) fragmentManager.beginTransaction() else detachCurrentIfNeeded()
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            // The empty Bundle gives putAll something to merge into; an existing fragment with
            // null arguments gets none of args.
            fragment = Fragment.instantiate(context, delegateClass.name, Bundle())
        }
        if (args != null) fragment.arguments?.putAll(args)

        // A detached tab is reattached, a new one is added to childContainer under its tag, and a
        // hidden one is shown. A tab that is already visible is left alone.
        if (fragment.isDetached) transaction.attach(fragment)
        else if (!fragment.isAdded) {
            transaction.add(
                R.id.childContainer,
                fragment,
                tag
            )
        } else if (fragment.isHidden) transaction.show(fragment)

        transaction.commit()
        // This is reported even when the tab was already current, and before the committed
        // transaction has run.
        listener?.onNavigationItemChanged(itemPosition)
    }

    private fun detachCurrentIfNeeded(): FragmentTransaction {
        var transaction = fragmentManager.beginTransaction()

        // The map host is hidden, not detached, so its view survives tab switches; detaching other
        // tabs tears down their views.
        when (val fragment = getCurrentFragment()) {
            is MapHostFragment -> {
                transaction = transaction.hide(fragment)
            }
            null -> {
            }
            else -> {
                transaction = transaction.detach(fragment)
            }
        }

        return transaction
    }

    override fun navigateToChartsLibrary(airport: Airport?) {
        val args = Bundle()
        args.putParcelable("airfield", airport)
        navigateTo(itemKey = AIRPORTS_TAB, args = args)
    }

    override fun navigateToChartsView(airport: Airport) {
        val args = Bundle()
        args.putParcelable("airfield", airport)
        navigateTo(itemKey = AIRPORTS_TAB, args = args)
    }

    /**
     * The map fragment is looked up inside the host. If the map tab was never created, the feature
     * is not passed on, but the tab still opens.
     */
    override fun navigateToMap(featureInfo: FeatureInfo) {
        val host = fragmentManager.findFragmentByTag(MAP_TAB)
        val mapFragment = host?.childFragmentManager?.findFragmentById(R.id.rootContainer) as? MapFragment
        mapFragment?.presenter?.onFeatureSelected(featureInfo)
        navigateTo(MAP_TAB)
    }

    override fun navigateToMap(georeferencedSchemesCollection: GeoreferencedSchemesCollection) {
        val host = fragmentManager.findFragmentByTag(MAP_TAB)
        val mapFragment = host?.childFragmentManager?.findFragmentById(R.id.rootContainer) as? MapFragment
        mapFragment?.presenter?.addChartPlateOnMap(georeferencedSchemesCollection)
        navigateTo(MAP_TAB)
    }

    override fun navigateToDownloads() {
        val args = Bundle()
        args.putString("MENU_ITEM", "MAPS_DOWNLOADS")
        navigateTo(MENU_TAB, args)
    }

    /**
     * The current tab handles back first. After that the back stack is popped, and false is
     * returned only when the back stack is empty.
     */
    override fun handleBackPressed(): Boolean {
        val current = getCurrentFragment()
        if ((current as? BaseRouter)?.handleBackPress() == true) {
            return true
        }

        if (fragmentManager.backStackEntryCount == 0) return false
        fragmentManager.popBackStack()
        return true
    }
}
