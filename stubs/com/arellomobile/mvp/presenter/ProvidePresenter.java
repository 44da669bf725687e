// Stands in for Moxy 1.x com.arellomobile.mvp.presenter.ProvidePresenter (marks the view method that the $$PresentersBinder asks for a presenter).
package com.arellomobile.mvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the view method that gives the presenter of an {@link InjectPresenter} field when the
 * delegate has none kept for it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ProvidePresenter {
}
