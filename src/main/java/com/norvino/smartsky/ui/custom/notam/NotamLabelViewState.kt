/*
 * Sits between a presenter and its attached NotamLabelView instances, turning each interface call
 * into a command object. Each method first hands its command to mViewCommands.beforeApply, which
 * records it according to the command's strategy. It then forwards the call to every attached view
 * and finally calls afterApply. When no view is attached the method returns after recording, and
 * Moxy replays the stored commands once a view attaches. All commands use AddToEndStrategy except
 * the error message, which uses SkipStrategy and so is neither stored nor replayed.
 */
package com.norvino.smartsky.ui.custom.notam

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * Implements NotamLabelView itself so the presenter can call it exactly like a real view; mViews
 * and mViewCommands come from MvpViewState.
 */
class `NotamLabelView$$State` : MvpViewState<NotamLabelView>(), NotamLabelView {

    override fun setAlertState() {
        val command = SetAlertStateCommand()

        // Recording happens before the attached-view check, so a call made while no view is
        // attached still reaches a view that attaches later.
        mViewCommands.beforeApply(command)

        // With no view attached there is nothing to update now, and afterApply is skipped as well.
        if (this.hasNotView()) {
            return
        }

        for (value in mViews) {
            value.setAlertState()
        }

        // afterApply runs only after every attached view has received the call, letting the
        // strategy adjust the stored queue once the command has been applied.
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same record-then-forward pattern as setAlertState; the timestamp text travels
     * inside the command, so a replay shows the same text.
     */
    override fun setWarningState(lastUpdateTime: String) {
        val command = SetWarningStateCommand(lastUpdateTime)

        mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (value in mViews) {
            value.setWarningState(lastUpdateTime)
        }

        mViewCommands.afterApply(command)
    }

    override fun setActualState(lastUpdateTime: String) {
        val command = SetActualStateCommand(lastUpdateTime)

        mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (value in mViews) {
            value.setActualState(lastUpdateTime)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisible(visible: Boolean) {
        val command = SetProgressVisibleCommand(visible)

        mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (value in mViews) {
            value.setProgressVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setRefreshButtonVisible(visible: Boolean) {
        val command = SetRefreshButtonVisibleCommand(visible)

        mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (value in mViews) {
            value.setRefreshButtonVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndStrategy every progress value is appended, so a view that attaches mid-way
     * replays each step in order, e.g. 10, 40 and then 70 for three calls.
     */
    override fun updateProgress(progress: Int) {
        val command = UpdateProgressCommand(progress)

        mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (value in mViews) {
            value.updateProgress(progress)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback is captured in the command and is passed again to each view the command is
     * later replayed on.
     */
    override fun updateProgressAnimated(progress: Int, onAnimationEnd: (() -> Unit)?) {
        val command = UpdateProgressAnimatedCommand(progress, onAnimationEnd)

        mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (value in mViews) {
            value.updateProgressAnimated(progress, onAnimationEnd)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy nothing is stored, so an error raised while no view is attached is
     * dropped.
     */
    override fun showErrorMessage() {
        val command = ShowErrorMessageCommand()

        mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (value in mViews) {
            value.showErrorMessage()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command name identifies the method in the stored queue; apply repeats the original call
     * on whichever view it is given.
     */
    inner class SetAlertStateCommand : ViewCommand<NotamLabelView>("setAlertState", AddToEndStrategy::class.java) {
        override fun apply(v: NotamLabelView) {
            v.setAlertState()
        }
    }

    inner class SetWarningStateCommand(
            val lastUpdateTime: String
    ) : ViewCommand<NotamLabelView>("setWarningState", AddToEndStrategy::class.java) {
        override fun apply(v: NotamLabelView) {
            v.setWarningState(lastUpdateTime)
        }
    }

    inner class SetActualStateCommand(
            val lastUpdateTime: String
    ) : ViewCommand<NotamLabelView>("setActualState", AddToEndStrategy::class.java) {
        override fun apply(v: NotamLabelView) {
            v.setActualState(lastUpdateTime)
        }
    }

    inner class SetProgressVisibleCommand(
            val visible: Boolean
    ) : ViewCommand<NotamLabelView>("setProgressVisible", AddToEndStrategy::class.java) {
        override fun apply(v: NotamLabelView) {
            v.setProgressVisible(visible)
        }
    }

    inner class SetRefreshButtonVisibleCommand(
            val visible: Boolean
    ) : ViewCommand<NotamLabelView>("setRefreshButtonVisible", AddToEndStrategy::class.java) {
        override fun apply(v: NotamLabelView) {
            v.setRefreshButtonVisible(visible)
        }
    }

    inner class UpdateProgressCommand(
            val progress: Int
    ) : ViewCommand<NotamLabelView>("updateProgress", AddToEndStrategy::class.java) {
        override fun apply(v: NotamLabelView) {
            v.updateProgress(progress)
        }
    }

    /**
     * Holds the callback reference for as long as the command stays in the stored queue.
     */
    inner class UpdateProgressAnimatedCommand(
            val progress: Int,
            val onAnimationEnd: (() -> Unit)?
    ) : ViewCommand<NotamLabelView>("updateProgressAnimated", AddToEndStrategy::class.java) {
        override fun apply(v: NotamLabelView) {
            v.updateProgressAnimated(progress, onAnimationEnd)
        }
    }

    inner class ShowErrorMessageCommand : ViewCommand<NotamLabelView>("showErrorMessage", SkipStrategy::class.java) {
        override fun apply(v: NotamLabelView) {
            v.showErrorMessage()
        }
    }
}
