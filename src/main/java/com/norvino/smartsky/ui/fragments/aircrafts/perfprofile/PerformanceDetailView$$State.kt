/*
 * Buffers calls to a PerformanceDetailView so a presenter can make them whether or not a view is
 * attached. Each override wraps its arguments in an inner command and hands it to
 * mViewCommands.beforeApply, so the queue records it under that command's strategy. It returns
 * early when no view is attached, and otherwise calls the same method on every attached view
 * before afterApply lets the strategy finish with it. Commands left in the queue are replayed
 * through their apply methods to views that attach later, so each command's strategy decides what
 * a recreated view sees.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

/**
 * Implements the view interface itself, so the presenter holds this object in place of a real
 * view.
 */
class `PerformanceDetailView$$State` : MvpViewState<PerformanceDetailView>(), PerformanceDetailView {

    /**
     * AddToEndSingleStrategy means a newer title replaces the queued one, and only the latest
     * title is replayed to a new view.
     */
    inner class SetTitleCommand(val title: String): ViewCommand<PerformanceDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PerformanceDetailView){
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        // The command is queued before the view check, so the title is still kept when no view is
        // attached and is replayed once one attaches.
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (v in mViews)
        {
            v.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest list stays queued, and replaying it restores the last data set on a
     * recreated view.
     */
    inner class SetDataCommand(val list: List<ListItem>): ViewCommand<PerformanceDetailView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PerformanceDetailView){
            mvpView.setData(list)
        }
    }

    override fun setData(list: List<ListItem>) {
        val command = SetDataCommand(list)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (v in mViews)
        {
            v.setData(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The position is kept under AddToEndSingle, so a view attaching later is scrolled to the last
     * reported position again.
     */
    inner class ScrollToInvalidFieldCommand(val position: Int): ViewCommand<PerformanceDetailView>("scrollToInvalidField", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PerformanceDetailView){
            mvpView.scrollToInvalidField(position)
        }
    }

    override fun scrollToInvalidField(position: Int) {
        val command = ScrollToInvalidFieldCommand(position)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (v in mViews)
        {
            v.scrollToInvalidField(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy delivers the command once and drops it in afterApply. If no view
     * is attached, the command waits in the queue until a view attaches.
     */
    inner class CloseCommand: ViewCommand<PerformanceDetailView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PerformanceDetailView){
            mvpView.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (v in mViews)
        {
            v.close()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ShowToastCommand and ShowToast1Command share the tag "showToast". One carries a resource id
     * and the other a plain string, matching the two showToast overloads.
     */
    inner class ShowToastCommand(val messageId: Int): ViewCommand<PerformanceDetailView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PerformanceDetailView){
            mvpView.showToast(messageId)
        }
    }

    override fun showToast(message: Int) {
        val command = ShowToastCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (v in mViews)
        {
            v.showToast(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val message: String): ViewCommand<PerformanceDetailView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PerformanceDetailView){
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (v in mViews)
        {
            v.showToast(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike content visibility, progress visibility is one-shot, so a view attached later does
     * not get this value replayed.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean): ViewCommand<PerformanceDetailView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PerformanceDetailView){
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (v in mViews)
        {
            v.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The status text stays queued under AddToEndSingle, so only the latest status is replayed.
     */
    inner class SetProgressStatusCommand(val status: String): ViewCommand<PerformanceDetailView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PerformanceDetailView){
            mvpView.setProgressStatus(status)
        }
    }

    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (v in mViews)
        {
            v.setProgressStatus(status)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetContentVisibilityCommand(val isVisible: Boolean): ViewCommand<PerformanceDetailView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PerformanceDetailView){
            mvpView.setContentVisibility(isVisible)
        }
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same value. With no views attached, the early return above
        // skips this loop.
        for (v in mViews)
        {
            v.setContentVisibility(isVisible)
        }

        // This runs only after the command has been delivered to the attached views.
        mViewCommands.afterApply(command)
    }
}
