/*
 * Buffers calls made on a ChartsRootView and forwards them to every attached view, so a presenter
 * can call it while no view is attached. Each method wraps its arguments in an inner command and
 * passes it to mViewCommands.beforeApply, which applies the command's strategy to the stored
 * queue. It then calls each view in mViews directly and finishes with afterApply. If no view is
 * attached it returns after beforeApply, so only what the strategy kept is later replayed through
 * the command's apply. AddToEndSingle keeps the newest call per tag, OneExecution keeps a call
 * until one delivery, and Skip keeps nothing.
 */
package com.norvino.smartsky.ui.fragments.charts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `ChartsRootView$$State` : MvpViewState<ChartsRootView>(), ChartsRootView {

    /**
     * Both showToast overloads use the same "showToast" tag, but OneExecution stores each call on
     * its own, so a resource toast and a text toast do not replace each other.
     */
    override  fun showToast(resId: Int) {
        val command =
            ShowToastCommand(
                resId
            )
        // The command is recorded before the attachment check, so a call made while no view is
        // attached is still kept wherever its strategy stores it.
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply, so a OneExecution command stays queued until a
        // view attaches and receives it.
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showToast(resId)
        }
        // afterApply lets the strategy drop a delivered command, and a OneExecution toast is
        // removed here so that a later reattach does not show it again.
        mViewCommands.afterApply(command)
    }

    override  fun showToast(message: String) {
        val command =
            ShowToast1Command(
                message
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showToast(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This is queued as OneExecution, so once it is delivered, a view that attaches afterwards
     * does not get this visibility replayed.
     */
    override  fun setProgressVisibility(isVisible: Boolean) {
        val command =
            SetProgressVisibilityCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingle a new status replaces the stored one, so after calls with "Loading" and
     * then "Parsing", a reattaching view gets only "Parsing".
     */
    override  fun setProgressStatus(status: String) {
        val command =
            SetProgressStatusCommand(
                status
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setProgressStatus(status)
        }
        mViewCommands.afterApply(command)
    }

    override  fun setContentVisibility(isVisible: Boolean) {
        val command =
            SetContentVisibilityCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setContentVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Only the newest title is kept, and it is reapplied to each view that attaches, so a
     * recreated screen gets its title back without the presenter calling again.
     */
    override  fun setTitle(title: String) {
        val command =
            SetTitleCommand(
                title
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy beforeApply stores nothing, so an error raised while no view is attached
     * is lost, and a reattaching view never sees an old dialog.
     */
    override  fun showErrorDialog(error: String) {
        val command =
            ShowErrorDialogCommand(
                error
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showErrorDialog(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command stays queued while no view is attached and is removed after its first delivery,
     * so the pager is shown once and not on every reattach.
     */
    override  fun showPagerFragment() {
        val command =
            ShowPagerFragmentCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showPagerFragment()
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Like the error dialog, this is never queued, so it reaches only views attached at the moment
     * of the call.
     */
    override  fun showSideSheetDialog() {
        val command =
            ShowSideSheetDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showSideSheetDialog()
        }
        mViewCommands.afterApply(command)
    }

    override  fun showSideSheet(animation: Boolean) {
        // The animation flag is stored in the command, so a delayed delivery uses the value from
        // the original call.
        val command =
            ShowSideSheetCommand(animation)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showSideSheet(animation)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Showing and closing the side sheet are separate OneExecution commands, so if both happen
     * with no view attached they replay in call order and the sheet ends closed.
     */
    override  fun closeSideSheet() {
        val command =
            CloseSideSheetCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.closeSideSheet()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The string given to ViewCommand is the tag that AddToEndSingle uses to find and replace an
     * earlier command of the same kind.
     */
    inner class SetContentVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<ChartsRootView>(
            "setContentVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override  fun apply(mvpView: ChartsRootView) {
            mvpView. setContentVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand internal constructor(val status: String) :
        ViewCommand<ChartsRootView>(
            "setProgressStatus",
            AddToEndSingleStrategy::class.java
        ) {

        override  fun apply(mvpView: ChartsRootView) {
            mvpView. setProgressStatus(status)
        }
    }


    inner class SetProgressVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<ChartsRootView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {

        override  fun apply(mvpView: ChartsRootView) {
            mvpView. setProgressVisibility(isVisible)
        }
    }

    inner class ShowToast1Command internal constructor(val message: String) :
        ViewCommand<ChartsRootView>("showToast", OneExecutionStateStrategy::class.java) {

        override  fun apply(mvpView: ChartsRootView) {
            mvpView. showToast(message)
        }
    }

    inner class ShowToastCommand internal constructor(val resId: Int) :
        ViewCommand<ChartsRootView>("showToast", OneExecutionStateStrategy::class.java) {

        override  fun apply(mvpView: ChartsRootView) {
            mvpView. showToast(resId)
        }
    }

    inner class CloseSideSheetCommand internal constructor() :
        ViewCommand<ChartsRootView>("closeSideSheet", OneExecutionStateStrategy::class.java) {

        override  fun apply(mvpView: ChartsRootView) {
            mvpView. closeSideSheet()
        }
    }

    inner class ShowSideSheetCommand internal constructor(val animation: Boolean) :
        ViewCommand<ChartsRootView>("showSideSheet", OneExecutionStateStrategy::class.java) {

        override  fun apply(mvpView: ChartsRootView) {
            mvpView. showSideSheet(animation)
        }
    }

    inner class ShowSideSheetDialogCommand internal constructor() :
        ViewCommand<ChartsRootView>("showSideSheetDialog", SkipStrategy::class.java) {

        override  fun apply(mvpView: ChartsRootView) {
            mvpView. showSideSheetDialog()
        }
    }

    inner class ShowPagerFragmentCommand internal constructor() :
        ViewCommand<ChartsRootView>("showPagerFragment", OneExecutionStateStrategy::class.java) {

        override  fun apply(mvpView: ChartsRootView) {
            mvpView. showPagerFragment()
        }
    }

    inner class ShowErrorDialogCommand internal constructor(val error: String) :
        ViewCommand<ChartsRootView>("showErrorDialog", SkipStrategy::class.java) {

        override  fun apply(mvpView: ChartsRootView) {
            mvpView. showErrorDialog(error)
        }
    }


    inner class SetTitleCommand internal constructor(val title: String) :
        ViewCommand<ChartsRootView>("setTitle", AddToEndSingleStrategy::class.java) {

        override  fun apply(mvpView: ChartsRootView) {
            mvpView. setTitle(title)
        }
    }
}
