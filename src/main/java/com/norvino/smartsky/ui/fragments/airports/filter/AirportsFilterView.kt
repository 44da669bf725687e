/*
 * Contract for the filter dialog: on top of BaseView it takes the row list, which is never
 * replayed to re-attached views.
 */
package com.norvino.smartsky.ui.fragments.airports.filter

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface AirportsFilterView : BaseView {
    @StateStrategyType(SkipStrategy::class)
    fun setData(list: List<ListItem>)
}
