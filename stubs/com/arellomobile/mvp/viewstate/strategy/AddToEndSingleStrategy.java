// Stands in for Moxy 1.x com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy; the work is moxy-community's moxy.viewstate.strategy.AddToEndSingleStrategy.
package com.arellomobile.mvp.viewstate.strategy;

/**
 * Keeps only the latest command of each command class: earlier ones of the same class are removed, the new one goes to the end.
 */
public class AddToEndSingleStrategy extends moxy.viewstate.strategy.AddToEndSingleStrategy implements StateStrategy {
}
