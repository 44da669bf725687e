/*
 * Tells the MVP library how to fill the fragment's presenter field. One PresenterField entry names
 * the field "presenter", creates a new TrackVectorSettingsPresenter when the library asks for one,
 * and assigns it back to the fragment with a cast.
 */
package com.norvino.smartsky.ui.fragments.map.settings.trackvector

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `TrackVectorSettingsFragment$$PresentersBinder` : PresenterBinder<TrackVectorSettingsFragment>() {

    inner class presenterBinder constructor() : PresenterField<TrackVectorSettingsFragment>("presenter", null, TrackVectorSettingsPresenter::class.java) {
        override fun bind(target: TrackVectorSettingsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TrackVectorSettingsPresenter
        }

        override fun providePresenter(delegated: TrackVectorSettingsFragment): MvpPresenter<*> {
            return TrackVectorSettingsPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<TrackVectorSettingsFragment>> {
        val presenterFields = ArrayList<PresenterField<TrackVectorSettingsFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
