// Stands in for Moxy 1.x com.arellomobile.mvp.viewstate.strategy.StateStrategyType (names the strategy of a view method or of all methods of a view).
package com.arellomobile.mvp.viewstate.strategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The strategy (and, for strategies that group by it, the tag) of a view method's commands; on a
 * view interface, the default for its methods.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface StateStrategyType {

    Class<? extends StateStrategy> value();

    String tag() default "";
}
