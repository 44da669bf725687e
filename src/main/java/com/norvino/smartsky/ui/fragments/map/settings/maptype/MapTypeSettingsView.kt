/*
 * Declares the screen's own calls; setData replays only its latest list, and showSnackBar, having
 * no strategy here, is queued with AddToEndStrategy by the view state.
 */
package com.norvino.smartsky.ui.fragments.map.settings.maptype

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface MapTypeSettingsView: BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(items: List<ListItem>)

    fun showSnackBar(stringRes: Int)
}
