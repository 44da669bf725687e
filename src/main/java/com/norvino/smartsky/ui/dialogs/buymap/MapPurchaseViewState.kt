/*
 * Records each call a presenter makes on MapPurchaseView and forwards it to every attached view,
 * so that a view attaching later can be brought up to date. Each override wraps its arguments in a
 * command object, passes it to mViewCommands.beforeApply, and returns early if no view is
 * attached. Otherwise it calls the same method on each view in mViews, then calls afterApply. The
 * strategy class given to each command decides what those two calls do to the queue:
 * AddToEndStrategy appends, OneExecutionStateStrategy drops the command once delivered, and
 * AddToEndSingleStrategy replaces an earlier command of the same kind. The MvpViewState base
 * replays the queued commands through their apply methods when a view attaches.
 */
package com.norvino.smartsky.ui.dialogs.buymap

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.norvino.smartsky.models.map.MapBox

/**
 * Implements the view interface itself, so a presenter calls it exactly as it would a view.
 * mViewCommands and mViews come from MvpViewState and are shared by every method here.
 */
class `MapPurchaseView$$State` : MvpViewState<MapPurchaseView>(), MapPurchaseView {
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        // The command is recorded before the attachment check, so a call made while detached is
        // still kept for replay. Without this step, a title set with no view attached would be
        // lost.
        mViewCommands.beforeApply(command)
        // With no view attached the method returns before afterApply. A one-shot command therefore
        // stays queued until a view attaches.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call. For example, two attached views each get setTitle
        // with the same title.
        for (view in mViews) {
            view.setTitle(title)
        }
        // afterApply runs only after delivery. For AddToEndStrategy it leaves the queue as
        // beforeApply left it.
        mViewCommands.afterApply(command)
    }

    override fun setPrice(price: String) {
        val command = SetPriceCommand(price)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setPrice(price)
        }
        mViewCommands.afterApply(command)
    }

    override fun setMapPreview(imagePath: String) {
        val command = SetMapPreviewCommand(imagePath)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setMapPreview(imagePath)
        }
        mViewCommands.afterApply(command)
    }

    override fun setContentVisible(visible: Boolean) {
        val command = SetContentVisibleCommand(visible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setContentVisible(visible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setCompletionIconVisible(visible: Boolean) {
        val command = SetCompletionIconVisibleCommand(visible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setCompletionIconVisible(visible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setCompletionIconSuccessImage() {
        val command = SetCompletionIconSuccessImageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setCompletionIconSuccessImage()
        }
        mViewCommands.afterApply(command)
    }

    override fun setCompletionIconErrorImage() {
        val command = SetCompletionIconErrorImageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setCompletionIconErrorImage()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each call appends its own command. After setProgressBarVisible(true) then
     * setProgressBarVisible(false), both are queued, and a re-attached view replays true then
     * false, ending hidden.
     */
    override fun setProgressBarVisible(visible: Boolean) {
        val command = SetProgressBarVisibleCommand(visible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setProgressBarVisible(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A null text is stored unchanged in the command and reaches the view as null, both now and on
     * replay.
     */
    override fun setStatusText(text: String?) {
        val command = SetStatusTextCommand(text)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setStatusText(text)
        }
        mViewCommands.afterApply(command)
    }

    override fun setRetryButtonVisible(visible: Boolean) {
        val command = SetRetryButtonVisibleCommand(visible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setRetryButtonVisible(visible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setContactSupportButtonVisible(visible: Boolean) {
        val command = SetContactSupportButtonVisibleCommand(visible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setContactSupportButtonVisible(visible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Runs once; the command is queued only while no view is attached.
     */
    override fun close(maps: List<MapBox>) {
        val command = CloseCommand(maps)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.close(maps)
        }
        // This is where the one-shot strategy removes CloseCommand, so a view attaching after
        // close was delivered is not closed a second time.
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same one-shot path as close. The chooser text is delivered once and then dropped
     * from the queue, rather than being replayed on every attach.
     */
    override fun showEmailClientChooser(emailText: String) {
        val command = ShowEmailClientChooserCommand(emailText)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showEmailClientChooser(emailText)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both showToast overloads come from BaseView and are one-shot, so a toast is not shown again
     * when a view re-attaches.
     */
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
     * One-shot, unlike setProgressBarVisible, which is queued. A re-attached view therefore does
     * not receive an earlier progress-visibility call.
     */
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

    /**
     * The AddToEndSingle strategy keeps only the newest command of this kind. After
     * setProgressStatus("a") then setProgressStatus("b"), only the "b" command remains, and replay
     * shows "b" once.
     */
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

    /**
     * Kept as a single latest command, unlike setContentVisible, whose calls all accumulate in
     * call order.
     */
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
     * Each command class stores the call's arguments and passes the method name as its tag, plus a
     * strategy class, to ViewCommand. apply repeats the call on a given view. beforeApply and
     * afterApply act on the strategy named here, not on the interface annotation, so the two must
     * agree for the queue to behave as the interface declares.
     */
    inner class SetTitleCommand(val title: String) : ViewCommand<MapPurchaseView>("setTitle",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetPriceCommand(val price: String) : ViewCommand<MapPurchaseView>("setPrice",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setPrice(price)
        }
    }

    inner class SetMapPreviewCommand(val imagePath: String) : ViewCommand<MapPurchaseView>("setMapPreview",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setMapPreview(imagePath)
        }
    }

    inner class SetContentVisibleCommand(val visible: Boolean) : ViewCommand<MapPurchaseView>("setContentVisible",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setContentVisible(visible)
        }
    }

    inner class SetCompletionIconVisibleCommand(val visible: Boolean) : ViewCommand<MapPurchaseView>("setCompletionIconVisible",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setCompletionIconVisible(visible)
        }
    }

    /**
     * This command has no arguments, but a new instance is made on each call. Repeated calls
     * therefore queue repeated commands.
     */
    inner class SetCompletionIconSuccessImageCommand : ViewCommand<MapPurchaseView>("setCompletionIconSuccessImage",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setCompletionIconSuccessImage()
        }
    }

    /**
     * The success-image and error-image commands are separate kinds, and both stay queued in call
     * order. Replay ends on whichever of the two was called last.
     */
    inner class SetCompletionIconErrorImageCommand : ViewCommand<MapPurchaseView>("setCompletionIconErrorImage",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setCompletionIconErrorImage()
        }
    }

    inner class SetProgressBarVisibleCommand(val visible: Boolean) : ViewCommand<MapPurchaseView>("setProgressBarVisible",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setProgressBarVisible(visible)
        }
    }

    /**
     * The nullable text field matches setStatusText, so null survives queuing and replay.
     */
    inner class SetStatusTextCommand(val text: String?) : ViewCommand<MapPurchaseView>("setStatusText",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setStatusText(text)
        }
    }

    inner class SetRetryButtonVisibleCommand(val visible: Boolean) : ViewCommand<MapPurchaseView>("setRetryButtonVisible",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setRetryButtonVisible(visible)
        }
    }

    inner class SetContactSupportButtonVisibleCommand(val visible: Boolean) : ViewCommand<MapPurchaseView>("setContactSupportButtonVisible",
            com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setContactSupportButtonVisible(visible)
        }
    }

    /**
     * Holds the list given to close and passes that same reference to the view in apply.
     */
    inner class CloseCommand(val maps: List<MapBox>) : ViewCommand<MapPurchaseView>("close",
            com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.close(maps)
        }
    }

    inner class ShowEmailClientChooserCommand(val emailText: String) : ViewCommand<MapPurchaseView>("showEmailClientChooser",
            com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.showEmailClientChooser(emailText)
        }
    }

    /**
     * Carries the Int overload of showToast.
     */
    inner class ShowToastCommand(val messageId: Int) : ViewCommand<MapPurchaseView>("showToast",
            com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.showToast(messageId)
        }
    }

    /**
     * Carries the String overload of showToast. It shares the tag "showToast" with
     * ShowToastCommand, so the two overloads differ only by command class.
     */
    inner class ShowToast1Command(val message: String) : ViewCommand<MapPurchaseView>("showToast",
            com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.showToast(message)
        }
    }

    /**
     * One-shot, matching the early return in setProgressVisibility above.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<MapPurchaseView>("setProgressVisibility",
            com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * AddToEndSingleStrategy means a newer status command replaces an older one, so the queue
     * never holds more than one of these.
     */
    inner class SetProgressStatusCommand(val status: String) : ViewCommand<MapPurchaseView>("setProgressStatus",
            com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setProgressStatus(status)
        }
    }

    /**
     * Replacing rather than appending means a re-attached view replays only the final content
     * visibility. For example, true then false replays just false.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<MapPurchaseView>("setContentVisibility",
            com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapPurchaseView) {
            mvpView.setContentVisibility(isVisible)
        }
    }
}
