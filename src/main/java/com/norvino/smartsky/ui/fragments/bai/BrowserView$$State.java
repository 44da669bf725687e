/*
 * Stands between BrowserPresenter and its attached views. Each BrowserView method wraps its
 * arguments in a command object, records it in the queue according to that command's strategy,
 * forwards the call to every attached view, and then lets the queue act after the call. With no
 * view attached, the call stops after recording, so only what the strategy kept reaches a view
 * attached later. AddToEndSingle keeps only the latest command with a given tag, Skip keeps
 * nothing, and OneExecution keeps a command only until it has run once.
 */
package com.norvino.smartsky.ui.fragments.bai;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class BrowserView$$State extends MvpViewState<BrowserView> implements BrowserView {

    @Override
    public void loadUrl(String url) {
        LoadUrlCommand loadUrlCommand = new LoadUrlCommand(url);
        // beforeApply runs before the view check, so the url is remembered even when no view is
        // attached.
        mViewCommands.beforeApply(loadUrlCommand);

        // Example: the presenter calls loadUrl("a") and then loadUrl("b") while detached.
        // AddToEndSingle leaves only the "b" command, and a view attached later receives just that
        // one.
        if (hasNotView()) {
            return;
        }

        for (BrowserView view : mViews) {
            view.loadUrl(url);
        }

        // Reached only when at least one view received the call; for AddToEndSingle this leaves
        // the command in the queue.
        mViewCommands.afterApply(loadUrlCommand);
    }

    @Override
    public void reloadPage() {
        ReloadPageCommand reloadPageCommand = new ReloadPageCommand();
        // SkipStrategy records nothing, so a reload requested while no view is attached is lost
        // rather than replayed.
        mViewCommands.beforeApply(reloadPageCommand);

        if (hasNotView()) {
            return;
        }

        for (BrowserView view : mViews) {
            view.reloadPage();
        }

        mViewCommands.afterApply(reloadPageCommand);
    }

    @Override
    public void goBack() {
        // Same behavior as reloadPage: a goBack with no view attached is dropped.
        GoBackCommand goBackCommand = new GoBackCommand();
        mViewCommands.beforeApply(goBackCommand);

        if (hasNotView()) {
            return;
        }

        for (BrowserView view : mViews) {
            view.goBack();
        }

        mViewCommands.afterApply(goBackCommand);
    }

    @Override
    public void showToast(int messageId) {
        // A one-execution command stays queued while detached and is removed by afterApply once
        // views have shown it. A toast requested while detached is therefore shown on the next
        // attach and not after that.
        ShowToastCommand showToastCommand = new ShowToastCommand(messageId);
        mViewCommands.beforeApply(showToastCommand);

        if (hasNotView()) {
            return;
        }

        for (BrowserView view : mViews) {
            view.showToast(messageId);
        }

        mViewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showToast(String message) {
        // The String overload gets its own command class but shares the "showToast" tag with the
        // int overload.
        ShowToast1Command showToast1Command = new ShowToast1Command(message);
        mViewCommands.beforeApply(showToast1Command);

        if (hasNotView()) {
            return;
        }

        for (BrowserView view : mViews) {
            view.showToast(message);
        }

        mViewCommands.afterApply(showToast1Command);
    }

    @Override
    public void setProgressVisibility(boolean isVisible) {
        // Progress visibility uses OneExecution, unlike content visibility, whose latest value is
        // kept for later views.
        SetProgressVisibilityCommand setProgressVisibilityCommand = new SetProgressVisibilityCommand(isVisible);
        mViewCommands.beforeApply(setProgressVisibilityCommand);

        if (hasNotView()) {
            return;
        }

        for (BrowserView view : mViews) {
            view.setProgressVisibility(isVisible);
        }

        mViewCommands.afterApply(setProgressVisibilityCommand);
    }

    @Override
    public void setProgressStatus(String status) {
        SetProgressStatusCommand setProgressStatusCommand = new SetProgressStatusCommand(status);
        mViewCommands.beforeApply(setProgressStatusCommand);

        if (hasNotView()) {
            return;
        }

        for (BrowserView view : mViews) {
            view.setProgressStatus(status);
        }

        mViewCommands.afterApply(setProgressStatusCommand);
    }

    @Override
    public void setContentVisibility(boolean isVisible) {
        SetContentVisibilityCommand setContentVisibilityCommand = new SetContentVisibilityCommand(isVisible);
        mViewCommands.beforeApply(setContentVisibilityCommand);

        if (hasNotView()) {
            return;
        }

        for (BrowserView view : mViews) {
            view.setContentVisibility(isVisible);
        }

        mViewCommands.afterApply(setContentVisibilityCommand);
    }

    /**
     * Each command class stores the call's arguments in final fields and replays them in apply,
     * which the queue uses to restore state on a newly attached view.
     */
    public class LoadUrlCommand extends ViewCommand<BrowserView> {
        public final String url;

        LoadUrlCommand(String url) {
            // The first argument is the tag AddToEndSingle groups on; commands with the same tag
            // replace one another.
            super("loadUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(BrowserView mvpView) {
            mvpView.loadUrl(url);
        }
    }

    public class ReloadPageCommand extends ViewCommand<BrowserView> {
        ReloadPageCommand() {
            super("reloadPage", SkipStrategy.class);
        }

        @Override
        public void apply(BrowserView mvpView) {
            mvpView.reloadPage();
        }
    }

    public class GoBackCommand extends ViewCommand<BrowserView> {
        GoBackCommand() {
            super("goBack", SkipStrategy.class);
        }

        @Override
        public void apply(BrowserView mvpView) {
            mvpView.goBack();
        }
    }

    public class ShowToastCommand extends ViewCommand<BrowserView> {
        public final int i;
        ShowToastCommand(int messageId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.i = messageId;
        }

        @Override
        public void apply(BrowserView mvpView) {
            mvpView.showToast(i);
        }

    }

    public class ShowToast1Command extends ViewCommand<BrowserView> {
        public final String string;
        ShowToast1Command(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.string = message;
        }

        @Override
        public void apply(BrowserView mvpView) {
            mvpView.showToast(string);
        }

    }

    public class SetProgressVisibilityCommand extends ViewCommand<BrowserView> {
        public final boolean isVisible;
        SetProgressVisibilityCommand(boolean isVisible) {
            super("setProgressVisibility", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(BrowserView mvpView) {
            mvpView.setProgressVisibility(isVisible);
        }

    }

    public class SetProgressStatusCommand extends ViewCommand<BrowserView> {
        public final String status;
        SetProgressStatusCommand(String status) {
            // With AddToEndSingle on this tag, only the latest status string survives in the
            // queue.
            super("setProgressStatus", AddToEndSingleStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(BrowserView mvpView) {
            mvpView.setProgressStatus(status);
        }

    }

    public class SetContentVisibilityCommand extends ViewCommand<BrowserView> {
        public final boolean isVisible;
        SetContentVisibilityCommand(boolean isVisible) {
            super("setContentVisibility", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(BrowserView mvpView) {
            mvpView.setContentVisibility(isVisible);
        }

    }
    
}
