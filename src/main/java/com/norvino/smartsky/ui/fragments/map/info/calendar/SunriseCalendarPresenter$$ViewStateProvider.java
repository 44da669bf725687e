/*
 * Supplies SunriseCalendarPresenter's view state; every call builds a new
 * SunriseCalendarView$$State, so no instance is shared between calls.
 */
package com.norvino.smartsky.ui.fragments.map.info.calendar;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SunriseCalendarPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SunriseCalendarView$$State();
    }
}
