/*
 * Records each BaseView call as a command and forwards it to every attached view. Each method
 * builds a command, hands it to mViewCommands with beforeApply, and returns early if no view is
 * attached. Otherwise it calls the same method on each view in mViews, then reports delivery with
 * afterApply. The command classes hold the call's argument so the call can be replayed later
 * through apply. Each command's strategy decides how long it stays queued.
 */
package com.norvino.smartsky.base;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class BaseView$$State extends MvpViewState<BaseView> implements BaseView {
    @Override
    public void showToast(int textId) {
        ShowToastCommand command = new ShowToastCommand(textId);
        // Recording comes before the view check, so a call made while no view is attached is still
        // queued and can be replayed when a view attaches.
        this.mViewCommands.beforeApply(command);
        // With no view attached, the method returns before afterApply, so the strategy never
        // learns the command was delivered and it stays queued.
        if (BaseView$$State.this.hasNotView()) {
            return;
        }
        for (BaseView mvpView : BaseView$$State.this.mViews) {
            mvpView.showToast(textId);
        }
        // For the one-execution strategy, afterApply drops the command, so a view that attaches
        // later does not show the same toast again.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void showToast(String message) {
        ShowToast1Command command = new ShowToast1Command(message);
        this.mViewCommands.beforeApply(command);
        if (BaseView$$State.this.hasNotView()) {
            return;
        }
        for (BaseView mvpView : BaseView$$State.this.mViews) {
            mvpView.showToast(message);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void setProgressVisibility(boolean isVisible) {
        SetProgressVisibilityCommand command = new SetProgressVisibilityCommand(isVisible);
        // Progress visibility is one-shot like the toasts, so a view that attaches later does not
        // get an earlier show or hide replayed.
        this.mViewCommands.beforeApply(command);
        if (BaseView$$State.this.hasNotView()) {
            return;
        }
        for (BaseView mvpView : BaseView$$State.this.mViews) {
            mvpView.setProgressVisibility(isVisible);
        }
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void setProgressStatus(String status) {
        SetProgressStatusCommand command = new SetProgressStatusCommand(status);
        // Queued under the add-to-end-single strategy, which keeps only the newest status command
        // for replay.
        this.mViewCommands.beforeApply(command);
        if (BaseView$$State.this.hasNotView()) {
            return;
        }
        for (BaseView mvpView : BaseView$$State.this.mViews) {
            mvpView.setProgressStatus(status);
        }
        // The strategy keeps this command queued after delivery, so a view that attaches later
        // gets the last status string.
        this.mViewCommands.afterApply(command);
    }

    @Override
    public void setContentVisibility(boolean isVisible) {
        SetContentVisibilityCommand command = new SetContentVisibilityCommand(isVisible);
        this.mViewCommands.beforeApply(command);
        if (BaseView$$State.this.hasNotView()) {
            return;
        }
        for (BaseView mvpView : BaseView$$State.this.mViews) {
            mvpView.setContentVisibility(isVisible);
        }
        // The latest visibility value stays queued, so a new view gets the current content state
        // and not the whole history.
        this.mViewCommands.afterApply(command);
    }

    /**
     * Replayable form of showToast(int); the field i holds the textId passed in.
     */
    public class ShowToastCommand extends ViewCommand<BaseView> {
        public final int i;

        ShowToastCommand(int textId) {
            // The tag "showToast" is shared with ShowToast1Command, and both overloads use the
            // one-execution strategy.
            super("showToast", OneExecutionStateStrategy.class);
            this.i = textId;
        }

        public void apply(BaseView mvpView) {
            mvpView.showToast(this.i);
        }
    }

    public class ShowToast1Command extends ViewCommand<BaseView> {
        public final String string;

        ShowToast1Command(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.string = message;
        }

        public void apply(BaseView mvpView) {
            mvpView.showToast(this.string);
        }
    }

    public class SetProgressVisibilityCommand extends ViewCommand<BaseView> {
        public final boolean isVisible;

        SetProgressVisibilityCommand(boolean isVisible) {
            super("setProgressVisibility", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        public void apply(BaseView mvpView) {
            mvpView.setProgressVisibility(this.isVisible);
        }
    }

    public class SetProgressStatusCommand extends ViewCommand<BaseView> {
        public final String status;

        SetProgressStatusCommand(String status) {
            // AddToEndSingleStrategy keeps one command per tag. Calling with "A" and then "B"
            // leaves only the "B" command queued.
            super("setProgressStatus", AddToEndSingleStrategy.class);
            this.status = status;
        }

        public void apply(BaseView mvpView) {
            mvpView.setProgressStatus(this.status);
        }
    }

    public class SetContentVisibilityCommand extends ViewCommand<BaseView> {
        public final boolean isVisible;

        SetContentVisibilityCommand(boolean isVisible) {
            // Like status, only the newest command is kept. Calls with true and then false replay
            // only false.
            super("setContentVisibility", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        public void apply(BaseView mvpView) {
            mvpView.setContentVisibility(this.isVisible);
        }
    }
}
