/*
 * Buffers every route-screen command so it reaches the attached views now and any view that
 * attaches later. Each method wraps its arguments in a command object and lets the command queue
 * record it under the command's strategy and tag. It then forwards the call to each attached view,
 * and afterwards lets the strategy prune the queue. The command classes at the bottom carry the
 * arguments and replay the same call on a view when Moxy restores state. The tags and strategies
 * in them mirror the annotations on RouteView and the inherited BaseView methods.
 */
package com.norvino.smartsky.ui.fragments.route

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.moxy.AddToEndExclusiveStrategy

/**
 * Implements RouteView itself, so a presenter talks to this object and never to a fragment
 * directly.
 */
class `RouteView$$State` : MvpViewState<RouteView>(), RouteView {
    override fun setDepartureDestination(departure: String, destination: String) {
        val command = SetDepartureDestinationCommand(departure, destination)
        // The command is queued before delivery, so a view that is not attached yet still receives
        // it on attach.
        mViewCommands.beforeApply(command)

        // With no view attached the command stays queued and afterApply is skipped, so even a
        // one-execution command waits for the next view.
        if (hasNotView()) return

        val views = mViews
        // Every attached view gets the same call in queue order.
        for (view in views) {
            view.setDepartureDestination(departure, destination)
        }

        // After delivery the strategy may remove the command, as OneExecutionStateStrategy does,
        // so it is not replayed.
        mViewCommands.afterApply(command)
    }

    override fun setActiveLeg(from: String, to: String) {
        val command = SetActiveLegCommand(from, to)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = mViews
        for (view in views) {
            view.setActiveLeg(from, to)
        }

        mViewCommands.afterApply(command)
    }

    override fun expand() {
        val command = ExpandCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = mViews
        for (view in views) {
            view.expand()
        }

        mViewCommands.afterApply(command)
    }

    override fun collapse() {
        val command = CollapseCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = mViews
        for (view in views) {
            view.collapse()
        }

        mViewCommands.afterApply(command)
    }

    override fun showFlightPlanEditor() {
        val command = ShowFlightPlanEditorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = mViews
        for (view in views) {
            view.showFlightPlanEditor()
        }

        mViewCommands.afterApply(command)
    }

    override fun showNavlog() {
        val command = ShowNavlogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = mViews
        for (view in views) {
            view.showNavlog()
        }

        mViewCommands.afterApply(command)
    }

    override fun showSaveChangesDialog(
        route: FplRoute,
        onSaveChangesResult: (saveChanges: Boolean) -> Unit
    ) {
        // The callback lambda is held inside the queued command until it runs, so the presenter
        // receives the answer from whichever view shows the dialog.
        val command = ShowSaveChangesDialogCommand(route, onSaveChangesResult)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = mViews
        for (view in views) {
            view.showSaveChangesDialog(route, onSaveChangesResult)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This method and the three after it come from BaseView rather than RouteView, but need the
     * same queuing.
     */
    override fun showToast(i: Int) {
        val command = ShowToastCommand(i)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = mViews
        for (view in views) {
            view.showToast(i)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(string: String) {
        // The String overload needs its own command class because the Int one already uses
        // ShowToastCommand.
        val command = ShowToast1Command(string)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = mViews
        for (view in views) {
            view.showToast(string)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = mViews
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressStatus(status: String?) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = mViews
        for (view in views) {
            view.setProgressStatus(status)
        }

        mViewCommands.afterApply(command)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        val views = mViews
        for (view in views) {
            view.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the "Header" tag with SetActiveLegCommand, so the strategy handles both header calls
     * as one group.
     */
    inner class SetDepartureDestinationCommand(val departure: String, val destination: String) :
        ViewCommand<RouteView>("Header", AddToEndExclusiveStrategy::class.java) {
        override fun apply(mvpView: RouteView) {
            mvpView.setDepartureDestination(departure, destination)
        }
    }

    inner class SetActiveLegCommand(val from: String, val to: String) :
        ViewCommand<RouteView>("Header", AddToEndExclusiveStrategy::class.java) {
        override fun apply(mvpView: RouteView) {
            mvpView.setActiveLeg(from, to)
        }
    }

    /**
     * ExpandCommand and CollapseCommand share "Toggle", so the strategy keeps them as one group
     * for the panel state.
     */
    inner class ExpandCommand : ViewCommand<RouteView>("Toggle", AddToEndExclusiveStrategy::class.java) {
        override fun apply(mvpView: RouteView) {
            mvpView.expand()
        }
    }

    inner class CollapseCommand : ViewCommand<RouteView>("Toggle", AddToEndExclusiveStrategy::class.java) {
        override fun apply(mvpView: RouteView) {
            mvpView.collapse()
        }
    }

    /**
     * The tag is the method name, so AddToEndSingleStrategy keeps only the latest call of this
     * method.
     */
    inner class ShowFlightPlanEditorCommand :
        ViewCommand<RouteView>("showFlightPlanEditor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RouteView) {
            mvpView.showFlightPlanEditor()
        }
    }

    inner class ShowNavlogCommand :
        ViewCommand<RouteView>("showNavlog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RouteView) {
            mvpView.showNavlog()
        }
    }

    inner class ShowSaveChangesDialogCommand(
        val route: FplRoute,
        val onSaveChangesResult: (saveChanges: Boolean) -> Unit
    ) : ViewCommand<RouteView>("showSaveChangesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RouteView) {
            mvpView.showSaveChangesDialog(route, onSaveChangesResult)
        }
    }

    inner class ShowToastCommand(val i: Int) :
        ViewCommand<RouteView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RouteView) {
            mvpView.showToast(i)
        }
    }

    /**
     * Both toast overloads use the tag "showToast" and run once, so a toast is never replayed to a
     * recreated view.
     */
    inner class ShowToast1Command(val string: String) :
        ViewCommand<RouteView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RouteView) {
            mvpView.showToast(string)
        }
    }

    /**
     * Visibility of the progress indicator runs once and is not restored on reattach, while the
     * status text and content visibility are kept as their latest value.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RouteView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RouteView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand(val status: String?) :
        ViewCommand<RouteView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RouteView) {
            mvpView.setProgressStatus(status)
        }
    }

    inner class SetContentVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RouteView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RouteView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
