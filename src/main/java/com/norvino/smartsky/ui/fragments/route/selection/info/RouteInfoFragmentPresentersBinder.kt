/*
 * Tells Moxy which field of RouteInfoFragment holds a presenter and how to fill it. The single
 * PresenterField "presenter" gets its instance from providePresenter, which is the injected field.
 * bind then writes the instance Moxy hands back into that same field.
 */
package com.norvino.smartsky.ui.fragments.route.selection.info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `RouteInfoFragment$$PresentersBinder` : PresenterBinder<RouteInfoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RouteInfoFragment>> {
        return ArrayList<PresenterField<RouteInfoFragment>>(1)
            .apply {
                add(presenterBinder())
            }
    }

    inner class presenterBinder : PresenterField<RouteInfoFragment>(
        "presenter",
        null,
        RouteInfoPresenter::class.java
    ) {
        override fun bind(target: RouteInfoFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RouteInfoPresenter
        }

        override fun providePresenter(delegated: RouteInfoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
