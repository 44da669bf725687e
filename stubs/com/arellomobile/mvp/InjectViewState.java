// Stands in for Moxy 1.x com.arellomobile.mvp.InjectViewState (marks presenters that have a generated view state).
package com.arellomobile.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a presenter whose commands go through a view state: its {@code $$ViewStateProvider}
 * gives the presenter a {@code View$$State}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InjectViewState {
}
