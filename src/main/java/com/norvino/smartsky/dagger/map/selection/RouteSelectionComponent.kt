/*
 * Subcomponent for the route selection dialog and its child screens. The dialog fragment and the
 * track list, route list and route info fragments are all injected from one
 * RouteSelectionComponent, so they share its RouteSelectionScope instances, such as the router and
 * presenters.
 */
package com.norvino.smartsky.dagger.map.selection

import com.norvino.smartsky.ui.dialogs.TrackListFragment
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionDialogFragment
import com.norvino.smartsky.ui.fragments.route.selection.info.RouteInfoFragment
import com.norvino.smartsky.ui.fragments.route.selection.list.RouteListFragment

import dagger.Subcomponent

@RouteSelectionScope
@Subcomponent(modules = [RouteSelectionModule::class])
interface RouteSelectionComponent {
    fun inject(routeSelectionFragment: RouteSelectionDialogFragment)
    fun inject(trackListFragment: TrackListFragment)
    fun inject(routeListFragment: RouteListFragment)
    fun inject(routeInfoFragment: RouteInfoFragment)
}
