/*
 * Shows the menu as a RecyclerView list of sections and entries and forwards each pick to
 * MenuPresenter. onAttach builds the menu Dagger component and injects the presenter, which Moxy
 * then takes through providePresenter; onDestroy clears that component. A menu item name passed to
 * init is held until setupView has created the adapter, and is then parsed and handed to the
 * presenter once. On tablets the list sits in a side panel of fixed width, and back presses go to
 * the fragment in the item container.
 */
package com.norvino.smartsky.ui.fragments.menu

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.base.BaseRouter
import com.norvino.smartsky.dagger.menu.MenuModule
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.adapters.base.AdapterDelegatesManager
import com.norvino.smartsky.ui.adapters.base.AutoRefreshDelegationAdapter
import com.norvino.smartsky.ui.adapters.delegates.MenuItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.delegates.SectionAdapterDelegate
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.MenuListItem

import javax.inject.Inject

class MenuFragment : BaseFragment(), MenuView{

	@BindView(R.id.menuItemsList)
	lateinit var menuItemsList:RecyclerView
	@BindView(R.id.menuItemsContainer)
	lateinit var menuItemsContainer: FrameLayout
	@BindView(R.id.menuListContainer)
	lateinit var menuListContainer: ViewGroup

	@InjectPresenter
	@Inject
	lateinit var presenter:MenuPresenter

	private lateinit var adapter: AutoRefreshDelegationAdapter
	private var argsMenuItem:String? = null
	private lateinit var menuItemAdapterDelegate: MenuItemAdapterDelegate
	private var isPhoneConfig = true

	@ProvidePresenter
	internal fun providePresenter():MenuPresenter = presenter

	override fun fragmentLayout(): Int = R.layout.fragment_menu

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach, so presenter is already set when later lifecycle
		// steps read it.
		SmartSkyApp.addMenuComponent(MenuModule(this)).inject(this)
		super.onAttach(context)
	}

	override fun handleBackPress(): Boolean {
		if (DisplayUtils.isPhone(context))
			return super.handleBackPress()
		else{
			// On tablets the back press goes to the fragment in the item container only if it is a
			// BaseRouter; in every other case false is returned.
			childFragmentManager.findFragmentById(R.id.menuItemsContainer)?.let {
				if (it is BaseRouter)
					return it.handleBackPress()
			}
			return false;
		}
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Reapplies the side panel width, because the dimension can resolve to a different value
		// after a configuration change.
		if (DisplayUtils.isTablet(context)) setupLayout()
	}

	private fun setupLayout(): Unit {
		menuListContainer.layoutParams = menuListContainer.layoutParams.apply { width = getSidePanelWidth() }
	}

	override fun setupView(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).appBarLayout.visibility = View.GONE
		isPhoneConfig = DisplayUtils.isPhone(context)
		if (!isPhoneConfig) setupLayout()
		menuItemAdapterDelegate = MenuItemAdapterDelegate(::onListItemClick)
		val delegateManager = AdapterDelegatesManager()
				.addDelegate(SectionAdapterDelegate(2))
				.addDelegate(menuItemAdapterDelegate)
		adapter = AutoRefreshDelegationAdapter(delegateManager)
		menuItemsList.layoutManager = LinearLayoutManager(context)
		menuItemsList.adapter = adapter
		// An unknown name makes valueOf throw, and the exception is swallowed, so nothing is
		// selected. argsMenuItem is then cleared so that a later setupView does not repeat the
		// selection.
		argsMenuItem?.let {it1->
			var item: MenuItem? = null
			try {
				item = MenuItem.valueOf(it1)
			} catch (e: Exception) {
			}
			item?.let{
				presenter.onMenuItemSelected(it)
			}

		}
		argsMenuItem = null

	}

	private fun onListItemClick(item: MenuListItem): Unit {
		presenter.onMenuItemSelected(item.menuItem)
	}

	override fun init(args: Bundle) {
		argsMenuItem = args.getString("MENU_ITEM")
		// Clearing the bundle stops the same MENU_ITEM from being read from these arguments again.
		args.clear()
	}

	override fun setData(data: List<ListItem>) {
		adapter.items = data
	}

	override fun setSelectedItem(item: MenuItem) {
		// The whole list is rebound so that every row sees the new selectedItem.
		menuItemAdapterDelegate.selectedItem = item
		adapter.notifyDataSetChanged()
	}

	override fun onDestroy() {
		SmartSkyApp.clearMenuComponent()
		super.onDestroy()
	}

	private fun getSidePanelWidth(): Int = resources.getDimensionPixelSize(R.dimen.side_panel_width)
}
