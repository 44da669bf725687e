/*
 * Connects the fragment's presenter property to the MVP library. It declares one presenter field
 * named "presenter" with no tag, creates a new AviaWidgetsPanelPresenter when the library asks for
 * one, and assigns the presenter it receives into the fragment.
 */
package com.norvino.smartsky.ui.fragments.map.widgets

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AviaWidgetsPanelFragment$$PresentersBinder` : PresenterBinder<AviaWidgetsPanelFragment>() {

    override fun getPresenterFields(): List<PresenterField<AviaWidgetsPanelFragment>> {
        val presenters = ArrayList<PresenterField<AviaWidgetsPanelFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<AviaWidgetsPanelFragment>(
        "presenter",null, AviaWidgetsPanelPresenter::class.java) {
        override fun bind(target: AviaWidgetsPanelFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AviaWidgetsPanelPresenter
        }

        /**
         * Each new presenter reads its settings and registers its settings listener in its own
         * constructor.
         */
        override fun providePresenter(delegated: AviaWidgetsPanelFragment): MvpPresenter<*> = AviaWidgetsPanelPresenter()
    }

}
