/*
 * Sends every RouteInfoView call through Moxy's command queue so that views attaching later still
 * get the right calls. Each override wraps its arguments in a command and passes it to
 * mViewCommands.beforeApply, where the command's strategy stores or drops it. It then forwards the
 * call to each attached view and calls afterApply. When a view attaches, the queue replays the
 * stored commands through their apply methods. The BaseView calls (toasts, progress and content
 * visibility) follow the same pattern.
 */
package com.norvino.smartsky.ui.fragments.route.selection.info

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

open class `RouteInfoView$$State` : MvpViewState<RouteInfoView>(), RouteInfoView {
    override fun setTitle(title: String?) {
        val command = SetTitleCommand(title)
        // beforeApply runs before the attached-view check, so AddToEndSingle swaps in the newest
        // title even with no view attached. For example, setTitle("A") then setTitle("B") while
        // detached leaves only B queued.
        this.mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so a command that its strategy removes after running
        // stays queued for the next view.
        if (this.hasNotView()) {
            return
        }
        // mViews can hold several views, and each one gets the call.
        for (view in this.mViews) {
            view.setTitle(title)
        }
        // afterApply lets the strategy drop or keep the command now that the views have run it.
        this.mViewCommands.afterApply(command)
    }

    override fun setRouteName(name: String?) {
        val command: SetRouteNameCommand = SetRouteNameCommand(name)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.mViews) {
            view.setRouteName(name)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun setRouteDescription(description: String?) {
        val command: SetRouteDescriptionCommand = SetRouteDescriptionCommand(description)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.mViews) {
            view.setRouteDescription(description)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun showShareAppChooser(uri: Uri) {
        val command: ShowShareAppChooserCommand = ShowShareAppChooserCommand(uri)
        // With OneExecution, a call made while detached stays queued until a view runs it.
        // afterApply then removes it, so reattaching does not open the chooser a second time.
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.mViews) {
            view.showShareAppChooser(uri)
        }
        this.mViewCommands.afterApply(command)

    }

    override fun showExportGpxLauncher(name: String) {
        val command: ShowExportGpxLauncherCommand = ShowExportGpxLauncherCommand(name)
        // SkipStrategy stores nothing here, so the early return simply discards the call.
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        for (view in this.mViews) {
            view.showExportGpxLauncher(name)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun showToast(messageId: Int) {
        // Both showToast overloads share the tag showToast but use separate command classes, each
        // queued to run once.
        val showToastCommand = ShowToastCommand(messageId)
        this.mViewCommands.beforeApply(showToastCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in this.mViews) {
            view.showToast(messageId)
        }
        this.mViewCommands.afterApply(showToastCommand)    }

    override fun showToast(message: String) {
        val showToastCommand = ShowToast1Command(message)
        this.mViewCommands.beforeApply(showToastCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in this.mViews) {
            view.showToast(message)
        }
        this.mViewCommands.afterApply(showToastCommand)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        // Progress visibility is queued to run only once. Progress status and content visibility
        // are kept for replay, so a reattached view gets the last status and content visibility
        // but not a repeated visibility call.
        this.mViewCommands.beforeApply(setProgressVisibilityCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in this.mViews) {
            view.setProgressVisibility(isVisible)
        }
        this.mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    override fun setProgressStatus(status: String) {
        val setProgressStatusCommand = SetProgressStatusCommand(status)
        this.mViewCommands.beforeApply(setProgressStatusCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in this.mViews) {
            view.setProgressStatus(status)
        }
        this.mViewCommands.afterApply(setProgressStatusCommand)    }

    override fun setContentVisibility(isVisible: Boolean) {
        val setContentVisibilityCommand = SetContentVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(setContentVisibilityCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in this.mViews) {
            view.setContentVisibility(isVisible)
        }
        this.mViewCommands.afterApply(setContentVisibilityCommand)
    }

    /**
     * The tag string is how AddToEndSingle finds and replaces an older command of the same kind;
     * apply replays the stored title on a newly attached view.
     */
    open inner class SetTitleCommand(val title: String?) :
    ViewCommand<RouteInfoView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RouteInfoView) {
            mvpView.setTitle(title)
        }
    }

    open inner class SetRouteNameCommand(val name: String?) :
        ViewCommand<RouteInfoView>("setRouteName", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RouteInfoView) {
            mvpView.setRouteName(name)
        }
    }
    /**
     * The description may be null; that null is stored and replayed as is.
     */
    open inner class SetRouteDescriptionCommand(val description: String?) :
        ViewCommand<RouteInfoView>("setRouteDescription", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RouteInfoView) {
            mvpView.setRouteDescription(description)
        }
    }

    /**
     * Holds the URI until a view runs it once.
     */
    open inner class ShowShareAppChooserCommand(val uri: Uri) :
        ViewCommand<RouteInfoView>("showShareAppChooser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RouteInfoView) {
            mvpView.showShareAppChooser(uri)
        }
    }

    /**
     * Because SkipStrategy never stores this command, apply is not reached through replay.
     */
    open inner class ShowExportGpxLauncherCommand(val name: String) :
        ViewCommand<RouteInfoView>("showExportGpxLauncher", SkipStrategy::class.java) {

        override fun apply(mvpView: RouteInfoView) {
            mvpView.showExportGpxLauncher(name)
        }
    }

    open inner class ShowToastCommand(val messageId: Int) :
        ViewCommand<RouteInfoView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RouteInfoView) {
            mvpView.showToast(messageId)
        }
    }

    /**
     * Carries the String overload of showToast under the same tag as ShowToastCommand.
     */
    open inner class ShowToast1Command(val message: String) :
        ViewCommand<RouteInfoView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: RouteInfoView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Unlike the other visibility command, this one runs once and is not replayed.
     */
    open inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RouteInfoView>(
            "setProgressVisibility",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: RouteInfoView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    open inner class SetProgressStatusCommand(val status: String) :
        ViewCommand<RouteInfoView>("setProgressStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RouteInfoView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * Kept in the queue, so each attaching view receives the latest visibility value.
     */
    open inner class SetContentVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RouteInfoView>("setContentVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: RouteInfoView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
