/*
 * Map search screen contract: a result list, a hint for empty input, or a no-results view.
 */
package com.norvino.smartsky.ui.fragments.map.search

import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.ui.adapters.items.AeronauticalObjectItem

interface MapSearchView : BaseView {

    fun showSearchResult(results: List<AeronauticalObjectItem>)
    fun showHintView()
    fun showEmptyView()

}
