// Stands in for Moxy 1.x com.arellomobile.mvp.viewstate.MvpViewState; the work is moxy-community's moxy.viewstate.MvpViewState.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.Set;

/**
 * Base of the generated {@code View$$State} classes. Each call is recorded in
 * {@link #mViewCommands} under its command's strategy, then passed to the views in
 * {@link #mViews}. A view that attaches gets the kept commands replayed once; a view that
 * reattaches without having been destroyed gets only those it has not seen yet.
 */
public abstract class MvpViewState<View extends MvpView> extends moxy.viewstate.MvpViewState<View> {

    /**
     * The command queue (the same object the moxy view state replays from).
     */
    protected moxy.viewstate.ViewCommands<View> mViewCommands = viewCommands;

    /**
     * The attached views (the same set the moxy view state attaches to).
     */
    protected Set<View> mViews = views;
}
