/*
 * Declares what a presenter can ask of the subscription purchase dialog: the title, tariff plan
 * and plan menu, content pages, progress, status and completion icon, the button states, closing
 * with a result and opening an email chooser.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.norvino.smartsky.base.BaseView

/**
 * Sets OneExecutionStateStrategy as the default for every method below without its own annotation:
 * a call is kept until a view has run it once, then dropped.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface SubscriptionPurchaseView : BaseView {

    /**
     * Overrides that default so the latest title stays in the view state and is applied again
     * whenever a view attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(title: String)

    fun setTariffPlan(tariffPlan: String)

    fun setDropDownMenuEnabled(enabled: Boolean)

    fun showTariffPlanDropDownMenu(items: List<TariffPlanItem>, onNewPlanSelected: (TariffPlanItem) -> Unit)

    fun setContent(data: List<SubscriptionPage>)

    fun setContentVisible(visible: Boolean)

    fun setCompletionIconVisible(visible: Boolean)

    fun setCompletionIconSuccessImage()

    fun setCompletionIconErrorImage()

    fun setProgressBarVisible(visible: Boolean)

    fun setStatusText(text: String?)

    fun setRetryButtonVisible(visible: Boolean)

    fun setSubscribeButtonEnabled(enabled: Boolean)

    fun setSubscribeButtonVisible(visible: Boolean)

    fun setPriceNotesVisible(visible: Boolean)

    fun setContactSupportButtonVisible(visible: Boolean)

    fun close(result: SubscriptionPurchaseResult)

    fun showEmailClientChooser(emailText: String)
}
