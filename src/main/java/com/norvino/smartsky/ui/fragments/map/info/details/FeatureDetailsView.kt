/*
 * View contract for a feature details panel, adding title, description and detail rows to the
 * actions view.
 */
package com.norvino.smartsky.ui.fragments.map.info.details

import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.fragments.map.info.ActionsView

interface FeatureDetailsView : ActionsView {
    fun setTitle(title: CharSequence)
    fun setDescription(description: CharSequence)
    fun setDetails(items: List<ListItem>)
}
