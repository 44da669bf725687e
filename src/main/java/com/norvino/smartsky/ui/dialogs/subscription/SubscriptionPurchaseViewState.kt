/*
 * Records every call made on the subscription purchase dialog's view as a command object and
 * forwards it to each attached view, so a presenter can call the view even while none is attached.
 * Each override builds its command and hands it to mViewCommands.beforeApply. It returns early if
 * no view is attached; otherwise it calls the same method on every view in mViews and then calls
 * afterApply. The command's strategy decides what stays queued: setTitle keeps only its latest
 * call for replay to views that attach later, while all other methods use the one-shot strategy,
 * which queues a call until a view has run it once.
 */
package com.norvino.smartsky.ui.dialogs.subscription

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SubscriptionPurchaseView itself so it can stand in for the real view: the presenter
 * talks to this object, while MvpViewState holds the attached views in mViews and the command
 * queue in mViewCommands.
 */
class `SubscriptionPurchaseView$$State`: MvpViewState<SubscriptionPurchaseView>(), SubscriptionPurchaseView {

    override fun setTitle(title: String) {
        // The command captures the argument so the same call can be replayed later on a view that
        // attaches after this point.
        val command = SetTitleCommand(title)
        // beforeApply runs before any view is touched; with AddToEndSingleStrategy it drops any
        // earlier SetTitleCommand from the queue and appends this one, so only the latest title is
        // ever replayed.
        mViewCommands.beforeApply(command)

        // With no attached view the method stops here and leaves the command queued; when a view
        // attaches, MvpViewState replays the queue to it.
        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setTitle(title)
        }

