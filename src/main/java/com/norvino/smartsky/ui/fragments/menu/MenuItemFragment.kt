/*
 * Serves as the base for screens opened from the menu and wraps each screen's own view inside a
 * toolbar layout. onCreateView inflates the toolbar layout against the same container, appends the
 * screen's view to it, and sets the title from getTitle. On phones the toolbar also gets a back
 * arrow that calls onBackPressed.
 */
package com.norvino.smartsky.ui.fragments.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

import com.norvino.smartsky.R
import com.norvino.smartsky.base.BaseFragment
import com.norvino.smartsky.dagger.utils.DisplayUtils

abstract class MenuItemFragment : BaseFragment() {
	internal lateinit var toolbar: Toolbar

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val v = super.onCreateView(inflater, container, savedInstanceState)
		// If the view or the parent container is null, no toolbar is added and toolbar stays
		// uninitialized.
		if (v != null && container != null) return addToolbar(v, container) else return v
	}

	private fun addToolbar(v: View, container: ViewGroup): View? {
		val view = LayoutInflater.from(v.context).inflate(R.layout.fragment_menu_item_toolbar, container, false) as LinearLayout
		view.addView(v)
		toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
		setupToolbar(toolbar)
		return view
	}

	private fun setupToolbar(toolbar: Toolbar): Unit {
		if (DisplayUtils.isPhone(context)) {
			toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
			toolbar.setNavigationOnClickListener { onBackPressed() }
		}
		toolbar.setTitle(getTitle())
	}

	@StringRes
	internal abstract fun getTitle(): Int
}
