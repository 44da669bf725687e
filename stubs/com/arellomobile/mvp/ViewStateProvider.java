// Stands in for Moxy 1.x com.arellomobile.mvp.ViewStateProvider; moxy-community's moxy.ViewStateProvider finds and uses it.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Base of the generated {@code <Presenter>$$ViewStateProvider} classes. A presenter looks up the
 * one named after its class when it is created and takes a new view state from it.
 */
public abstract class ViewStateProvider extends moxy.ViewStateProvider {

    @Override
    public abstract MvpViewState<? extends MvpView> getViewState();
}
