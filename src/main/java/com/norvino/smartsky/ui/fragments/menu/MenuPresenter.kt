/*
 * Fills the menu view with a fixed list of sections and entries and passes each selection to
 * MenuRouter.
 */
package com.norvino.smartsky.ui.fragments.menu

import android.content.Context

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.MenuListItem

@InjectViewState
class MenuPresenter(private val context: Context,
					private val menuRouter: MenuRouter) : BasePresenter<MenuView>() {

	override fun onFirstViewAttach() {
		val menuItems = getMenuItems()
		viewState.setData(menuItems)
		// On tablets the item pane sits beside the list, so the first download entry opens at
		// once.
		if (DisplayUtils.isTablet(context)) onMenuItemSelected(MenuItem.NAVDATA_DOWNLOADS)
	}

	@Suppress("MemberVisibilityCanBePrivate")
	internal fun onMenuItemSelected(menuItem: MenuItem): Unit {
		// The selection highlight is sent only on tablets, while the router is called on every
		// device.
		if (DisplayUtils.isTablet(context)) viewState.setSelectedItem(menuItem)
		menuRouter.navigateTo(menuItem)
	}

	/**
	 * The order here is the display order. AIRCRAFT has no entry in this list, although the router
	 * still handles it.
	 */
	private fun getMenuItems(): List<ListItem> = listOf(
			Section(R.string.downloads),
			MenuListItem(MenuItem.NAVDATA_DOWNLOADS, R.string.menu_item_navdata_downloads, R.drawable.ic_database_white_24dp),
			MenuListItem(MenuItem.MAPS_DOWNLOADS, R.string.menu_item_map_downloads, R.drawable.ic_map_white_24dp),
			MenuListItem(MenuItem.PROCEDURES_DOWNLOADS, R.string.menu_item_procedures_downloads, R.drawable.ic_procedures),
			Section(R.string.menu_section_user),
			MenuListItem(MenuItem.USER_WAYPOINTS, R.string.menu_item_user_points, R.drawable.ic_user_waypoint),
			MenuListItem(MenuItem.ACCOUNT, R.string.menu_item_account, R.drawable.ic_account_circle_black_24dp),
			MenuListItem(MenuItem.USER_GUIDE, R.string.menu_item_help, R.drawable.ic_help_outline_black_24dp),
			MenuListItem(MenuItem.ABOUT, R.string.menu_item_about, R.drawable.ic_info_outline_black_24dp)
	)
}
