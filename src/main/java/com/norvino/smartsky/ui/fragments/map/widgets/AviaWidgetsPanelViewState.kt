/*
 * Stands between the presenter and its views. Each method wraps its arguments in a named command,
 * lets the command queue apply that command's strategy, calls every attached view if at least one
 * is attached, and then reports the command as applied. Commands kept in the queue are replayed to
 * a view that attaches later, so a rebuilt fragment gets its state back. AddToEnd keeps every
 * call, AddToEndSingle keeps only the latest call with the same name, and OneExecution keeps a
 * call only until it has run once.
 */
package com.norvino.smartsky.ui.fragments.map.widgets

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.models.map.settings.WidgetType
import com.norvino.smartsky.models.navigation.FlightParams

class `AviaWidgetsPanelView$$State` : MvpViewState<AviaWidgetsPanelView>(), AviaWidgetsPanelView {

    /**
     * Uses AddToEnd, so every change of the flag stays queued and is replayed in order; the last
     * one replayed sets the final value.
     */
    inner class SetUseMagneticCoursesCommand(val useMagneticCourses: Boolean) : ViewCommand<AviaWidgetsPanelView>("setUseMagneticCourses", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AviaWidgetsPanelView) {
            mvpView.setUseMagneticCourses(useMagneticCourses)
        }
    }

    /**
     * Uses AddToEnd, so each list of types sent, including the ones resent after a configuration
     * change, stays queued and is replayed in order.
     */
    inner class SetWidgetsCommand(val widgetsSettings: List<WidgetType>) : ViewCommand<AviaWidgetsPanelView>("setWidgets", AddToEndStrategy::class.java) {
        override fun apply(mvpView: AviaWidgetsPanelView) {
            mvpView.setWidgets(widgetsSettings)
        }
    }

    /**
     * Uses AddToEndSingle, so only the latest flight update is kept, and a reattached view gets
     * only the current data rather than every earlier update.
     */
    inner class UpdateWidgetsCommand(val flightParams: FlightParams) : ViewCommand<AviaWidgetsPanelView>("updateWidgets", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AviaWidgetsPanelView) {
            mvpView.updateWidgets(flightParams)
        }
    }

    /**
     * Uses OneExecution: if no view is attached, the toast waits in the queue and is removed once
     * it has been shown.
     */
    inner class ShowToastCommand(val resId: Int) : ViewCommand<AviaWidgetsPanelView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AviaWidgetsPanelView) {
            mvpView.showToast(resId)
        }
    }

    /**
     * Shares the name "showToast" with ShowToastCommand but carries text instead of a resource id.
     */
    inner class ShowToast1Command(val message: String) : ViewCommand<AviaWidgetsPanelView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AviaWidgetsPanelView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Uses OneExecution, so a progress visibility change is not replayed to a view that attaches
     * later.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<AviaWidgetsPanelView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AviaWidgetsPanelView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Uses AddToEndSingle, so only the newest status text is kept for replay.
     */
    inner class SetProgressStatusCommand(val status: String) : ViewCommand<AviaWidgetsPanelView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AviaWidgetsPanelView) {
            mvpView.setProgressStatus(status)
        }
    }

    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<AviaWidgetsPanelView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AviaWidgetsPanelView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    /**
     * The command goes through beforeApply even when no view is attached, so it can still be
     * replayed later. afterApply runs only after the views have received the call.
     */
    override fun setUseMagneticCourses(useMagneticCourses: Boolean) {
        val command = SetUseMagneticCoursesCommand(useMagneticCourses)
        mViewCommands.beforeApply(command)
        // hasNotView is true when no view is attached; then only the queue records the call.
        if (!hasNotView()) {
            mViews.forEach { it.setUseMagneticCourses(useMagneticCourses) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setWidgets(widgetsSettings: List<WidgetType>) {
        val command = SetWidgetsCommand(widgetsSettings)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            mViews.forEach { it.setWidgets(widgetsSettings) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Every attached view receives the same FlightParams instance.
     */
    override fun updateWidgets(flightParams: FlightParams) {
        val command = UpdateWidgetsCommand(flightParams)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            mViews.forEach { it.updateWidgets(flightParams) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            mViews.forEach { it.showToast(resId) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            mViews.forEach { it.showToast(message) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            mViews.forEach { it.setProgressVisibility(isVisible) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setProgressStatus(status: kotlin.String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            mViews.forEach { it.setProgressStatus(status) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            mViews.forEach { it.setContentVisibility(isVisible) }
            mViewCommands.afterApply(command)
        }
    }

}
