// Stands in for Moxy 1.x com.arellomobile.mvp.presenter.PresenterField; moxy-community's moxy.presenter.PresenterField does the work.
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

/**
 * One presenter field of a view, listed by the view's {@code $$PresentersBinder}. The delegate
 * keeps the presenter under {@code tag} (per view), asks {@link #providePresenter} for it when it
 * has none, and hands it to {@link #bind} to store in the field.
 */
public abstract class PresenterField<PresentersContainer> extends moxy.presenter.PresenterField<PresentersContainer> {

    @SuppressWarnings("rawtypes")
    protected PresenterField(String tag, String presenterId, Class<? extends MvpPresenter> presenterClass) {
        super(tag, presenterId, presenterClass);
    }

    /**
     * Stores the presenter in the view's field.
     */
    @SuppressWarnings("rawtypes")
    public abstract void bind(PresentersContainer container, MvpPresenter presenter);

    /**
     * The delegate passes the presenters it keeps here; each of them is one of ours.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public final void bind(PresentersContainer container, moxy.MvpPresenter presenter) {
        bind(container, (MvpPresenter) presenter);
    }

    @Override
    public abstract MvpPresenter<?> providePresenter(PresentersContainer delegated);
}
