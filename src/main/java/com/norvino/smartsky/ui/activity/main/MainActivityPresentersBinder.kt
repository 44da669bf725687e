/*
 * Binds MainActivity's presenter for the MVP library through a single field entry named presenter.
 * Its presenter is taken from the activity's providePresenter and written back into the activity's
 * presenter field.
 */
package com.norvino.smartsky.ui.activity.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {

    override fun getPresenterFields(): List<PresenterField<MainActivity>> {
        return arrayListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<MainActivity>("presenter", null, MainPresenter::class.java){

        override fun bind(target: MainActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(delegated: MainActivity): MvpPresenter<*>? {
            return delegated.providePresenter()
        }

    }
}
