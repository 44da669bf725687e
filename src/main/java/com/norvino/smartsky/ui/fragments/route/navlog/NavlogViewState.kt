/*
 * Sits between a presenter and the NavlogView instances attached to it, turning each view call
 * into a ViewCommand that is both forwarded and recorded so a view attaching later can be brought
 * up to date. Each method builds its command, lets the command queue apply that command's
 * strategy, forwards the call to every attached view, then reports completion back to the queue.
 * The inner command classes hold the call's arguments plus a tag and strategy class that decide
 * how long the queue keeps them. The before, forward and after steps must stay in this order,
 * because the queue updates its records in both hooks.
 */
package com.norvino.smartsky.ui.fragments.route.navlog

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.navigation.FlightParams
import com.norvino.smartsky.ui.adapters.items.ChoiceItem
import com.norvino.smartsky.ui.custom.ActionItem

/**
 * Storage comes from MvpViewState, whose mViews set and mViewCommands queue are shared by every
 * method below.
 */
class `NavlogView$$State` : MvpViewState<NavlogView>(), NavlogView{

    /**
     * beforeApply runs before the no-view check, so the command is queued even when nothing is
     * attached. Under OneExecutionStateStrategy it is removed only in afterApply, which the early
     * return skips, so a visibility change made while detached is replayed once on the next
     * attach.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // The !! relies on hasNotView having returned false, meaning the set is non-null and
        // non-empty.
        for (view in mViews!!) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a new status replaces any earlier setProgressStatus command in
     * the queue: statuses A then B leave only B to be replayed.
     */
    override fun setProgressStatus(status: String) {
        val command = SetProgressStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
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

        for (view in mViews!!) {
            view.setContentVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setNavlogHeaderSettings(settings: List<NavlogHeaderProvider.NavlogTitleSettings>){
        val command = SetNavlogHeaderSettingsCommand(settings)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setNavlogHeaderSettings(settings)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The three totals travel in one command, so a replay restores them together and never mixes
     * values from different calls.
     */
    override fun setTotals(distance: String, ete: String, eta: String) {
        val command = SetTotalsCommand(distance, ete, eta)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setTotals(distance, ete, eta)
        }

        mViewCommands.afterApply(command)
    }

        /**
         * With SkipStrategy, beforeApply stores nothing, so the dialog reaches only views attached
         * at this moment and is dropped if there are none.
         */
        override fun showHeaderSelectionDialog(title: Int, columns: List<ChoiceItem>) {
        val command = ShowHeaderSelectionDialogCommand(title, columns)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.showHeaderSelectionDialog(title, columns)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the most recent route stays queued, so an attaching view receives the latest route
     * rather than every intermediate one.
     */
    override fun setRoute(route: FplRoute) {
        val command = SetRouteCommand(route)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setRoute(route)
        }

        mViewCommands.afterApply(command)
    }

    override fun setFlightParams(flightParams: FlightParams) {
        val command = SetFlightParamsCommand(flightParams)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setFlightParams(flightParams)
        }

        mViewCommands.afterApply(command)
    }

    override fun setUseMagneticCourses(useMagneticCourses: Boolean) {
        val command = SetUseMagneticCoursesCommand(useMagneticCourses)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setUseMagneticCourses(useMagneticCourses)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * UpdateNavlogCommand carries no arguments, so AddToEndSingleStrategy turns any number of
     * pending redraw requests into a single replayed call.
     */
    override fun updateNavlog() {
        val command = UpdateNavlogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.updateNavlog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Neither the index nor the action list is queued, so a context menu requested while detached
     * never appears later.
     */
    override fun showWayPointContextMenu(index: Int, items: List<ActionItem>) {
        val command = ShowWayPointContextMenuCommand(index, items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.showWayPointContextMenu(index, items)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both toast overloads share the tag showToast. Under OneExecutionStateStrategy each command
     * is added and removed on its own, so the tag does not merge them and each toast runs once.
     */
    override fun showToast(messageId: Int) {
        val command = ShowToastCommand(messageId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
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

        for (view in mViews!!) {
            view.showToast(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments as properties so apply can repeat the exact call on a view
     * during replay. apply only calls the view and does no queue work itself.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<NavlogView>("setProgressVisibility", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: NavlogView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetProgressStatusCommand(val status: String) : ViewCommand<NavlogView>("setProgressStatus", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: NavlogView) {
            mvpView.setProgressStatus(status)
        }
    }

    inner class SetContentVisibilityCommand(val isVisible: Boolean) : ViewCommand<NavlogView>("setContentVisibility", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: NavlogView) {
            mvpView.setContentVisibility(isVisible)
        }
    }

    inner class SetNavlogHeaderSettingsCommand(val settings: List<NavlogHeaderProvider.NavlogTitleSettings>) : ViewCommand<NavlogView>("setNavlogHeaderSettings", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: NavlogView) {
            mvpView.setNavlogHeaderSettings(settings)
        }
    }

    inner class SetTotalsCommand(val distance: String, val ete: String, val eta: String) : ViewCommand<NavlogView>("setTotals", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: NavlogView) {
            mvpView.setTotals(distance, ete, eta)
        }
    }

    inner class ShowHeaderSelectionDialogCommand(val title: Int, val columns: List<ChoiceItem>) : ViewCommand<NavlogView>("showHeaderSelectionDialog", SkipStrategy::class.java){
        override fun apply(mvpView: NavlogView) {
            mvpView.showHeaderSelectionDialog(title, columns)
        }
    }

    inner class SetRouteCommand(val route: FplRoute) : ViewCommand<NavlogView>("setRoute", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: NavlogView) {
            mvpView.setRoute(route)
        }
    }

    inner class SetFlightParamsCommand(val flightParams: FlightParams) : ViewCommand<NavlogView>("setFlightParams", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: NavlogView) {
            mvpView.setFlightParams(flightParams)
        }
    }

    inner class SetUseMagneticCoursesCommand(val useMagneticCourses: Boolean) : ViewCommand<NavlogView>("setUseMagneticCourses", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: NavlogView) {
            mvpView.setUseMagneticCourses(useMagneticCourses)
        }
    }

    /**
     * The empty constructor gives every instance the same tag, which is enough for the strategy to
     * recognise and replace an earlier redraw request.
     */
    inner class UpdateNavlogCommand() : ViewCommand<NavlogView>("updateNavlog", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: NavlogView) {
            mvpView.updateNavlog()
        }
    }

    inner class ShowWayPointContextMenuCommand(val index: Int, val items: List<ActionItem>) : ViewCommand<NavlogView>("showWayPointContextMenu", SkipStrategy::class.java){
        override fun apply(mvpView: NavlogView) {
            mvpView.showWayPointContextMenu(index, items)
        }
    }

    inner class ShowToastCommand(val messageId: Int) : ViewCommand<NavlogView>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: NavlogView) {
            mvpView.showToast(messageId)
        }
    }

    /**
     * The suffix only separates this class from the Int-based command. It calls the String
     * overload of showToast.
     */
    inner class ShowToast1Command(val message: String) : ViewCommand<NavlogView>("showToast", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: NavlogView) {
            mvpView.showToast(message)
        }
    }

}
