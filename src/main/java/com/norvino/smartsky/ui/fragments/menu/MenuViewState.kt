/*
 * Implements MenuView as a Moxy view state that sits between the presenter and any attached views.
 * Each method wraps its arguments in a command, lets the command queue apply that command's
 * strategy, forwards the call to every attached view, and then calls afterApply. The queue is what
 * a view receives when it attaches later, so each command's strategy decides what survives.
 * AddToEndSingle keeps only the newest command of its class, while OneExecution commands are
 * dropped once they have reached a view.
 */
package com.norvino.smartsky.ui.fragments.menu

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.norvino.smartsky.ui.adapters.items.ListItem

class `MenuView$$State` : MvpViewState<MenuView>(), MenuView {
    override fun setData(data: List<ListItem>) {
        val command = SetDataCommand(data)
        // beforeApply runs before the no-view check, so the command is queued even when nothing is
        // attached and can be replayed on attach.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MenuView in mViews) {
            view.setData(data)
        }

        // The early return above skips this when no view is attached, so a OneExecution command
        // stays queued until a view attaches and receives it.
        mViewCommands.afterApply(command)
    }

    /**
     * Replays the stored list on a view that attaches after the call.
     */
    inner class SetDataCommand internal constructor(val data: List<ListItem>) : ViewCommand<MenuView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MenuView) {
            mvpView.setData(data)
        }
    }

    override fun setSelectedItem(item: MenuItem) {
        val command = SetSelectedItemCommand(item)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MenuView in mViews) {
            view.setSelectedItem(item)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSelectedItemCommand internal constructor(val item: MenuItem) : ViewCommand<MenuView>("setSelectedItem", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MenuView) {
            mvpView.setSelectedItem(item)
        }
    }

    /**
     * Inherited from BaseView and one-shot: a toast sent while no view is attached is delivered
     * once on attach, and is not shown again after later reattaches.
     */
    override fun showToast(messageId: Int) {
        val command = ShowToastCommand(messageId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MenuView in mViews) {
            view.showToast(messageId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand internal constructor(val messageId: Int) : ViewCommand<MenuView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MenuView) {
            mvpView.showToast(messageId)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToast1Command(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MenuView in mViews) {
            view.showToast(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This is a separate class from ShowToastCommand, so the Int and String overloads are distinct
     * commands even though both use the "showToast" tag.
     */
    inner class ShowToast1Command internal constructor(val message: String) : ViewCommand<MenuView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MenuView) {
            mvpView.showToast(message)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MenuView in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Progress visibility is one-shot, unlike setProgressStatus and setContentVisibility, which
     * keep their latest value for a view that reattaches.
     */
    inner class SetProgressVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<MenuView>("setProgressVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MenuView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MenuView in mViews) {
            view.setProgressStatus(status)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressStatusCommand internal constructor(val status: String) : ViewCommand<MenuView>("setProgressStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MenuView) {
            mvpView.setProgressStatus(status)
        }
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: MenuView in mViews) {
            view.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetContentVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<MenuView>("setContentVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MenuView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
