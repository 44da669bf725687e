// Stands in for Moxy 1.x com.arellomobile.mvp.PresenterBinder (the base of the generated $$PresentersBinder classes).
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.List;

/**
 * Base of the generated {@code <View>$$PresentersBinder} classes: lists the presenter fields
 * that the view's class declares. {@link MvpDelegate} finds the binder named after the view's
 * class (and each superclass) and hands these fields to the delegate, which creates, keeps and
 * binds their presenters.
 */
public abstract class PresenterBinder<PresentersContainer> {

    public abstract List<? extends PresenterField<? super PresentersContainer>> getPresenterFields();
}
