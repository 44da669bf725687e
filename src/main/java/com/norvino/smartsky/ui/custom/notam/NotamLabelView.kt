/*
 * Defines the calls a presenter uses to set a NOTAM label's state, its progress display and its
 * refresh button.
 */
package com.norvino.smartsky.ui.custom.notam

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface NotamLabelView : MvpView {
    fun setAlertState()
    fun setWarningState(lastUpdateTime: String)
    fun setActualState(lastUpdateTime: String)
    fun setProgressVisible(visible: Boolean)
    fun setRefreshButtonVisible(visible: Boolean)
    fun updateProgress(progress: Int)
    fun updateProgressAnimated(progress: Int, onAnimationEnd: (() -> Unit)?)
    /**
     * SkipStrategy keeps this call out of the replayed state, so a view attached later does not
     * see an old error again.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showErrorMessage()
}
