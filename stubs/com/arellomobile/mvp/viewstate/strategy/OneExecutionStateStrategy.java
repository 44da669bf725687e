// Stands in for Moxy 1.x com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy; the work is moxy-community's moxy.viewstate.strategy.OneExecutionStateStrategy.
package com.arellomobile.mvp.viewstate.strategy;

/**
 * Runs a command once: it waits in the queue while no view is attached and is removed once it has reached the views.
 */
public class OneExecutionStateStrategy extends moxy.viewstate.strategy.OneExecutionStateStrategy implements StateStrategy {
}
