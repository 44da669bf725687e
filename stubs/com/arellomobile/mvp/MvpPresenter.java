// Stands in for Moxy 1.x com.arellomobile.mvp.MvpPresenter; the work is moxy-community's moxy.MvpPresenter.
package com.arellomobile.mvp;

/**
 * Base of every presenter. On creation it takes a new view state from the
 * {@code <Presenter>$$ViewStateProvider} beside it; {@code getViewState()} returns it,
 * {@code attachView}/{@code detachView}/{@code destroyView} hand views to it, and
 * {@code onFirstViewAttach()} runs once, on the first attach.
 */
public abstract class MvpPresenter<View extends MvpView> extends moxy.MvpPresenter<View> {
}
