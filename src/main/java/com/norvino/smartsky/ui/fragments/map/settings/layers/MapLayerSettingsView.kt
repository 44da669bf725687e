/*
 * The contract the presenter drives. It adds setItems to BaseView, and AddToEndSingleStrategy
 * keeps only the latest list for a view that attaches later.
 */
package com.norvino.smartsky.ui.fragments.map.settings.layers

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.ListItem

interface MapLayerSettingsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class) fun setItems(items: List<ListItem>)
}
