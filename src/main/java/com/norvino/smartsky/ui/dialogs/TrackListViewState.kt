/*
 * Forwards every TrackListView call from the presenter to all attached views and records it in a
 * command queue so views that attach later can be brought up to date. Each method wraps its
 * arguments in a ViewCommand carrying the strategy that matches the interface annotation. It lets
 * the queue record the command, and returns early if no view is attached. Otherwise it calls each
 * view and then lets the queue run its post-apply step. Whether a call made while detached reaches
 * a view later depends only on that command's strategy.
 */
package com.norvino.smartsky.ui.dialogs

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.norvino.smartsky.models.track.Track

/**
 * mViewCommands and mViews come from MvpViewState; apply on each inner command is what the queue
 * calls to replay it onto a newly attached view.
 */
class `TrackListView$$State` : MvpViewState<TrackListView>(), TrackListView {
    /**
     * Holds the list for replay; under AddToEndSingleStrategy a new SetDataCommand replaces any
     * earlier one, so only the latest list is replayed.
     */
    inner class SetDataCommand(val tracks: List<Track>) : ViewCommand<TrackListView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TrackListView) {
            mvpView.setData(tracks)
        }
    }

    override fun setData(tracks: List<Track>) {
        val command = SetDataCommand(tracks)
        // Recording happens before the view check so the command is kept even when detached, for
        // example a close() sent with no view attached stays queued and runs once on attach.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, which is what leaves a OneExecutionStateStrategy
        // command pending instead of removing it.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setData(tracks)
        }

        // afterApply lets the strategy remove one-shot commands that have now reached the views,
        // while AddToEndSingle commands stay for replay.
        mViewCommands.afterApply(command)
    }
    inner class CloseCommand : ViewCommand<TrackListView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TrackListView) {
            mvpView.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowShareAppChooserCommand(val uri: Uri) : ViewCommand<TrackListView>("showShareAppChooser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TrackListView) {
            mvpView.showShareAppChooser(uri)
        }
    }

    override fun showShareAppChooser(uri: Uri) {
        val command = ShowShareAppChooserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showShareAppChooser(uri)
        }

        mViewCommands.afterApply(command)
    }
    inner class SetEmptyViewVisibleCommand : ViewCommand<TrackListView>("setEmptyViewVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TrackListView) {
            mvpView.setEmptyViewVisible()
        }
    }

    override fun setEmptyViewVisible() {
        val command = SetEmptyViewVisibleCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setEmptyViewVisible()
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Under SkipStrategy nothing is queued, so this request is lost if no view is attached at call
     * time.
     */
    inner class ShowImportGpxLauncherCommand : ViewCommand<TrackListView>("showImportGpxLauncher", SkipStrategy::class.java) {
        override fun apply(mvpView: TrackListView) {
            mvpView.showImportGpxLauncher()
        }
    }

    override fun showImportGpxLauncher() {
        val command = ShowImportGpxLauncherCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showImportGpxLauncher()
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Carries the name passed to the export launcher; like import, it is not queued.
     */
    inner class ShowExportGpxLauncherCommand(val name: String) : ViewCommand<TrackListView>("showExportGpxLauncher", SkipStrategy::class.java) {
        override fun apply(mvpView: TrackListView) {
            mvpView.showExportGpxLauncher(name)
        }

    }

    override fun showExportGpxLauncher(name: String) {
        val command = ShowExportGpxLauncherCommand(name)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showExportGpxLauncher(name)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * showToast, setProgressVisibility, setProgressStatus and setContentVisibility are inherited
     * from BaseView and forwarded the same way.
     */
    inner class ShowToastCommand(val resId : Int) : ViewCommand<TrackListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TrackListView) {
            mvpView.showToast(resId)
        }
    }


    override fun showToast(resId: Int) {
        val command = ShowToastCommand(resId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(resId)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * The separate class name keeps the String overload apart from ShowToastCommand, since both
     * use the showToast tag.
     */
    inner class ShowToast1Command(val message: String) : ViewCommand<TrackListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TrackListView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToast1Command(message)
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
     * Progress visibility is one-shot, so a view attaching after it ran is not told the current
     * value. Status text and content visibility below use AddToEndSingleStrategy and are replayed.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean): ViewCommand<TrackListView>("setProgressVisibility", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: TrackListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }
    inner class SetProgressStatusCommand(val status: String): ViewCommand<TrackListView>("setProgressStatus", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: TrackListView) {
            mvpView.setProgressStatus(status)
        }
    }
    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressStatus(status)
        }

        mViewCommands.afterApply(command)
    }
    inner class SetContentVisibilityCommand(val isVisible: Boolean): ViewCommand<TrackListView>("setContentVisibility", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: TrackListView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }
}