        // For AddToEndSingleStrategy afterApply leaves the command in place, so a view that
        // detaches and re-attaches, for example after a configuration change, is given the title
        // again.
        mViewCommands.afterApply(command)
    }

    override fun setTariffPlan(tariffPlan: String) {
        // Uses OneExecutionStateStrategy: beforeApply adds the command to the queue and afterApply
        // removes it once the attached views have run it.
        val command = SetTariffPlanCommand(tariffPlan)
        mViewCommands.beforeApply(command)

        // Skipping afterApply here is what keeps the command queued: if the presenter sets the
        // plan while no view is attached, the first view to attach receives it, and it is not
        // replayed after that.
        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setTariffPlan(tariffPlan)
        }

        mViewCommands.afterApply(command)
    }

    override fun setDropDownMenuEnabled(enabled: Boolean) {
        val command = SetDropDownMenuEnabledCommand(enabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setDropDownMenuEnabled(enabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback is stored in the command along with the items, so a replay to a newly attached
     * view wires that view's menu to the same onNewPlanSelected lambda.
     */
    override fun showTariffPlanDropDownMenu(
        items: List<TariffPlanItem>,
        onNewPlanSelected: (TariffPlanItem) -> Unit
    ) {
        val command = ShowTariffPlanDropDownMenuCommand(items, onNewPlanSelected)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.showTariffPlanDropDownMenu(items, onNewPlanSelected)
        }

        mViewCommands.afterApply(command)
    }

    override fun setContent(data: List<SubscriptionPage>) {
        // The command keeps the list reference it was given, and a queued replay passes that same
        // reference to the view.
        val command = SetContentCommand(data)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setContent(data)
        }

        mViewCommands.afterApply(command)
    }

    override fun setContentVisible(visible: Boolean) {
        val command = SetContentVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setContentVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setCompletionIconVisible(visible: Boolean) {
        val command = SetCompletionIconVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setCompletionIconVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Takes no argument, so the command captures nothing; a success image requested while no view
     * is attached is still applied once a view attaches.
     */
    override fun setCompletionIconSuccessImage() {
        val command = SetCompletionIconSuccessImageCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setCompletionIconSuccessImage()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Success and error images are separate commands, so if both are called while no view is
     * attached both stay queued and a later view runs them in call order, ending with whichever
     * came last.
     */
    override fun setCompletionIconErrorImage() {
        val command = SetCompletionIconErrorImageCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setCompletionIconErrorImage()
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressBarVisible(visible: Boolean) {
        val command = SetProgressBarVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setProgressBarVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * text may be null; the null is stored in the command and forwarded unchanged to each view.
     */
    override fun setStatusText(text: String?) {
        val command = SetStatusTextCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setStatusText(text)
        }

        mViewCommands.afterApply(command)
    }

    override fun setRetryButtonVisible(visible: Boolean) {
        val command = SetRetryButtonVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setRetryButtonVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setSubscribeButtonEnabled(enabled: Boolean) {
        val command = SetSubscribeButtonEnabledCommand(enabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setSubscribeButtonEnabled(enabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun setSubscribeButtonVisible(visible: Boolean) {
        val command = SetSubscribeButtonVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setSubscribeButtonVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setPriceNotesVisible(visible: Boolean) {
        val command = SetPriceNotesVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setPriceNotesVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setContactSupportButtonVisible(visible: Boolean) {
        val command = SetContactSupportButtonVisibleCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setContactSupportButtonVisible(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A close requested while no view is attached stays queued, so the next view to attach runs
     * close with the same result.
     */
    override fun close(result: SubscriptionPurchaseResult) {
        val command = CloseCommand(result)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.close(result)
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmailClientChooser(emailText: String) {
        val command = ShowEmailClientChooserCommand(emailText)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.showEmailClientChooser(emailText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showToast, setProgressVisibility, setProgressStatus and setContentVisibility are not
     * declared in SubscriptionPurchaseView, so they implement members inherited from BaseView;
     * they follow the same queue-then-forward pattern.
     */
    override fun showToast(i: Int) {
        val command = ShowToastCommand(i)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.showToast(i)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The String overload gets its own command class, ShowToast1Command, because ShowToastCommand
     * already carries the Int overload.
     */
    override fun showToast(string: String) {
        val command = ShowToast1Command(string)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.showToast(string)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setProgressStatus(status)
        }

        mViewCommands.afterApply(command)
    }

    override fun setContentVisibility(isVisible: Boolean) {
        val command = SetContentVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for(view in mViews) {
            view.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command pairs a method name with a strategy class for ViewCommands, and its apply
     * repeats the original call on one view; apply is what runs during a replay to a newly
     * attached view.
     */
    inner class SetContentVisibilityCommand(val isVisible: Boolean): ViewCommand<SubscriptionPurchaseView>("setContentVisibility", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand(val status: String): ViewCommand<SubscriptionPurchaseView>("setProgressStatus", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setProgressStatus(status)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean): ViewCommand<SubscriptionPurchaseView>("setProgressVisibility", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Shares the name showToast with ShowToastCommand; OneExecutionStateStrategy removes the exact
     * command instance in afterApply, so the shared name does not let one overload's command
     * remove the other's.
     */
    inner class ShowToast1Command(val string: String): ViewCommand<SubscriptionPurchaseView>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.showToast(string)
        }
    }

    inner class ShowToastCommand(val i: Int): ViewCommand<SubscriptionPurchaseView>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.showToast(i)
        }
    }

    inner class ShowEmailClientChooserCommand(val emailText: String): ViewCommand<SubscriptionPurchaseView>("showEmailClientChooser", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.showEmailClientChooser(emailText)
        }
    }

    /**
     * Carries the SubscriptionPurchaseResult so a replayed close passes the same result the
     * presenter chose.
     */
    inner class CloseCommand(val result: SubscriptionPurchaseResult): ViewCommand<SubscriptionPurchaseView>("close", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.close(result)
        }
    }

    inner class SetContactSupportButtonVisibleCommand(val visible: Boolean): ViewCommand<SubscriptionPurchaseView>("setContactSupportButtonVisible", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setContactSupportButtonVisible(visible)
        }
    }

    inner class SetPriceNotesVisibleCommand(val visible: Boolean): ViewCommand<SubscriptionPurchaseView>("setPriceNotesVisible", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setPriceNotesVisible(visible)
        }
    }

    inner class SetSubscribeButtonVisibleCommand(val visible: Boolean): ViewCommand<SubscriptionPurchaseView>("setSubscribeButtonVisible", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setSubscribeButtonVisible(visible)
        }
    }

    inner class SetSubscribeButtonEnabledCommand(val enabled: Boolean): ViewCommand<SubscriptionPurchaseView>("setSubscribeButtonEnabled", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setSubscribeButtonEnabled(enabled)
        }
    }

    inner class SetRetryButtonVisibleCommand(val visible: Boolean): ViewCommand<SubscriptionPurchaseView>("setRetryButtonVisible", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setRetryButtonVisible(visible)
        }
    }

    /**
     * The nullable field matches setStatusText's String? parameter, so a queued null is replayed
     * as null.
     */
    inner class SetStatusTextCommand(val text: String?): ViewCommand<SubscriptionPurchaseView>("setStatusText", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setStatusText(text)
        }
    }

    inner class SetProgressBarVisibleCommand(val visible: Boolean): ViewCommand<SubscriptionPurchaseView>("setProgressBarVisible", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setProgressBarVisible(visible)
        }
    }

    /**
     * Has no fields; its class alone tells it apart from SetCompletionIconSuccessImageCommand in
     * the queue.
     */
    inner class SetCompletionIconErrorImageCommand: ViewCommand<SubscriptionPurchaseView>("setCompletionIconErrorImage", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setCompletionIconErrorImage()
        }
    }

    inner class SetCompletionIconSuccessImageCommand: ViewCommand<SubscriptionPurchaseView>("setCompletionIconSuccessImage", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setCompletionIconSuccessImage()
        }
    }

    inner class SetCompletionIconVisibleCommand(val visible: Boolean): ViewCommand<SubscriptionPurchaseView>("setCompletionIconVisible", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setCompletionIconVisible(visible)
        }
    }

    inner class SetContentVisibleCommand(val visible: Boolean): ViewCommand<SubscriptionPurchaseView>("setContentVisible", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setContentVisible(visible)
        }
    }

    inner class SetContentCommand(val data: List<SubscriptionPage>): ViewCommand<SubscriptionPurchaseView>("setContent", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setContent(data)
        }
    }

    /**
     * Holds both the menu items and the selection callback; a replay calls
     * showTariffPlanDropDownMenu again, so each view that runs it gets a menu wired to the
     * presenter's lambda.
     */
    inner class ShowTariffPlanDropDownMenuCommand(val items: List<TariffPlanItem>, val onNewPlanSelected: (TariffPlanItem) -> Unit): ViewCommand<SubscriptionPurchaseView>("showTariffPlanDropDownMenu", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.showTariffPlanDropDownMenu(items, onNewPlanSelected)
        }
    }

    inner class SetDropDownMenuEnabledCommand(val enabled: Boolean): ViewCommand<SubscriptionPurchaseView>("setDropDownMenuEnabled", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setDropDownMenuEnabled(enabled)
        }
    }

    inner class SetTariffPlanCommand(val tariffPlan: String): ViewCommand<SubscriptionPurchaseView>("setTariffPlan", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setTariffPlan(tariffPlan)
        }
    }

    /**
     * The only command created with AddToEndSingleStrategy, matching the annotation on setTitle in
     * the view interface; every other command here uses OneExecutionStateStrategy, the interface's
     * default.
     */
    inner class SetTitleCommand(val title: String): ViewCommand<SubscriptionPurchaseView>("setTitle", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: SubscriptionPurchaseView) {
            mvpView.setTitle(title)
        }
    }

}
