/*
 * Contract for the loading, content, error and empty states; AddToEndSingleStrategy drops any
 * earlier instance of the same command from the view state that Moxy replays to reattached views.
 */
package com.norvino.smartsky.base

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LceView<T> : BaseView {

    fun showLoading()

    fun showContent(data: T)

    fun showErrorView()

    fun showEmptyView()

}
