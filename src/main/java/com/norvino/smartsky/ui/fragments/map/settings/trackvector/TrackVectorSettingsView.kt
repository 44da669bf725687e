/*
 * Lists what the presenter can ask of the settings screen beyond BaseView.
 */
package com.norvino.smartsky.ui.fragments.map.settings.trackvector

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface TrackVectorSettingsView : BaseView {
    /**
     * Only the latest list is kept for replay to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(items: List<ListItem>)
}
