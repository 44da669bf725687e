// Stands in for Moxy 1.x com.arellomobile.mvp.viewstate.strategy.SkipStrategy; the work is moxy-community's moxy.viewstate.strategy.SkipStrategy.
package com.arellomobile.mvp.viewstate.strategy;

/**
 * Keeps nothing: the command reaches only the views attached now.
 */
public class SkipStrategy extends moxy.viewstate.strategy.SkipStrategy implements StateStrategy {
}
