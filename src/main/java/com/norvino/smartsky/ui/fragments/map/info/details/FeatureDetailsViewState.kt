/*
 * Moxy view state that sits between the details presenters and their views. Each view method wraps
 * its arguments in a command and records it in the command queue. It then forwards the call to
 * every attached view and lets the command's strategy update the queue. Commands left in the queue
 * are replayed on views that attach later, so a recreated panel gets back its title, description,
 * details and actions.
 */
package com.norvino.smartsky.ui.fragments.map.info.details

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.custom.ActionItem

open class `FeatureDetailsView$$State` : MvpViewState<FeatureDetailsView>(), FeatureDetailsView {
    override fun setTitle(title: CharSequence) {
        val command = SetTitleCommand(title)
        // The command is queued before the view check, so with no view attached it still stays in
        // the queue and is applied when a view attaches.
        mViewCommands.beforeApply(command)

        // True when no view is attached, in which case afterApply is skipped.
        if (hasNotView()) return

        mViews.forEach { view -> view.setTitle(title) }

        // Runs the strategy's post-apply step; for one-execution commands this drops the command
        // from the queue so it is not shown again.
        mViewCommands.afterApply(command)
    }

    override fun setDescription(description: CharSequence) {
        val command = SetDescriptionCommand(description)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.setDescription(description) }

        mViewCommands.afterApply(command)
    }

    /**
     * Example: the procedure-point presenter calls this once in onFirstViewAttach, so the queue
     * then holds one details command.
     */
    override fun setDetails(items: List<ListItem>) {
        val command = SetDetailsCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.setDetails(items) }

        mViewCommands.afterApply(command)
    }

    override fun setupActionsBar(actions: List<ActionItem>) {
        val command = SetupActionsBarCommand(actions)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.setupActionsBar(actions) }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the showToast tag with the String overload below; both are one-execution, so a toast
     * requested while detached is shown once on the next attach and then discarded.
     */
    override fun showToast(messageId: Int) {
        val command = ShowToastCommand(messageId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.showToast(messageId) }

        mViewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.showToast(message) }

        mViewCommands.afterApply(command)
    }

    /**
     * Progress visibility is one-execution, so it is not restored on re-attach, unlike progress
     * status and content visibility.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.setProgressStatus(status) }

        mViewCommands.afterApply(command)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.setContentVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    open inner class SetContentVisibilityCommand internal constructor(
            @JvmField val isVisible: Boolean)
        : ViewCommand<FeatureDetailsView>(
            "setContentVisibility",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeatureDetailsView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    open inner class SetProgressStatusCommand internal constructor(@JvmField val status: String) : ViewCommand<FeatureDetailsView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeatureDetailsView) {
            mvpView.setProgressStatus(status)
        }
    }

    open inner class SetProgressVisibilityCommand internal constructor(@JvmField val isVisible: Boolean) : ViewCommand<FeatureDetailsView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeatureDetailsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    open inner class ShowToast1Command internal constructor(@JvmField val message: String) : ViewCommand<FeatureDetailsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeatureDetailsView) {
            mvpView.showToast(message)
        }
    }

    open inner class ShowToastCommand internal constructor(@JvmField val messageId: Int) : ViewCommand<FeatureDetailsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeatureDetailsView) {
            mvpView.showToast(messageId)
        }
    }

    /**
     * Kept as a single latest entry, so re-attached views get only the most recent action list.
     */
    open inner class SetupActionsBarCommand internal constructor(@JvmField val actions: List<ActionItem>) : ViewCommand<FeatureDetailsView>("setupActionsBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeatureDetailsView) {
            mvpView.setupActionsBar(actions)
        }
    }

    /**
     * AddToEnd appends without removing older entries, so each setDetails call adds another
     * command and all of them are replayed in order on attach.
     */
    open inner class SetDetailsCommand internal constructor(@JvmField val items: List<ListItem>) : ViewCommand<FeatureDetailsView>("setDetails", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeatureDetailsView) {
            mvpView.setDetails(items)
        }
    }

    open inner class SetDescriptionCommand internal constructor(@JvmField val description: CharSequence) : ViewCommand<FeatureDetailsView>("setDescription", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeatureDetailsView) {
            mvpView.setDescription(description)
        }
    }

    /**
     * Also AddToEnd, so repeated setTitle calls pile up in the queue; replay ends with the latest
     * title.
     */
    open inner class SetTitleCommand internal constructor(@JvmField val title: CharSequence) : ViewCommand<FeatureDetailsView>("setTitle", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeatureDetailsView) {
            mvpView.setTitle(title)
        }
    }
}
