/*
 * Tells Moxy how to fill RouteFragment's presenter field. Moxy asks providePresenter for an
 * instance, which returns the fragment's injected presenter, then calls bind to store the instance
 * Moxy keeps back into the field. The list holds one entry because the fragment has one presenter
 * field.
 */
package com.norvino.smartsky.ui.fragments.route

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy binder that links the presenter field to the route fragment.
 */
class `RouteFragment$$PresentersBinder` : PresenterBinder<RouteFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RouteFragment>> {
        return mutableListOf<PresenterField<RouteFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<RouteFragment>(
        "presenter",
        null,
        RoutePresenter::class.java
    ) {
        override fun bind(target: RouteFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over another presenter type.
            target.presenter = presenter as RoutePresenter
        }

        override fun providePresenter(delegated: RouteFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
