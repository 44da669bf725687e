// Stands in for Moxy 1.x com.arellomobile.mvp.presenter.InjectPresenter (marks the presenter fields that the $$PresentersBinder fills).
package com.arellomobile.mvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view's presenter field; the view's {@code $$PresentersBinder} fills it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectPresenter {
}
