// Stands in for Moxy 1.x com.arellomobile.mvp.viewstate.ViewCommand; the work is moxy-community's moxy.viewstate.ViewCommand.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

/**
 * One recorded view call: {@code apply(view)} repeats it on a view. The strategy class decides
 * whether and how long the command stays in the queue; the tag groups commands for strategies
 * that work by tag.
 */
public abstract class ViewCommand<View extends MvpView> extends moxy.viewstate.ViewCommand<View> {

    protected ViewCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
        super(tag, stateStrategyType);
    }
}
