/*
 * Gives Moxy a new BrowserView$$State whenever a view state is needed for BrowserPresenter, so the
 * presenter's getViewState calls go through it.
 */
package com.norvino.smartsky.ui.fragments.bai;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BrowserPresenter$$ViewStateProvider extends ViewStateProvider {
    public BrowserPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BrowserView$$State();
    }
}
