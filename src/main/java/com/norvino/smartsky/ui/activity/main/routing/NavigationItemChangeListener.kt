package com.norvino.smartsky.ui.activity.main.routing

/**
 * Receives the position of the tab after each navigation.
 */
interface NavigationItemChangeListener {
    fun onNavigationItemChanged(itemPosition: Int)
}
