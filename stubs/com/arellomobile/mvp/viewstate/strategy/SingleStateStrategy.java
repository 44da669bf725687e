// Stands in for Moxy 1.x com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy; the work is moxy-community's moxy.viewstate.strategy.SingleStateStrategy.
package com.arellomobile.mvp.viewstate.strategy;

/**
 * Keeps only this command: the queue is cleared before it is added.
 */
public class SingleStateStrategy extends moxy.viewstate.strategy.SingleStateStrategy implements StateStrategy {
}
