/*
 * Stands in for a ProceduresDownloadView. Each view method wraps its arguments in a command,
 * records it in mViewCommands under that command's strategy, and then forwards the call to every
 * attached view. When no view is attached the call stops after recording, so the command waits in
 * the queue and is replayed once a view attaches. The strategy chosen for each command decides
 * what is kept for replay: AddToEndStrategy keeps every call, AddToEndSingleStrategy keeps only
 * the newest call of its kind, and OneExecutionStateStrategy runs a command once and then drops
 * it.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.procedures

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.models.procedures.ProceduresKit
import com.norvino.smartsky.services.NewDownloadService
import java.util.concurrent.ConcurrentHashMap

class `ProceduresDownloadView$$State` : MvpViewState<ProceduresDownloadView>(), ProceduresDownloadView {
    /**
     * Uses AddToEndStrategy, so every call stays in history. For example, true followed by false
     * are both replayed in that order to a view that attaches later, which leaves the indicator
     * hidden.
     */
    override fun setRefreshProgressVisible(visible: Boolean) {
        val command = SetRefreshProgressVisibleCommand(visible)
        // beforeApply must run before the view check, because it files the command even when no
        // view is attached, and that is what makes a later replay possible.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-execution command is not consumed yet and
        // stays queued until a view attaches.
        if (hasNotView()) return
        for (view in mViews) {
            (view as ProceduresDownloadView).setRefreshProgressVisible(visible)
        }
        // afterApply lets the strategy act on a command that the views have just run; for
        // one-execution commands this removes it from the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the same activeDownloads map it was given, so a delayed replay shows
     * whatever the map holds at replay time.
     */
    override fun setData(proceduresKits: List<ProceduresKit>, activeDownloads: ConcurrentHashMap<String, NewDownloadService.DownloadTaskEvent>) {
        val command = SetDataCommand(proceduresKits, activeDownloads)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            (view as ProceduresDownloadView).setData(proceduresKits, activeDownloads)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Every progress event becomes its own one-time command, so events sent while detached pile up
     * and are delivered in order when a view attaches.
     */
    override fun onDownloadProgressUpdate(progressEvent: NewDownloadService.DownloadTaskEvent) {
        val command = OnDownloadProgressUpdateCommand(progressEvent)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            (view as ProceduresDownloadView).onDownloadProgressUpdate(progressEvent)
        }
        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            (view as ProceduresDownloadView).showProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            (view as ProceduresDownloadView).showError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses the append strategy like setRefreshProgressVisible, so a show and a later hide are both
     * replayed and the last one wins.
     */
    override fun showProgressDialog(isVisible: Boolean) {
        val command = ShowProgressDialogCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            (view as ProceduresDownloadView).showProgressDialog(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            (view as ProceduresDownloadView).showEmptyView()
        }
        mViewCommands.afterApply(command)
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToastCommand(messageRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            (view as ProceduresDownloadView).showToast(messageRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Serves the String overload and shares the "showToast" tag with the resource-id command; both
     * are one-execution, so neither replaces the other.
     */
    override fun showToast(message: String) {
        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            (view as ProceduresDownloadView).showToast(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, so a view that attaches after this call was delivered does not receive it
     * again.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            (view as ProceduresDownloadView).setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A newer status replaces an earlier queued setProgressStatus command. Calling "A" then "B"
     * while detached leaves only "B" to replay.
     */
    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            (view as ProceduresDownloadView).setProgressStatus(status)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses the same replace-the-older rule as setProgressStatus, so only the latest visibility is
     * replayed.
     */
    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            (view as ProceduresDownloadView).setContentVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetRefreshProgressVisibleCommand(val visible: Boolean) : ViewCommand<ProceduresDownloadView>("setRefreshProgressVisible", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProceduresDownloadView) {
            mvpView.setRefreshProgressVisible(visible)
        }
    }

    /**
     * apply passes both stored values unchanged, so the kit list and the map reach the view
     * exactly as the caller supplied them.
     */
    inner class SetDataCommand(
        val proceduresKits: List<ProceduresKit>,
        val activeDownloads: ConcurrentHashMap<String, NewDownloadService.DownloadTaskEvent>
    ) : ViewCommand<ProceduresDownloadView>("setData", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProceduresDownloadView) {
            mvpView.setData(proceduresKits, activeDownloads)
        }
    }

    inner class OnDownloadProgressUpdateCommand(val progressEvent: NewDownloadService.DownloadTaskEvent) : ViewCommand<ProceduresDownloadView>("onDownloadProgressUpdate", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProceduresDownloadView) {
            mvpView.onDownloadProgressUpdate(progressEvent)
        }
    }

    inner class ShowProgressCommand : ViewCommand<ProceduresDownloadView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProceduresDownloadView) {
            mvpView.showProgress()
        }
    }

    inner class ShowErrorCommand : ViewCommand<ProceduresDownloadView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProceduresDownloadView) {
            mvpView.showError()
        }
    }

    /**
     * The strategy class given here must match the one used for showProgressDialog, or replay
     * would differ from live delivery.
     */
    inner class ShowProgressDialogCommand(val isVisible: Boolean) : ViewCommand<ProceduresDownloadView>("showProgressDialog", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ProceduresDownloadView) {
            mvpView.showProgressDialog(isVisible)
        }
    }

    inner class ShowEmptyViewCommand : ViewCommand<ProceduresDownloadView>("showEmptyView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProceduresDownloadView) {
            mvpView.showEmptyView()
        }

    }

    inner class ShowToastCommand(val messageRes: Int) : ViewCommand<ProceduresDownloadView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProceduresDownloadView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class ShowToast1Command(val message: String) : ViewCommand<ProceduresDownloadView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProceduresDownloadView) {
            mvpView.showToast(message)
        }
    }


    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<ProceduresDownloadView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProceduresDownloadView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }


    /**
     * AddToEndSingleStrategy here is what lets a reattached view see only the latest status text.
     */
    inner class SetProgressStatusCommand(val status: String) : ViewCommand<ProceduresDownloadView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProceduresDownloadView) {
            mvpView.setProgressStatus(status)
        }
    }


    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<ProceduresDownloadView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProceduresDownloadView) {
            mvpView.setContentVisibility(isVisible)
        }
    }


}
