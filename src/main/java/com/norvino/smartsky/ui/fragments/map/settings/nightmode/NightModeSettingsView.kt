/*
 * Adds the one command specific to this screen, setData, to BaseView's calls; only the newest list
 * is kept for replay.
 */
package com.norvino.smartsky.ui.fragments.map.settings.nightmode

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface NightModeSettingsView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(items: List<ListItem>)
}
