/*
 * Records each call a presenter makes on SunriseCalendarView as a command object, forwards the
 * call to every attached view, and keeps the command in a queue so a view that attaches later can
 * be brought to the same state. Each public method builds its command and hands it to
 * mViewCommands.beforeApply so the queue strategy can store it. It returns early when no view is
 * attached; otherwise it calls the same method on every view in mViews, then calls afterApply.
 * Each nested command class holds the call's argument and replays it through apply. The strategy
 * class given to each command decides how long the command stays queued.
 */
package com.norvino.smartsky.ui.fragments.map.info.calendar;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.norvino.smartsky.models.listitems.BaseListItem;

import java.util.Calendar;
import java.util.List;

public class SunriseCalendarView$$State extends MvpViewState<SunriseCalendarView> implements SunriseCalendarView {

    @Override
    public void setDate(Calendar calendar) {
        SetDateCommand setDateCommand = new SetDateCommand(calendar);
        // Queued before any view is touched, so the call is remembered even when no view is
        // attached and the method returns below.
        this.mViewCommands.beforeApply(setDateCommand);

        // With no attached view, afterApply is skipped and the queued command waits to be replayed
        // when a view attaches.
        if (hasNotView()) {
            return;
        }

        // mViews may hold several views at once, and each receives the call directly rather than
        // through the command.
        for(SunriseCalendarView sunriseCalendarView : this.mViews) {
            sunriseCalendarView.setDate(calendar);
        }

        this.mViewCommands.afterApply(setDateCommand);
    }

    public class SetDateCommand extends ViewCommand<SunriseCalendarView> {
        public final Calendar calendar;

        SetDateCommand(Calendar calendar) {
            // AddToEndStrategy appends every call, so a reattached view replays each date that was
            // set, in order, not only the last one.
            super("setDate", AddToEndStrategy.class);
            this.calendar = calendar;
        }

        /**
         * Used when the queue is replayed into a newly attached view.
         */
        public void apply(SunriseCalendarView mvpView) {
            mvpView.setDate(this.calendar);
        }
    }


    @Override
    public void setSunriseSunsetData(List<BaseListItem> data) {
        SetSunriseSunsetDataCommand setSunriseSunsetDataCommand = new SetSunriseSunsetDataCommand(data);
        this.mViewCommands.beforeApply(setSunriseSunsetDataCommand);

        if (hasNotView()) {
            return;
        }

        for(SunriseCalendarView sunriseCalendarView : this.mViews) {
            sunriseCalendarView.setSunriseSunsetData(data);
        }

        this.mViewCommands.afterApply(setSunriseSunsetDataCommand);
    }

    public class SetSunriseSunsetDataCommand extends ViewCommand<SunriseCalendarView> {
        public final List<BaseListItem> data;

        SetSunriseSunsetDataCommand(List<BaseListItem> data) {
            // Also appended on every call, so repeated data loads build up in the queue and all of
            // them replay on reattach.
            super("setSunriseSunsetData", AddToEndStrategy.class);
            this.data = data;
        }

        public void apply(SunriseCalendarView mvpView) {
            mvpView.setSunriseSunsetData(this.data);
        }
    }


    @Override
    public void setTitle(String name) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(name);
        this.mViewCommands.beforeApply(setTitleCommand);

        if (hasNotView()) {
            return;
        }

        for(SunriseCalendarView sunriseCalendarView : this.mViews) {
            sunriseCalendarView.setTitle(name);
        }

