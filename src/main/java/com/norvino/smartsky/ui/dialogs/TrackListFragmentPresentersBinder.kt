/*
 * Connects TrackListFragment's presenter field to Moxy: Moxy calls getPresenterFields, obtains the
 * instance through the fragment's providePresenter, then assigns it back with bind.
 */
package com.norvino.smartsky.ui.dialogs

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `TrackListFragment$$PresentersBinder` : PresenterBinder<TrackListFragment>() {
    inner class presenterBinder : PresenterField<TrackListFragment>(
        "presenter",
        null,
        TrackListPresenter::class.java
    ) {
        public override fun bind(target: TrackListFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field declares TrackListPresenter as its presenter class.
            target.presenter = presenter as TrackListPresenter
        }

        override fun providePresenter(delegated: TrackListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<TrackListFragment>> {
        // The list holds exactly one entry, since the fragment has a single presenter field.
        val presenterFields: MutableList<PresenterField<TrackListFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
