/*
 * Connects RouteListFragment's presenter field to the MVP framework. The framework gets its
 * presenter from the fragment's providePresenter, which returns the injected instance, and bind
 * then stores that presenter back into the same field.
 */
package com.norvino.smartsky.ui.fragments.route.selection.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `RouteListFragment$$PresentersBinder` : PresenterBinder<RouteListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in RouteListFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<RouteListFragment>(
        "presenter", null, RouteListPresenter::class.java
    ) {


        override fun bind(target: RouteListFragment, presenter: MvpPresenter<*>?) {
            // The cast assumes the framework passes back the RouteListPresenter that
            // providePresenter supplied.
            target.presenter = presenter as RouteListPresenter
        }

        override fun providePresenter(delegated: RouteListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
