/*
 * Supplies the Moxy binding for the fragment's single presenter field. getPresenterFields returns
 * one PresenterField, which creates a new MapTypeSettingsPresenter and assigns it to the
 * fragment's presenter property.
 */
package com.norvino.smartsky.ui.fragments.map.settings.maptype

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `MapTypeSettingsFragment$$PresentersBinder` : PresenterBinder<MapTypeSettingsFragment>() {

    override fun getPresenterFields(): List<PresenterField<MapTypeSettingsFragment>> {
        // The initial capacity of 1 matches the one field added below.
        val presenters = ArrayList<PresenterField<MapTypeSettingsFragment>>(1)

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder : PresenterField<MapTypeSettingsFragment>(
        "presenter",
        null,
        MapTypeSettingsPresenter::class.java
    ) {
        override fun bind(target: MapTypeSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as MapTypeSettingsPresenter
        }

        /**
         * A fresh presenter is built on each call, and the passed fragment is not read.
         */
        override fun providePresenter(delegated: MapTypeSettingsFragment): MvpPresenter<*> =
            MapTypeSettingsPresenter()
    }
}
