/*
 * Menu screen view contract; both commands use AddToEndSingleStrategy, so only the latest list and
 * the latest selection are kept and replayed when a view reattaches.
 */
package com.norvino.smartsky.ui.fragments.menu

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface MenuView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(data: List<ListItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedItem(item: MenuItem)

}
