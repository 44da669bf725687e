/*
 * Moxy view state for ChartsPlatesListView that wraps each view call in a command object,
 * registers it with the command queue, forwards it to every attached view, then marks it applied.
 * The queue uses each command's strategy to decide what survives for views that attach later.
 * AddToEndSingle commands keep only the newest call per tag, and OneExecution commands are dropped
 * once applied. The inner command classes hold the call arguments and replay them through apply.
 * Calls made while no view is attached stay queued and reach the view when it attaches.
 */
package com.norvino.smartsky.ui.dialogs.charts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.models.airfields.schemes.Scheme
import com.norvino.smartsky.models.listitems.BaseListItem

/**
 * Stands in for the view so the presenter's calls are recorded even when no view is attached.
 */
class `ChartsPlatesListView$$State` : MvpViewState<ChartsPlatesListView>(), ChartsPlatesListView {

    override fun setRemovePlatesButtonVisible(visible: Boolean) {

        val command = SetRemovePlatesButtonVisibleCommand(visible)
        // beforeApply must run first so the queue records the call even when the early return
        // below skips the views; for AddToEndSingle it also drops any earlier command with the
        // same tag.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, leaving the command queued,
        // so a setData made while the view is detached still reaches the next view to attach.
        if (hasNotView())
            return

        for (view in mViews) {
            // mViews holds every attached view; each gets the same call directly rather than
            // through the command.
            view!!.setRemovePlatesButtonVisible(visible)
        }

        // afterApply lets the strategy react to delivery; OneExecution commands are removed here
        // so they are not replayed later.
        mViewCommands.afterApply(command)

    }

    override fun setData(data: List<BaseListItem<*>>, selected: Scheme?) {

        val command = SetDataCommand(data, selected)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view!!.setData(data, selected)
        }

        mViewCommands.afterApply(command)

    }

    override fun scrollToPosition(position: Int) {

        val command = ScrollToPositionCommand(position)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view!!.scrollToPosition(position)
        }

        mViewCommands.afterApply(command)

    }

    override fun dismiss() {

        val command = DismissCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view!!.dismiss()
        }

        mViewCommands.afterApply(command)

    }

    /**
     * The two showToast overloads share the tag showToast but use distinct command classes:
     * ShowToastCommand for a resource id and ShowToast1Command for text.
     */
    override fun showToast(messageId: Int) {

        val command = ShowToastCommand(messageId)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view!!.showToast(messageId)
        }

        mViewCommands.afterApply(command)

    }

    override fun showToast(message: String) {

        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view!!.showToast(message)
        }

        mViewCommands.afterApply(command)

    }

    override fun setProgressVisibility(isVisible: Boolean) {

        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view!!.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)

    }

    override fun setProgressStatus(status: String) {

        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view!!.setProgressStatus(status)
        }

        mViewCommands.afterApply(command)

    }

    override fun setContentVisibility(isVisible: Boolean) {

        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view!!.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * Each inner command carries the call's arguments plus a tag and strategy class, and apply
     * replays the call on a view that attaches after it was recorded.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<ChartsPlatesListView>("setContentVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ChartsPlatesListView) {
            mvpView.setContentVisibility(isVisible)
        }

    }

    inner class SetProgressStatusCommand(val status: String) : ViewCommand<ChartsPlatesListView>("setProgressStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ChartsPlatesListView) {
            mvpView.setProgressStatus(status)
        }

    }

    /**
     * Progress visibility uses OneExecution, so it is delivered once and not restored to a later
     * view, unlike content visibility and progress status, which use AddToEndSingle.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<ChartsPlatesListView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChartsPlatesListView) {
            mvpView.setProgressVisibility(isVisible)
        }

    }

    inner class ShowToast1Command(val message: String) : ViewCommand<ChartsPlatesListView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChartsPlatesListView) {
            mvpView.showToast(message)
        }

    }

    inner class ShowToastCommand(val messageId: Int) : ViewCommand<ChartsPlatesListView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChartsPlatesListView) {
            mvpView.showToast(messageId)
        }

    }

    /**
     * Takes no arguments; being OneExecution, a dismiss issued while detached is applied once when
     * a view attaches.
     */
    inner class DismissCommand() : ViewCommand<ChartsPlatesListView>("dismiss", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChartsPlatesListView) {
            mvpView.dismiss()
        }

    }

    inner class ScrollToPositionCommand(val position: Int) : ViewCommand<ChartsPlatesListView>("scrollToPosition", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ChartsPlatesListView) {
            mvpView.scrollToPosition(position)
        }

    }

    /**
     * Under AddToEndSingle only the most recent setData survives, so a reattached view receives
     * the latest list and selection.
     */
    inner class SetDataCommand(val data: List<BaseListItem<*>>, val selected: Scheme?) : ViewCommand<ChartsPlatesListView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ChartsPlatesListView) {
            mvpView.setData(data, selected)
        }

    }

    inner class SetRemovePlatesButtonVisibleCommand(val visible: Boolean) : ViewCommand<ChartsPlatesListView>("setRemovePlatesButtonVisible", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ChartsPlatesListView) {
            mvpView.setRemovePlatesButtonVisible(visible)
        }

    }
}
