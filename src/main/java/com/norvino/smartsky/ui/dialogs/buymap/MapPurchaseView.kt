package com.norvino.smartsky.ui.dialogs.buymap

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView
import com.norvino.smartsky.models.map.MapBox

/**
 * Every method below defaults to AddToEndStrategy, so each call without its own strategy is queued
 * and replayed to a re-attached view. Inherited BaseView methods keep their own strategies.
 */
@StateStrategyType(AddToEndStrategy::class)
interface MapPurchaseView : BaseView  {

    fun setTitle(title: String)

    fun setPrice(price: String)

    fun setMapPreview(imagePath: String)

    fun setContentVisible(visible: Boolean)

    fun setCompletionIconVisible(visible: Boolean)

    // 过程成功
    fun setCompletionIconSuccessImage()

    // 过程失败
    fun setCompletionIconErrorImage()

    // 进度条可见性
    fun setProgressBarVisible(visible: Boolean)

    fun setStatusText(text: String?)

    fun setRetryButtonVisible(visible: Boolean)

    fun setContactSupportButtonVisible(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close(maps: List<MapBox>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmailClientChooser(emailText: String)

}
