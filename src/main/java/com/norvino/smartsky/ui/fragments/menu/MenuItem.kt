/*
 * Lists the menu entries that the router maps to screens.
 */
package com.norvino.smartsky.ui.fragments.menu

enum class MenuItem {
	NAVDATA_DOWNLOADS,
	MAPS_DOWNLOADS,
	PROCEDURES_DOWNLOADS,
	AIRCRAFT,
	USER_WAYPOINTS,
	USER_GUIDE,
	ACCOUNT,
	ABOUT
}
