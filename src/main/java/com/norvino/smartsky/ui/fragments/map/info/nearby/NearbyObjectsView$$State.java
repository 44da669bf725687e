/*
 * Stands in for NearbyObjectsView between a presenter and its attached views. Every view method
 * wraps its arguments in a command object, records it in the inherited command queue, forwards the
 * call to each attached view, then lets the command's strategy finish. Commands recorded while no
 * view is attached stay queued and are replayed through their apply methods when a view attaches,
 * so a recreated screen gets back its last state. Each command's constructor passes a tag and a
 * strategy class, and the strategy decides whether a command replaces an earlier one of its class
 * or is delivered only once.
 */
package com.norvino.smartsky.ui.fragments.map.info.nearby;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.norvino.smartsky.ui.adapters.items.ListItem;
import com.norvino.smartsky.ui.custom.ActionItem;

import java.util.List;

public class NearbyObjectsView$$State extends MvpViewState<com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView> implements com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView {
    /**
     * Every method below follows the same pattern. beforeApply always runs first, so the command
     * is queued even with no view. The early return skips afterApply, which leaves one-shot
     * commands queued for the next attach. Example: setTitle("A") then setTitle("B") with no view
     * leaves only the "B" command, and a view that attaches then receives setTitle("B") once.
     */
    @Override
    public void setTitle(String title) {

        SetTitleCommand setTitleCommand = new SetTitleCommand(title);
        mViewCommands.beforeApply(setTitleCommand);

        if (hasNotView()) {
            return;
        }
        // Each attached view gets the same direct call in iteration order; the command object
        // itself is only used for replay.
        for (com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mView: mViews) {
            mView.setTitle(title);
        }

        mViewCommands.afterApply(setTitleCommand);
    }

    /**
     * Holds the title so that apply can repeat the original call on a view that attaches later.
     */
    public class SetTitleCommand extends ViewCommand<com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView> {
        public final String title;

        SetTitleCommand(String title) {
            // The tag and strategy class go to the ViewCommand base; the tag matches the method
            // name.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mvpView) {
            mvpView.setTitle(title);
        }
    }

    @Override
    public void setDescription(String description) {

        SetDescriptionCommand setDescriptionCommand = new SetDescriptionCommand(description);
        mViewCommands.beforeApply(setDescriptionCommand);

        if (hasNotView()) {
            return;
        }
        for (com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mView: mViews) {
            mView.setDescription(description);
        }

        mViewCommands.afterApply(setDescriptionCommand);
    }

    public class SetDescriptionCommand extends ViewCommand<com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView> {
        public final String description;

        SetDescriptionCommand(String description) {
            super("setDescription", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mvpView) {
            mvpView.setDescription(description);
        }
    }

    /**
     * Takes no arguments, so its command has no fields and replay only re-issues the call.
     */
    @Override
    public void showEmptyView() {

        ShowEmptyViewCommand showEmptyViewCommand = new ShowEmptyViewCommand();
        mViewCommands.beforeApply(showEmptyViewCommand);

        if (hasNotView()) {
            return;
        }
        for (com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mView: mViews) {
            mView.showEmptyView();
        }

        mViewCommands.afterApply(showEmptyViewCommand);
    }

    /**
     * A second showEmptyView replaces the queued one but leaves showProgress and showErrorView
     * commands alone, since they are other classes. Example: showProgress, showEmptyView,
     * showProgress leaves the queue as showEmptyView then showProgress, because the newer
     * showProgress drops the older one and goes to the end.
     */
    public class ShowEmptyViewCommand extends ViewCommand<com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView> {
        ShowEmptyViewCommand() {
            super("showEmptyView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mvpView) {
            mvpView.showEmptyView();
        }
    }

