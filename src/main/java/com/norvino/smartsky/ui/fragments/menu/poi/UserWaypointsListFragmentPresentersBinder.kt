/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields returns a list with a single
 * descriptor for that field. Its providePresenter takes the instance from the fragment's
 * providePresenter, and its bind casts that instance and stores it back into fragment.presenter.
 */
package com.norvino.smartsky.ui.fragments.menu.poi

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

open class `UserWaypointsListFragment$$PresentersBinder` :
    PresenterBinder<UserWaypointsListFragment>() {

    inner class presenterBinder :
        PresenterField<UserWaypointsListFragment>("presenter", null, UserWaypointsListPresenter::class.java) {
        override fun bind(target: UserWaypointsListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UserWaypointsListPresenter
        }

        override fun providePresenter(delegated: UserWaypointsListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<UserWaypointsListFragment>> {
        val presenters = ArrayList<PresenterField<UserWaypointsListFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

}
