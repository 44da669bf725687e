/*
 * Navigation targets for route selection: route list, route details by uuid, and track list.
 */
package com.norvino.smartsky.ui.fragments.route.selection

interface RouteSelectionRouter {

    fun showRouteListFragment()

    fun showRouteInfoFragment(uuid: String)

    fun showTrackListFragment()
}
