// Stands in for Moxy 1.x com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy; the work is moxy-community's moxy.viewstate.strategy.AddToEndStrategy.
package com.arellomobile.mvp.viewstate.strategy;

/**
 * Keeps every command, in order.
 */
public class AddToEndStrategy extends moxy.viewstate.strategy.AddToEndStrategy implements StateStrategy {
}
