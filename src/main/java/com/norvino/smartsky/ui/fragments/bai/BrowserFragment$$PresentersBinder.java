/*
 * Tells Moxy which presenter field BrowserFragment holds: one entry, for the field named
 * "presenter". The presenter is created through providePresenter and handed back through bind.
 */
package com.norvino.smartsky.ui.fragments.bai;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class BrowserFragment$$PresentersBinder extends PresenterBinder<BrowserFragment> {

    @Override
    public List<PresenterField<BrowserFragment>> getPresenterFields() {
        List<PresenterField<BrowserFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<BrowserFragment> {

        public presenterBinder() {
            super("presenter", null, BrowserPresenter.class);
        }

        @Override
        public void bind(BrowserFragment target, MvpPresenter presenter) {
            // The cast requires the presenter Moxy hands back to be a BrowserPresenter, matching
            // the class passed to the constructor.
            target.presenter = (BrowserPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BrowserFragment delegated) {
            // Builds a fresh BrowserPresenter with no arguments and no module or injector
            // involved.
            return new BrowserPresenter();
        }
    }
}