    @Override
    public void showProgress() {

        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }
        for (com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mView: mViews) {
            mView.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void setData(List<ListItem> data) {

        // The list is stored by reference, not copied, so changes made to it after this call also
        // change what SetDataCommand replays.
        SetDataCommand setDataCommand = new SetDataCommand(data);
        mViewCommands.beforeApply(setDataCommand);

        if (hasNotView()) {
            return;
        }
        for (com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mView: mViews) {
            mView.setData(data);
        }

        mViewCommands.afterApply(setDataCommand);
    }

    public class SetDataCommand extends ViewCommand<com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView> {
        public final List<ListItem> data;

        SetDataCommand(List<ListItem> data) {
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mvpView) {
            mvpView.setData(data);
        }
    }

    /**
     * An error view queued here replays after any earlier progress or empty command still in the
     * queue, so the last one queued is what an attaching view ends on.
     */
    @Override
    public void showErrorView() {

        ShowErrorViewCommand showErrorViewCommand = new ShowErrorViewCommand();
        mViewCommands.beforeApply(showErrorViewCommand);

        if (hasNotView()) {
            return;
        }
        for (com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mView: mViews) {
            mView.showErrorView();
        }

        mViewCommands.afterApply(showErrorViewCommand);
    }

    public class ShowErrorViewCommand extends ViewCommand<com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView> {
        ShowErrorViewCommand() {
            super("showErrorView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mvpView) {
            mvpView.showErrorView();
        }
    }

    /**
     * setupActionsBar and the methods after it come through ActionsView rather than being declared
     * in NearbyObjectsView, yet they are queued and forwarded the same way.
     */
    @Override
    public void setupActionsBar(List<ActionItem> actions) {

        SetupActionsBarCommand setupActionsBarCommand = new SetupActionsBarCommand(actions);
        mViewCommands.beforeApply(setupActionsBarCommand);

        if (hasNotView()) {
            return;
        }
        for (com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mView: mViews) {
            mView.setupActionsBar(actions);
        }

        mViewCommands.afterApply(setupActionsBarCommand);
    }

    public class SetupActionsBarCommand extends ViewCommand<com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView> {
        public final List<ActionItem> actions;

        SetupActionsBarCommand(List<ActionItem> actions) {
            super("setupActionsBar", AddToEndSingleStrategy.class);
            this.actions = actions;
        }

        @Override
        public void apply(com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mvpView) {
            mvpView.setupActionsBar(actions);
        }
    }

    /**
     * Uses OneExecutionStateStrategy. Sent while a view is attached, afterApply removes the
     * command, so it is never replayed. Sent with no view, it stays queued and fires once on the
     * next attach.
     */
    @Override
    public void showToast(int messageId) {

        ShowToastCommand showToastCommand = new ShowToastCommand(messageId);
        mViewCommands.beforeApply(showToastCommand);

        if (hasNotView()) {
            return;
        }
        for (com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mView: mViews) {
            mView.showToast(messageId);
        }

        mViewCommands.afterApply(showToastCommand);
    }

    /**
     * The id is passed to the view unchanged; this class does not interpret it.
     */
    public class ShowToastCommand extends ViewCommand<com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView> {
        public final int messageId;

        ShowToastCommand(int messageId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mvpView) {
            mvpView.showToast(messageId);
        }
    }

    @Override
    public void showToast(String message) {

        // The String overload needs its own command class, ShowToast1Command, because
        // ShowToastCommand already belongs to the int overload.
        ShowToast1Command showToast1Command = new ShowToast1Command(message);
        mViewCommands.beforeApply(showToast1Command);

        if (hasNotView()) {
            return;
        }
        for (com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mView: mViews) {
            mView.showToast(message);
        }

        mViewCommands.afterApply(showToast1Command);
    }

    /**
     * Shares the "showToast" tag with ShowToastCommand but is a separate one-shot class, so
     * several toasts queued with no view are all delivered in order on attach.
     */
    public class ShowToast1Command extends ViewCommand<com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView> {
        public final String message;

        ShowToast1Command(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mvpView) {
            mvpView.showToast(message);
        }
    }

    /**
     * Visibility is one-shot while setProgressStatus below keeps its latest value. A reattached
     * view therefore gets the last status text again, but not a visibility change that was already
     * delivered.
     */
    @Override
    public void setProgressVisibility(boolean isVisible) {

        SetProgressVisibilityCommand setProgressVisibilityCommand = new SetProgressVisibilityCommand(isVisible);
        mViewCommands.beforeApply(setProgressVisibilityCommand);

        if (hasNotView()) {
            return;
        }
        for (com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mView: mViews) {
            mView.setProgressVisibility(isVisible);
        }

        mViewCommands.afterApply(setProgressVisibilityCommand);
    }

    public class SetProgressVisibilityCommand extends ViewCommand<com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView> {
        public final boolean isVisible;

        SetProgressVisibilityCommand(boolean isVisible) {
            super("setProgressVisibility", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mvpView) {
            mvpView.setProgressVisibility(isVisible);
        }
    }

    @Override
    public void setProgressStatus(String status) {

        SetProgressStatusCommand setProgressStatusCommand = new SetProgressStatusCommand(status);
        mViewCommands.beforeApply(setProgressStatusCommand);

        if (hasNotView()) {
            return;
        }
        for (com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mView: mViews) {
            mView.setProgressStatus(status);
        }

        mViewCommands.afterApply(setProgressStatusCommand);
    }

    /**
     * Keeps only the most recent status string for replay; older strings are dropped when a new
     * one arrives.
     */
    public class SetProgressStatusCommand extends ViewCommand<com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView> {
        public final String status;

        SetProgressStatusCommand(String status) {
            super("setProgressStatus", AddToEndSingleStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mvpView) {
            mvpView.setProgressStatus(status);
        }
    }

    /**
     * Unlike progress visibility, this uses AddToEndSingleStrategy, so the last value is restored
     * on every attach. Calling it with true then false leaves only the false command.
     */
    @Override
    public void setContentVisibility(boolean isVisible) {

        SetContentVisibilityCommand setContentVisibilityCommand = new SetContentVisibilityCommand(isVisible);
        mViewCommands.beforeApply(setContentVisibilityCommand);

        if (hasNotView()) {
            return;
        }
        for (com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mView: mViews) {
            mView.setContentVisibility(isVisible);
        }

        mViewCommands.afterApply(setContentVisibilityCommand);
    }

    public class SetContentVisibilityCommand extends ViewCommand<com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView> {
        public final boolean isVisible;

        SetContentVisibilityCommand(boolean isVisible) {
            super("setContentVisibility", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsView mvpView) {
            mvpView.setContentVisibility(isVisible);
        }
    }
}