        this.mViewCommands.afterApply(setTitleCommand);
    }

    public class SetTitleCommand extends ViewCommand<SunriseCalendarView> {
        public final String name;

        SetTitleCommand(String name) {
            super("setTitle", AddToEndStrategy.class);
            this.name = name;
        }

        public void apply(SunriseCalendarView mvpView) {
            mvpView.setTitle(this.name);
        }
    }


    @Override
    public void showToast(int messageResId) {
        ShowToastCommand showToastCommand = new ShowToastCommand(messageResId);
        this.mViewCommands.beforeApply(showToastCommand);

        if (hasNotView()) {
            return;
        }

        for(SunriseCalendarView sunriseCalendarView : this.mViews) {
            sunriseCalendarView.showToast(messageResId);
        }

        this.mViewCommands.afterApply(showToastCommand);
    }

    public class ShowToastCommand extends ViewCommand<SunriseCalendarView> {
        public final int messageResId;

        ShowToastCommand(int messageResId) {
            // OneExecutionStateStrategy keeps the toast only until it has been shown once, so a
            // reattached view does not show it again; if no view was attached, it waits in the
            // queue for the first one.
            super("showToast", OneExecutionStateStrategy.class);
            this.messageResId = messageResId;
        }

        public void apply(SunriseCalendarView mvpView) {
            mvpView.showToast(this.messageResId);
        }
    }


    /**
     * Overload that takes text instead of a resource id; its command class carries a 1 suffix so
     * it does not clash with ShowToastCommand, while both use the tag showToast.
     */
    @Override
    public void showToast(String message) {
        ShowToast1Command showToast1Command = new ShowToast1Command(message);
        this.mViewCommands.beforeApply(showToast1Command);

        if (hasNotView()) {
            return;
        }

        for(SunriseCalendarView sunriseCalendarView : this.mViews) {
            sunriseCalendarView.showToast(message);
        }

        this.mViewCommands.afterApply(showToast1Command);
    }

    public class ShowToast1Command extends ViewCommand<SunriseCalendarView> {
        public final String message;

        ShowToast1Command(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(SunriseCalendarView mvpView) {
            mvpView.showToast(this.message);
        }
    }


    @Override
    public void setProgressVisibility(boolean isVisible) {
        SetProgressVisibilityCommand setProgressVisibilityCommand = new SetProgressVisibilityCommand(isVisible);
        this.mViewCommands.beforeApply(setProgressVisibilityCommand);

        if (hasNotView()) {
            return;
        }

        for(SunriseCalendarView sunriseCalendarView : this.mViews) {
            sunriseCalendarView.setProgressVisibility(isVisible);
        }

        this.mViewCommands.afterApply(setProgressVisibilityCommand);
    }

    public class SetProgressVisibilityCommand extends ViewCommand<SunriseCalendarView> {
        public final boolean isVisible;

        SetProgressVisibilityCommand(boolean isVisible) {
            // One-shot like the toasts, so a reattached view does not get the last progress
            // visibility replayed.
            super("setProgressVisibility", OneExecutionStateStrategy.class);
            this.isVisible = isVisible;
        }

        public void apply(SunriseCalendarView mvpView) {
            mvpView.setProgressVisibility(this.isVisible);
        }
    }


    @Override
    public void setProgressStatus(String status) {
        SetProgressStatusCommand setProgressStatusCommand = new SetProgressStatusCommand(status);
        this.mViewCommands.beforeApply(setProgressStatusCommand);

        if (hasNotView()) {
            return;
        }

        for(SunriseCalendarView sunriseCalendarView : this.mViews) {
            sunriseCalendarView.setProgressStatus(status);
        }

        this.mViewCommands.afterApply(setProgressStatusCommand);
    }

    public class SetProgressStatusCommand extends ViewCommand<SunriseCalendarView> {
        public final String status;

        SetProgressStatusCommand(String status) {
            // AddToEndSingleStrategy removes any earlier queued SetProgressStatusCommand before
            // adding this one, so only the latest status is replayed.
            super("setProgressStatus", AddToEndSingleStrategy.class);
            this.status = status;
        }

        public void apply(SunriseCalendarView mvpView) {
            mvpView.setProgressStatus(this.status);
        }
    }


    @Override
    public void setContentVisibility(boolean isVisible) {
        SetContentVisibilityCommand setContentVisibilityCommand = new SetContentVisibilityCommand(isVisible);
        this.mViewCommands.beforeApply(setContentVisibilityCommand);

        if (hasNotView()) {
            return;
        }

        for(SunriseCalendarView sunriseCalendarView : this.mViews) {
            sunriseCalendarView.setContentVisibility(isVisible);
        }

        this.mViewCommands.afterApply(setContentVisibilityCommand);
    }

    public class SetContentVisibilityCommand extends ViewCommand<SunriseCalendarView> {
        public final boolean isVisible;

        SetContentVisibilityCommand(boolean isVisible) {
            // The same single-entry rule applies, so only the newest content visibility is kept
            // for replay.
            super("setContentVisibility", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        public void apply(SunriseCalendarView mvpView) {
            mvpView.setContentVisibility(this.isVisible);
        }
    }
}
