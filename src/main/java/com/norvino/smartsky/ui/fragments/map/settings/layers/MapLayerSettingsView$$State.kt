/*
 * Stands in for MapLayerSettingsView between presenter and fragment. Each method wraps its
 * arguments in a command, records it with beforeApply, calls the same method on every attached
 * view, then calls afterApply. With no view attached, the command stays recorded and the library
 * replays it when a view attaches. Each command's strategy decides how long it is kept:
 * AddToEndSingleStrategy keeps only the newest command with the same name, while
 * OneExecutionStateStrategy drops a command once it has run.
 */
package com.norvino.smartsky.ui.fragments.map.settings.layers

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

class `MapLayerSettingsView$$State` : MvpViewState<MapLayerSettingsView>(), MapLayerSettingsView {

    override fun setItems(items: List<ListItem>) {
        val command = SetItemsCommand(items)
        // Recording comes before the view check, so the command is kept even when no view is
        // attached.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a OneExecution command stays queued until a view
        // receives it.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setItems(items)
        }

        // Runs only after delivery; for OneExecution commands this is where they are removed.
        mViewCommands.afterApply(command)
    }

    override fun showToast(messageId: Int) {
        val command = ShowToastCommand(messageId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(messageId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        // This String overload shares the "showToast" name with the Int one but has its own
        // command class.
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

    /**
     * AddToEndSingle means a view that reattaches sees only the last content visibility sent.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<MapLayerSettingsView>("setContentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapLayerSettingsView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand(val status: String) : ViewCommand<MapLayerSettingsView>("setProgressStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapLayerSettingsView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * OneExecution: a view that attaches after delivery does not get this again.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<MapLayerSettingsView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapLayerSettingsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class ShowToast1Command(val message: String) : ViewCommand<MapLayerSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapLayerSettingsView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToastCommand(val messageId: Int) : ViewCommand<MapLayerSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapLayerSettingsView) {
            mvpView.showToast(messageId)
        }
    }

    /**
     * Only the newest list is kept, so a recreated fragment gets the current items without
     * replaying older lists.
     */
    inner class SetItemsCommand(val items: List<ListItem>) : ViewCommand<MapLayerSettingsView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapLayerSettingsView) {
            mvpView.setItems(items)
        }
    }
}
