// Stands in for Moxy 1.x com.arellomobile.mvp.MvpDelegate; the work is moxy-community's moxy.MvpDelegate.
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

/**
 * Ties the presenters of one view to that view's lifecycle: {@code onCreate} gets (or keeps,
 * when the view comes back with its saved state) the presenters of the view's fields by tag and
 * fills the fields; {@code onAttach}/{@code onDetach} attach and detach the view;
 * {@code onDestroy} destroys the presenters of a view that is gone for good. A child delegate
 * ({@code setParentDelegate}) keeps its state in its parent's.
 * <p>
 * The fields come from the {@code <Class>$$PresentersBinder} of the view's class and of each of
 * its superclasses.
 */
public class MvpDelegate<Delegated> extends moxy.MvpDelegate<Delegated> {

    private static final String PRESENTER_BINDER_SUFFIX = "$$PresentersBinder";

    @SuppressWarnings("unchecked")
    public MvpDelegate(Delegated delegated) {
        super(delegated);

        for (Class<?> type = delegated.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            PresenterBinder<Delegated> binder = (PresenterBinder<Delegated>) findPresenterBinder(type);
            if (binder == null) {
                continue;
            }
            for (PresenterField<? super Delegated> field : binder.getPresenterFields()) {
                registerExternalPresenterField(field);
            }
        }
    }

    private static PresenterBinder<?> findPresenterBinder(Class<?> type) {
        Class<?> binderClass;
        try {
            binderClass = Class.forName(type.getName() + PRESENTER_BINDER_SUFFIX, true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        if (!PresenterBinder.class.isAssignableFrom(binderClass)) {
            return null;
        }
        try {
            return (PresenterBinder<?>) binderClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + binderClass.getName(), e);
        }
    }
}
