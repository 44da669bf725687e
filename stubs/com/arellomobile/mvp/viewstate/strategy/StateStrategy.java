// Stands in for Moxy 1.x com.arellomobile.mvp.viewstate.strategy.StateStrategy; it is moxy-community's moxy.viewstate.strategy.StateStrategy under the old name.
package com.arellomobile.mvp.viewstate.strategy;

/**
 * Decides how a command changes the queue of kept commands: {@code beforeApply} before it reaches
 * the views, {@code afterApply} once it has.
 */
public interface StateStrategy extends moxy.viewstate.strategy.StateStrategy {
}
